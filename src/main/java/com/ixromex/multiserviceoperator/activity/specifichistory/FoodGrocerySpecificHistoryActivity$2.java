package com.ixromex.multiserviceoperator.activity.specifichistory;

import com.ixromex.multiserviceoperator.common.OnApiCallListeners;

import app.history.callbacks.AlertDismissNoOpListener;
import app.history.callbacks.PartialAcceptRetryListener;
import com.androidnetworking.error.ANError;

/** Answer of FoodGrocerySpecificHistoryActivity.fetchPartialAccept(): accepted -> the order is reloaded. */
public final class FoodGrocerySpecificHistoryActivity$2 implements OnApiCallListeners {
    public final FoodGrocerySpecificHistoryActivity this$0;

    public FoodGrocerySpecificHistoryActivity$2(FoodGrocerySpecificHistoryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.fetchOrderDetail();
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showAlertBottomDialog(message, AlertDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new PartialAcceptRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showAlertBottomDialog(message, AlertDismissNoOpListener.INSTANCE);
    }
}
