package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Used for drive mode alerts where OK should merely close the dialog.
 */
public final class DriveModeDismissNoOpListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * Holds no state, so every drive mode alert can share this one instance.
     */
    public static final DriveModeDismissNoOpListener INSTANCE =
            new DriveModeDismissNoOpListener();

    @Override
    public void onOkClick() {
        // no-op — dismissing just closes the dialog.
    }
}
