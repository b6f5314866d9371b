package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Used for taxi tracking alerts where OK should merely close the dialog.
 */
public final class TaxiDismissNoOpListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    public static final TaxiDismissNoOpListener INSTANCE = new TaxiDismissNoOpListener();

    /**
     * Holds no state, so all taxi tracking alerts can share this single instance.
     */
    @Override
    public void onOkClick() {
        // no-op — dismissing just closes the dialog.
    }
}
