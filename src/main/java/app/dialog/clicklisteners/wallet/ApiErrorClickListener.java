package app.dialog.clicklisteners.wallet;

import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;

public final class ApiErrorClickListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final AddMoneyBottomDialog dialog;

    public ApiErrorClickListener(AddMoneyBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRetry() {
        // Sends the top-up again with the amount still in the field
        dialog.fetchAddMoney();
    }
}
