package app.wallet.callbacks;

import com.ixromex.multiserviceoperator.activity.wallet.CashOutHistoryActivity$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class CashOutHistoryRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CashOutHistoryActivity$1 owner;

    public CashOutHistoryRetryListener(CashOutHistoryActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Reloads the whole cash-out list on the history activity when retry is tapped in the
        // no-internet dialog.
        this.owner.this$0.fetchAllCashOuts();
    }
}
