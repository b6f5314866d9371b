package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SaveSegmentsListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Finishes the segment setup activity when retry is pressed on the
 * no-internet dialog.
 */
public final class SetupRetryFinishListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final SaveSegmentsListener listener;

    public SetupRetryFinishListener(SaveSegmentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Retry repeats no request here; the screen closes instead, reached through the activity
        // reference.
        listener.activity.finish();
    }
}
