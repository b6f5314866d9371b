/*
 * Retry action for the no-internet dialog that repeats the wallet transactions fetch on the
 * activity held by the wrapped listener.
 */
package app.wallet.callbacks;

import android.util.Pair;

import com.ixromex.multiserviceoperator.activity.wallet.WalletTransactionsListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WalletTransactionsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WalletTransactionsListener listener;
    /**
     * A raw Pair of request arguments, captured at construction and passed back unchanged on every
     * retry so that the same transactions are requested.
     */
    public final Pair pair;

    public WalletTransactionsRetryListener(WalletTransactionsListener listener, Pair pair) {
        this.listener = listener;
        this.pair = pair;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchWalletTransactions(pair);
    }
}
