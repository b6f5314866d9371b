/*
 * Dismisses the dialog handed to its constructor whenever the view it listens to is clicked; that
 * dialog is its only state.
 */
package app.dialog.clicklisteners.wallet;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.wallet.AddMoneyBottomDialog;

public final class CloseClickListener implements View.OnClickListener {
    public final AddMoneyBottomDialog dialog;

    public CloseClickListener(AddMoneyBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The close icon of the top-up dialog
        dialog.dismiss();
    }
}
