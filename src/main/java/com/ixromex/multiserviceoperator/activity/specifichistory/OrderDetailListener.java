/*
 * Routes the reloaded order. A parsed ModelOrderDetail goes to the activity's showOrder. A failure
 * or an unparsable answer shows the bottom alert with SecondAlertDismissNoOpListener.INSTANCE. A
 * network error shows the no-internet sheet with a HistoryPartialAcceptRetryListener built on this
 * listener.
 */
package com.ixromex.multiserviceoperator.activity.specifichistory;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelOrderDetail;

import app.history.callbacks.HistoryPartialAcceptRetryListener;
import app.history.callbacks.SecondAlertDismissNoOpListener;
import com.androidnetworking.error.ANError;

/** Answer of the order reload that follows a partial accept. */
public final class OrderDetailListener implements OnApiCallListeners {
    public final FoodGrocerySpecificHistoryActivity activity;

    public OrderDetailListener(FoodGrocerySpecificHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        // Only this path changes the screen; a failed reload leaves the earlier status and items
        // in place.
        activity.showOrder(MainApplication.getgson().fromJson(response, ModelOrderDetail.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showAlertBottomDialog(message, SecondAlertDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new HistoryPartialAcceptRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showAlertBottomDialog(message, SecondAlertDismissNoOpListener.INSTANCE);
    }
}
