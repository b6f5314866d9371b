/*
 * Routes the outcome of one CashOutHistory request back to its activity. A success is parsed with
 * the shared Gson into ModelCashOutHistory, and its data list is shown. Server and parse messages
 * go to an error dialog whose OK does nothing. A network error offers a retry through
 * CashOutHistoryRetryListener, which receives this listener.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCashOutHistory;
import com.androidnetworking.error.ANError;

import app.wallet.callbacks.CashOutHistoryRetryListener;

// Handles one CashOutHistory request of CashOutHistoryActivity
public final class CashOutHistoryListener implements OnApiCallListeners {
    /**
     * The activity that sent the request, which gets either the rows or a dialog.
     */
    public final CashOutHistoryActivity activity;

    public CashOutHistoryListener(CashOutHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        // The whole response body is parsed, and getData() is handed on as it stands.
        activity.showCashOuts(MainApplication.getgson().fromJson(response, ModelCashOutHistory.class).getData());
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new CashOutHistoryRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }
}
