package app.workarea.callbacks;

import com.ixromex.multiserviceoperator.activity.workarea.WorkAreaSetterActivity$4;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkAreaSaveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkAreaSetterActivity$4 owner;

    public WorkAreaSaveRetryListener(WorkAreaSetterActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Sends the work-area save again from the setter activity when retry is tapped in the
        // no-internet dialog.
        this.owner.this$0.fetchSaveWorkArea();
    }
}
