/*
 * Handles the answer to the CancelRide request that TaxiTrackingActivity.fetchCancelRide sends
 * once a reason is picked. Success and failure are both reported through showErrorDialog, each
 * with its own OK callback built on this listener, and a network error offers a retry that is
 * given the same ride id.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi16FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi16FinishOkListener;
import app.taxi.tracking.callbacks.TaxiCancelRideRetryListener;

/** Cancel of the ride; either answer closes the screen after its message. */
public final class CancelRideListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;
    /**
     * Booking id the cancel was sent for, kept so the retry callback receives the same ride.
     */
    public final String rideId;

    public CancelRideListener(TaxiTrackingActivity activity, String rideId) {
        this.activity = activity;
        this.rideId = rideId;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Success does not redraw the ride; only the message field of the parsed response is
        // shown.
        activity.showErrorDialog(MainApplication.getgson().fromJson(response, ModelRideInfo.class).getMessage(), new Taxi16FinishOkListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, new Taxi16FinishOkAltListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new TaxiCancelRideRetryListener(this, rideId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new Taxi16FinishOkAltListener(this));
    }
}
