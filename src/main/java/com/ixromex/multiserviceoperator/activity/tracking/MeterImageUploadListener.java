/*
 * Handles the answer to the meter-photo upload and, on success, starts the second request of the
 * flow instead of drawing anything. A response without the expected shape is treated like a parse
 * failure; failures show an error dialog, and a network error offers a retry, each callback built
 * on this listener.
 */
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
public final class MeterImageUploadListener implements OnApiCallListeners {
    public final MeterImageListener meterImageListener;

    public MeterImageUploadListener(MeterImageListener meterImageListener) {
        this.meterImageListener = meterImageListener;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        meterImageListener.activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        try {
            // Expects a body like {"data":{"meter_image":"..."}}; the link string goes unchanged
            // to fetchEndRide, which sends it as meter_image.
            meterImageListener.fetchEndRide(new JSONObject(response).getJSONObject("data").getString("meter_image"));
        } catch (JSONException e) {
            // A body that is not JSON, or one missing the data object or the meter_image key, ends
            // here with the JSON error's message, so no EndRide request is sent.
            onApiParseException(tag, e.getMessage());
        }
    }

    @Override
    public void onResultZero(String tag, String message) {
        meterImageListener.activity.showErrorDialog(message, new NestedTaxi13FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        meterImageListener.activity.showNoInternetDialog(new NestedTaxi13ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        meterImageListener.activity.showErrorDialog(message, new NestedTaxi13FinishOkAltListener(this));
    }
}
