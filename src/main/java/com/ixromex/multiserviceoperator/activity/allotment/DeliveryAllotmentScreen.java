/*
 * Shows its launching Intent's content exactly the way BaseTargetActivity does.
 */
package com.ixromex.multiserviceoperator.activity.allotment;

import com.ixromex.multiserviceoperator.activity.BaseTargetActivity;

public class DeliveryAllotmentScreen extends BaseTargetActivity {
}
