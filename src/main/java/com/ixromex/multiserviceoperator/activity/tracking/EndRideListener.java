/*
 * Handles the answer to the plain EndRide request, the one fetchArriveAtPickUp sends for a STARTED
 * ride that is neither hourly nor needs a meter photo. Success redraws the ride from the response;
 * a zero result and a parse failure each show an error dialog with their own callback built on
 * this listener, and a network error offers a retry.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi10ArriveRetryListener;
import app.taxi.tracking.callbacks.Taxi10FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi10FinishOkListener;

/** End of the ride (STARTED -> ENDED). */
public final class EndRideListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public EndRideListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, new Taxi10FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new Taxi10ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new Taxi10FinishOkAltListener(this));
    }
}
