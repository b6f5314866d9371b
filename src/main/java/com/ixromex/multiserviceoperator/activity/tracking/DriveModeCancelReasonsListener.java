/*
 * Handles the CancelReasons answer for DriveModeTrackingActivity: a success is parsed into
 * ModelCancelReasons and listed in the drawer, a zero result or parse failure shows the message in
 * a bottom dialog with the shared DriveModeDismissNoOpListener instance, and a network error
 * offers a retry built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;

import app.taxi.tracking.callbacks.CancelReasonsRetryListener;
import app.taxi.tracking.callbacks.DriveModeDismissNoOpListener;
import com.androidnetworking.error.ANError;

/** Answer of DriveModeTrackingActivity.fetchCancelReasons(). */
public final class DriveModeCancelReasonsListener implements OnApiCallListeners {
    public final DriveModeTrackingActivity activity;

    public DriveModeCancelReasonsListener(DriveModeTrackingActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so no progress indicator is shown for this request.
     */
    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Parses straight from the raw response; showCancelReasons replaces whatever the list
        // held.
        activity.showCancelReasons(MainApplication.getgson().fromJson(response, ModelCancelReasons.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showAlertBottomDialog(message, DriveModeDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new CancelReasonsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showAlertBottomDialog(message, DriveModeDismissNoOpListener.INSTANCE);
    }
}
