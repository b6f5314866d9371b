/*
 * Displays the url, data or extras from its Intent, as BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import com.ixromex.multiserviceoperator.activity.BaseTargetActivity;

public class AllotmentActivity extends BaseTargetActivity {
}
