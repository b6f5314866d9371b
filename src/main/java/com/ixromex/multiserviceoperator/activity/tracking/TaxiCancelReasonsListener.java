/*
 * Handles the CancelReasons answer on the taxi screen and turns it into a pick-one dialog. Picking
 * a reason stores its id on the activity and sends the cancel for the activity's booking. A zero
 * result or parse failure shows the message with the shared NoOpOkListener instance, and a network
 * error offers a retry built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import androidx.appcompat.app.AlertDialog;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;
import com.androidnetworking.error.ANError;

import app.taxi.tracking.callbacks.NoOpOkListener;
import app.taxi.tracking.callbacks.Taxi15CancelReasonsRetryListener;

/** Cancel reasons: the one picked cancels the ride. */
public final class TaxiCancelReasonsListener implements OnApiCallListeners {
    public final TaxiTrackingActivity activity;

    public TaxiCancelReasonsListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        activity.showLoader(ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        ModelCancelReasons cancelReasons = MainApplication.getgson().fromJson(response, ModelCancelReasons.class);
        // Reason texts are copied in server order, so the dialog's item index also indexes the
        // parsed list; three reasons give items 0 to 2.
        String[] reasons = new String[cancelReasons.getData().size()];
        for (int i = 0; i < reasons.length; i++) {
            reasons[i] = cancelReasons.getData().get(i).getReason();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cancel_reason)
                .setItems(reasons, (dialog, which) -> {
                    // which is the tapped row's index; the id must be set before fetchCancelRide,
                    // which reads cancelReasonId when building its parameters.
                    activity.cancelReasonId = cancelReasons.getData().get(which).getId();
                    activity.fetchCancelRide(activity.bookingId);
                })
                .show();
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, NoOpOkListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new Taxi15CancelReasonsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, NoOpOkListener.INSTANCE);
    }
}
