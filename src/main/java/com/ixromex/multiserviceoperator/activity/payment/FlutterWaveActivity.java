/*
 * Displays whatever the launching Intent carries, as BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity.payment;

import com.ixromex.multiserviceoperator.activity.BaseTargetActivity;

public class FlutterWaveActivity extends BaseTargetActivity {
}
