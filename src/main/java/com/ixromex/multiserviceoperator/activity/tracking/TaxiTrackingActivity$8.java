package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.ArriveAtPickupRetryListener;
import app.taxi.tracking.callbacks.Taxi8FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi8FinishOkListener;

/** Start of the ride (ARRIVED -> STARTED). */
public final class TaxiTrackingActivity$8 implements OnApiCallListeners {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$8(TaxiTrackingActivity this$0) {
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
        this$0.showErrorDialog(message, new Taxi8FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new ArriveAtPickupRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, new Taxi8FinishOkAltListener(this));
    }
}
