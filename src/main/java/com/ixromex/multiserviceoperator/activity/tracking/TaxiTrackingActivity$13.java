package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;

import java.util.HashMap;

/** The meter photo from MeterImageBottomDialog: uploads it, then ends the ride with its link. */
public final class TaxiTrackingActivity$13 implements MeterImageBottomDialog.OnMeterImageListener {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$13(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onMeterImage(String image) {
        HashMap<String, String> params = this$0.bookingParams();
        params.put("image", image);
        this$0.getApiManager().postRequest(EndPoints.MeterImageUpload, new TaxiTrackingActivity$13$1(this), params);
    }

    public void fetchEndRide(String meterImage) {
        HashMap<String, String> params = this$0.bookingParams();
        params.put("meter_image", meterImage);
        this$0.getApiManager().postRequest(EndPoints.EndRide, new TaxiTrackingActivity$13$2(this), params);
    }
}
