package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.NestedTaxi13SecondArriveRetryListener;
import app.taxi.tracking.callbacks.NestedTaxi13SecondFinishOkAltListener;
import app.taxi.tracking.callbacks.NestedTaxi13SecondFinishOkListener;

/** End of the ride with the meter photo's link (STARTED -> ENDED). */
public final class TaxiTrackingActivity$13$2 implements OnApiCallListeners {
    public final TaxiTrackingActivity$13 this$1;

    public TaxiTrackingActivity$13$2(TaxiTrackingActivity$13 this$1) {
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
        this$1.this$0.showErrorDialog(message, new NestedTaxi13SecondFinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$1.this$0.showNoInternetDialog(new NestedTaxi13SecondArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$1.this$0.showErrorDialog(message, new NestedTaxi13SecondFinishOkAltListener(this));
    }
}
