/*
 * Shows whatever its launching Intent carries, exactly as BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity;

public class DocumentViewerActivity extends BaseTargetActivity {
}
