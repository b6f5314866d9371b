/*
 * Shows what its launching Intent carries, just as BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity;

public class QuickPayAactivity extends BaseTargetActivity {
}
