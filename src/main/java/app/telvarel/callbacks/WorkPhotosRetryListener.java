/*
 * Retry action for the no-internet dialog: onRetry asks the activity held by the wrapped
 * work-photos listener to fetch its photos again, and this class keeps no state of its own.
 */
package app.telvarel.callbacks;

import com.ixromex.multiserviceoperator.activity.telvarel.WorkPhotosListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class WorkPhotosRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final WorkPhotosListener listener;

    public WorkPhotosRetryListener(WorkPhotosListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchPhotos();
    }
}
