package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.NestedTaxi9ArriveRetryListener;
import app.taxi.tracking.callbacks.NestedTaxi9FinishOkAltListener;
import app.taxi.tracking.callbacks.NestedTaxi9FinishOkListener;

/** End of an hourly ride with its hours (STARTED -> ENDED). */
public final class TaxiTrackingActivity$9$1 implements OnApiCallListeners {
    public final TaxiTrackingActivity$9 this$1;

    public TaxiTrackingActivity$9$1(TaxiTrackingActivity$9 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$1.this$0.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$1.this$0.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$1.this$0.showErrorDialog(message, new NestedTaxi9FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$1.this$0.showNoInternetDialog(new NestedTaxi9ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$1.this$0.showErrorDialog(message, new NestedTaxi9FinishOkAltListener(this));
    }
}
