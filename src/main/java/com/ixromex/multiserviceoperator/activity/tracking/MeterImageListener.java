/*
 * First step of ending a ride with a meter photo: onMeterImage posts the photo with the booking id
 * to MeterImageUpload, MeterImageUploadListener extracts the stored link and calls fetchEndRide,
 * which posts EndRide with that link.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;

import java.util.HashMap;

/** The meter photo from MeterImageBottomDialog: uploads it, then ends the ride with its link. */
public final class MeterImageListener implements MeterImageBottomDialog.OnMeterImageListener {
    public final TaxiTrackingActivity activity;

    public MeterImageListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMeterImage(String image) {
        // bookingParams builds a new map on each call, so the photo added here never reaches other
        // requests.
        HashMap<String, String> params = activity.bookingParams();
        params.put("image", image);
        activity.getApiManager().postRequest(EndPoints.MeterImageUpload, new MeterImageUploadListener(this), params);
    }

    public void fetchEndRide(String meterImage) {
        HashMap<String, String> params = activity.bookingParams();
        params.put("meter_image", meterImage);
        activity.getApiManager().postRequest(EndPoints.EndRide, new MeterEndRideListener(this), params);
    }
}
