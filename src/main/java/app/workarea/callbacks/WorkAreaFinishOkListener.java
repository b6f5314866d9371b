package app.workarea.callbacks;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity$4;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

public final class WorkAreaFinishOkListener implements AlertBottonDialog.OnAlertDialogDismissListener {
    public final WorkAreaSetterActivity$4 owner;

    public WorkAreaFinishOkListener(WorkAreaSetterActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        // Closes the work-area setter activity once the user taps OK on the alert dialog.
        this.owner.this$0.finish();
    }
}
