/*
 * A retry callback for the no-internet dialog that asks the activity, reached through the stored
 * DriveModeCancelReasonsListener, to fetch cancel reasons again.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeCancelReasonsListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the cancel-reason fetch.
 */
public final class CancelReasonsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DriveModeCancelReasonsListener listener;

    public CancelReasonsRetryListener(DriveModeCancelReasonsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // The activity is looked up when retry is pressed; a null there throws
        // NullPointerException, and fetch exceptions propagate uncaught.
        listener.activity.fetchCancelReasons();
    }
}
