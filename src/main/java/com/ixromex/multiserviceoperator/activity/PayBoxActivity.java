/*
 * Displays its Intent's url, data or extras, as BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity;

public class PayBoxActivity extends BaseTargetActivity {
}
