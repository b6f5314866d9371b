package com.ixromex.multiserviceoperator.activity.wallet;

import android.util.Pair;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelWalletTransactions;
import com.androidnetworking.error.ANError;

import app.wallet.callbacks.WalletTransactionsRetryListener;

// Handles one WalletTransactions request of WalletActivity
public final class WalletActivity$2 implements OnApiCallListeners {
    public final WalletActivity this$0;
    public final Pair pair;

    public WalletActivity$2(WalletActivity this$0, Pair pair) {
        this.this$0 = this$0;
        this.pair = pair;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showTransactions(MainApplication.getgson().fromJson(response, ModelWalletTransactions.class).getData());
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new WalletTransactionsRetryListener(this, pair));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }
}
