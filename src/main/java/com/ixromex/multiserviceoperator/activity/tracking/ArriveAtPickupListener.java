/*
 * Receives the outcome of the ArriveAtPickup request that TaxiTrackingActivity.fetchArriveAtPickUp
 * sends for an ACCEPTED ride, and maps each outcome onto the activity. Success redraws the ride, a
 * zero result or a parse failure shows an error dialog, and a network error offers a retry built
 * on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.TaxiArriveAtPickUpRetryListener;
import app.taxi.tracking.callbacks.TaxiFinishOkListener;
import app.taxi.tracking.callbacks.TaxiSlidingButtonOkListener;

/** Arrived at pickup (ACCEPTED -> ARRIVED); a refusal slides the button back. */
public final class ArriveAtPickupListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public ArriveAtPickupListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        // Shows the overlay only while the progress value equals ON_START; any other value hides
        // it.
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The whole response goes to showRideInfo, which rereads the status and relabels the
        // sliding button.
        activity.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, new TaxiSlidingButtonOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new TaxiArriveAtPickUpRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new TaxiFinishOkListener(this));
    }
}
