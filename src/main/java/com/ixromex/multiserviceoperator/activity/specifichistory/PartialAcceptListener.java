/*
 * Handles the partial accept answer. On success it ignores the response body and asks the activity
 * to reload the order. On a failure or an unparsable answer it shows the bottom alert with
 * AlertDismissNoOpListener.INSTANCE. On a network error it shows the no-internet sheet with a
 * PartialAcceptRetryListener built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.history.callbacks.AlertDismissNoOpListener;
import app.history.callbacks.PartialAcceptRetryListener;
import com.androidnetworking.error.ANError;

/** Answer of FoodGrocerySpecificHistoryActivity.fetchPartialAccept(): accepted -> the order is reloaded. */
public final class PartialAcceptListener implements OnApiCallListeners {
    public final FoodGrocerySpecificHistoryActivity activity;

    public PartialAcceptListener(FoodGrocerySpecificHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The reload's result goes to OrderDetailListener, so this listener never touches the
        // views itself.
        activity.fetchOrderDetail();
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showAlertBottomDialog(message, AlertDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new PartialAcceptRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showAlertBottomDialog(message, AlertDismissNoOpListener.INSTANCE);
    }
}
