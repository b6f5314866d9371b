/*
 * Handles the answer to the RideInfo request that the activity sends on creation and after a drop
 * change. Success hands the response to showRideInfo, which sets rideInfo and labels the sliding
 * button; a zero result and a parse failure share the same kind of error dialog callback, and a
 * network error offers a retry built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.RideInfoRetryListener;
import app.taxi.tracking.callbacks.Taxi7FinishOkListener;

/** Ride info of the booking. */
public final class RideInfoListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public RideInfoListener(TaxiTrackingActivity activity) {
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
        activity.showErrorDialog(message, new Taxi7FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new RideInfoRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new Taxi7FinishOkListener(this));
    }
}
