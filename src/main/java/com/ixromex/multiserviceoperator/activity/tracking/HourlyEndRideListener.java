/*
 * Handles the answer to the EndRide request that RideHoursListener sends with the hours entered
 * for an hourly ride. It holds that RideHoursListener rather than the activity and reaches the
 * screen through its activity field; success redraws the ride, failures show an error dialog, and
 * a network error offers a retry, each callback built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.NestedTaxi9ArriveRetryListener;
import app.taxi.tracking.callbacks.NestedTaxi9FinishOkAltListener;
import app.taxi.tracking.callbacks.NestedTaxi9FinishOkListener;

/** End of an hourly ride with its hours (STARTED -> ENDED). */
public final class HourlyEndRideListener implements OnApiCallListeners {
    /**
     * Source of the activity used by every callback here.
     */
    public final RideHoursListener hoursListener;

    public HourlyEndRideListener(RideHoursListener hoursListener) {
        this.hoursListener = hoursListener;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        hoursListener.activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        hoursListener.activity.showRideInfo(response);
    }

    @Override
    public void onResultZero(String tag, String message) {
        hoursListener.activity.showErrorDialog(message, new NestedTaxi9FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        hoursListener.activity.showNoInternetDialog(new NestedTaxi9ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        hoursListener.activity.showErrorDialog(message, new NestedTaxi9FinishOkAltListener(this));
    }
}
