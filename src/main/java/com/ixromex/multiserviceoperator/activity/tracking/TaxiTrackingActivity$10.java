package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi10ArriveRetryListener;
import app.taxi.tracking.callbacks.Taxi10FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi10FinishOkListener;

/** End of the ride (STARTED -> ENDED). */
public final class TaxiTrackingActivity$10 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$10(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$0.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi10FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new Taxi10ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi10FinishOkAltListener(this));
    }
}
