package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;

import java.util.HashMap;

/** The hours of an hourly ride, from SetAmountDialouge: ends the ride with them. */
public final class TaxiTrackingActivity$9 implements SetAmountDialouge.OnHoursSetListener {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$9(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onHoursSet(String hours) {
        HashMap<String, String> params = this$0.bookingParams();
        params.put("hours", hours);
        this$0.getApiManager().postRequest(EndPoints.EndRide, new TaxiTrackingActivity$9$1(this), params);
    }
}
