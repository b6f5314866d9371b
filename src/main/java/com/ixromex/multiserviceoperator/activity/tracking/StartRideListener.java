/*
 * Handles the answer to the StartRide request that fetchArriveAtPickUp sends for an ARRIVED ride.
 * Success redraws the ride from the response; a zero result and a parse failure show error dialogs
 * with separate callbacks built on this listener, and a network error offers a retry, also built
 * on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.ArriveAtPickupRetryListener;
import app.taxi.tracking.callbacks.Taxi8FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi8FinishOkListener;

/** Start of the ride (ARRIVED -> STARTED). */
public final class StartRideListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public StartRideListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The response must carry the ride info in its data field, as showRideInfo parses it
        // whole.
        activity.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, new Taxi8FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new ArriveAtPickupRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new Taxi8FinishOkAltListener(this));
    }
}
