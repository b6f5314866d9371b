package com.ixromex.multiserviceoperator.activity.wallet;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCashOutHistory;
import com.androidnetworking.error.ANError;

import app.wallet.callbacks.CashOutHistoryRetryListener;

// Handles one CashOutHistory request of CashOutHistoryActivity
public final class CashOutHistoryActivity$1 implements OnApiCallListeners {
    public final CashOutHistoryActivity this$0;

    public CashOutHistoryActivity$1(CashOutHistoryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showCashOuts(MainApplication.getgson().fromJson(response, ModelCashOutHistory.class).getData());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new CashOutHistoryRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }
}
