/*
 * Shows whatever its launching Intent carries, the same as BaseTargetActivity.
 */
package com.ixromex.multiserviceoperator.activity.finalscreen;

import com.ixromex.multiserviceoperator.activity.BaseTargetActivity;

public class TaxiFinalActivity extends BaseTargetActivity {
}
