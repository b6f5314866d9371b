package com.ixromex.multiserviceoperator.activity.specifichistory;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelOrderDetail;

import app.history.callbacks.HistoryPartialAcceptRetryListener;
import app.history.callbacks.SecondAlertDismissNoOpListener;
import com.androidnetworking.error.ANError;

/** Answer of the order reload that follows a partial accept. */
public final class FoodGrocerySpecificHistoryActivity$3 implements OnApiCallListeners {
    public final FoodGrocerySpecificHistoryActivity this$0;

    public FoodGrocerySpecificHistoryActivity$3(FoodGrocerySpecificHistoryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showOrder(MainApplication.getgson().fromJson(response, ModelOrderDetail.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showAlertBottomDialog(message, SecondAlertDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new HistoryPartialAcceptRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showAlertBottomDialog(message, SecondAlertDismissNoOpListener.INSTANCE);
    }
}
