/*
 * Retry action for the no-internet dialog: onRetry makes the wallet activity, reached through the
 * wrapped cash-out history listener, fetch the full list of cash-outs again.
 */
package app.wallet.callbacks;

import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CashOutHistoryRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CashOutHistoryListener listener;

    public CashOutHistoryRetryListener(CashOutHistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchAllCashOuts();
    }
}
