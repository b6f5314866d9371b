package app.history.callbacks;

import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Used for alerts where OK should merely close the dialog.
 */
public final class AlertDismissNoOpListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    /**
     * Stateless, so a single shared instance is reused for every such alert.
     */
    public static final AlertDismissNoOpListener INSTANCE =
            new AlertDismissNoOpListener();

    @Override
    public void onOkClick() {}
}
