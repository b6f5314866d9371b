package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi16FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi16FinishOkListener;
import app.taxi.tracking.callbacks.TaxiCancelRideRetryListener;

/** Cancel of the ride; either answer closes the screen after its message. */
public final class TaxiTrackingActivity$16 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;
    public final String rideId;

    public TaxiTrackingActivity$16(TaxiTrackingActivity this$0, String rideId) {
        this.this$0 = this$0;
        this.rideId = rideId;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$0.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showErrorDialog(MainApplication.getgson().fromJson(response, ModelRideInfo.class).getMessage(), new Taxi16FinishOkListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi16FinishOkAltListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new TaxiCancelRideRetryListener(this, rideId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi16FinishOkAltListener(this));
    }
}
