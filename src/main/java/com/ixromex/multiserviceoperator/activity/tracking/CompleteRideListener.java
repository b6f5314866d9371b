/*
 * Handles the answer to the CompleteRide request sent for an ENDED ride. On success it first
 * redraws the ride from the response, then shows the response's message in a bottom dialog whose
 * callback receives the activity and its booking id. Failures show an error dialog, and a network
 * error offers a retry built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.Taxi14ArriveRetryListener;
import app.taxi.tracking.callbacks.Taxi14FinishOkAltListener;
import app.taxi.tracking.callbacks.Taxi14FinishOkListener;
import app.taxi.tracking.callbacks.TaxiFinalNavigationListener;

/** Completion of the ride (ENDED -> COMPLETED); OK opens the final screen. */
public final class CompleteRideListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public CompleteRideListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showRideInfo(response);
        // The same response is parsed a second time as a whole ModelRideInfo, because showRideInfo
        // keeps only its data part and the message lives outside it.
        activity.showAlertBottomDialog(MainApplication.getgson().fromJson(response, ModelRideInfo.class).getMessage(),
                new TaxiFinalNavigationListener(activity, activity.bookingId));
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, new Taxi14FinishOkListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new Taxi14ArriveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new Taxi14FinishOkAltListener(this));
    }
}
