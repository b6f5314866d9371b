/*
 * When OK is clicked on the alert dialog, finishes the activity held by the wrapped save-work-area
 * listener, which closes that screen.
 */
package app.workarea.callbacks;

import com.ixromex.multiserviceoperator.activity.workarea.SaveWorkAreaListener;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class WorkAreaFinishOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final SaveWorkAreaListener listener;

    public WorkAreaFinishOkListener(SaveWorkAreaListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onOkClick() {
        listener.activity.finish();
    }
}
