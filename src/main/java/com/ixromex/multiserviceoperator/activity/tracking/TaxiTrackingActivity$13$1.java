package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import org.json.JSONException;
import org.json.JSONObject;

import app.taxi.tracking.callbacks.NestedTaxi13ArriveRetryListener;
import app.taxi.tracking.callbacks.NestedTaxi13FinishOkAltListener;
import app.taxi.tracking.callbacks.NestedTaxi13FinishOkListener;

/** Upload of the meter photo; its link ends the ride. */
public final class TaxiTrackingActivity$13$1 implements OnApiCallListeners {
    public final TaxiTrackingActivity$13 this$1;

    public TaxiTrackingActivity$13$1(TaxiTrackingActivity$13 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$1.this$0.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        try {
            this$1.fetchEndRide(new JSONObject(response).getJSONObject("data").getString("meter_image"));
        } catch (JSONException e) {
            onApiParseException(tag, e.getMessage());
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$1.this$0.showErrorDialog(message, new NestedTaxi13FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$1.this$0.showNoInternetDialog(new NestedTaxi13ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$1.this$0.showErrorDialog(message, new NestedTaxi13FinishOkAltListener(this));
    }
}
