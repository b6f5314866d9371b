/*
 * Handles the answer to the last request of the meter-photo flow: MeterImageListener.fetchEndRide
 * posts EndRide with the uploaded photo's link and this listener receives the result. It reaches
 * the screen through the MeterImageListener's activity; success redraws the ride, a zero result or
 * parse failure shows an error dialog, and a network error offers a retry, each callback built on
 * this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.NestedTaxi13SecondArriveRetryListener;
import app.taxi.tracking.callbacks.NestedTaxi13SecondFinishOkAltListener;
import app.taxi.tracking.callbacks.NestedTaxi13SecondFinishOkListener;

/** End of the ride with the meter photo's link (STARTED -> ENDED). */
public final class MeterEndRideListener implements OnApiCallListeners {
    /**
     * MeterImageUploadListener holds the same MeterImageListener, so both requests of the flow
     * show their loader and dialogs on one activity.
     */
    public final MeterImageListener meterImageListener;

    public MeterEndRideListener(MeterImageListener meterImageListener) {
        this.meterImageListener = meterImageListener;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        meterImageListener.activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        meterImageListener.activity.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        meterImageListener.activity.showErrorDialog(message, new NestedTaxi13SecondFinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        meterImageListener.activity.showNoInternetDialog(new NestedTaxi13SecondArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        meterImageListener.activity.showErrorDialog(message, new NestedTaxi13SecondFinishOkAltListener(this));
    }
}
