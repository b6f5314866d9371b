package app.history.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Used for alerts where OK should merely close the dialog.
 */
public final class SecondAlertDismissNoOpListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * Holds no state, so one shared instance is reused for every such alert.
     */
    public static final SecondAlertDismissNoOpListener INSTANCE =
            new SecondAlertDismissNoOpListener();

    @Override
    public void onOkClick() {}
}
