/*
 * Retry action for the no-internet dialog: onRetry asks the activity held by the wrapped
 * save-work-area listener to send the save-work-area request again.
 */
package app.workarea.callbacks;

import com.ixromex.multiserviceoperator.activity.workarea.SaveWorkAreaListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkAreaSaveRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final SaveWorkAreaListener listener;

    public WorkAreaSaveRetryListener(SaveWorkAreaListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchSaveWorkArea();
    }
}
