/*
 * Receives the hours entered in SetAmountDialouge for an hourly ride and posts EndRide with the
 * booking id plus those hours, handing the answer to HourlyEndRideListener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;

import java.util.HashMap;

/** The hours of an hourly ride, from SetAmountDialouge: ends the ride with them. */
public final class RideHoursListener implements SetAmountDialouge.OnHoursSetListener {
    public final TaxiTrackingActivity activity;

    public RideHoursListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHoursSet(String hours) {
        HashMap<String, String> params = activity.bookingParams();
        // The hours text is sent as given; no parsing or range check happens here.
        params.put("hours", hours);
        activity.getApiManager().postRequest(EndPoints.EndRide, new HourlyEndRideListener(this), params);
    }
}
