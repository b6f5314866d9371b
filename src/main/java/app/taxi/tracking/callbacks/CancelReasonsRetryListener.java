package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity$9;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the cancel-reason fetch.
 */
public final class CancelReasonsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final DriveModeTrackingActivity$9 activity;

    public CancelReasonsRetryListener(DriveModeTrackingActivity$9 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Exceptions from the fetch are not caught here and propagate to whoever invoked onRetry.
        activity.this$0.fetchCancelReasons();
    }
}
