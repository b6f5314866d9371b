/*
 * Delivers the outcome of one WalletTransactions request to WalletActivity. A success is parsed
 * with the shared Gson into ModelWalletTransactions, and its data goes to showTransactions. A zero
 * result or a parse failure shows the message in an error dialog with an empty OK action. A
 * network error shows the no-internet dialog with a retry listener built from this listener and
 * the original endpoint pair.
 */
package com.ixromex.multiserviceoperator.activity.wallet;

import android.util.Pair;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelWalletTransactions;
import com.androidnetworking.error.ANError;

import app.wallet.callbacks.WalletTransactionsRetryListener;

// Handles one WalletTransactions request of WalletActivity
public final class WalletTransactionsListener implements OnApiCallListeners {
    public final WalletActivity activity;
    /**
     * The endpoint the request used, kept so that the retry sends the same call.
     */
    public final Pair pair;

    public WalletTransactionsListener(WalletActivity activity, Pair pair) {
        this.activity = activity;
        this.pair = pair;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showTransactions(MainApplication.getgson().fromJson(response, ModelWalletTransactions.class).getData());
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new WalletTransactionsRetryListener(this, pair));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }
}
