package app.wallet.callbacks;

import android.util.Pair;

import com.ixromex.multiserviceoperator.activity.wallet.WalletActivity$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WalletTransactionsRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WalletActivity$2 owner;
    public final Pair pair;

    public WalletTransactionsRetryListener(WalletActivity$2 owner, Pair pair) {
        this.owner = owner;
        this.pair = pair;
    }

    @Override
    public final void onRetry() {
        // Repeats the wallet-transactions fetch with the pair captured at construction, so the
        // retry reuses exactly those arguments.
        this.owner.this$0.fetchWalletTransactions(this.pair);
    }
}
