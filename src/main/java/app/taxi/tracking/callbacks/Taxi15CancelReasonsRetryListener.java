package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$15;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the cancel-reason fetch.
 */
public final class Taxi15CancelReasonsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$15 activity;

    public Taxi15CancelReasonsRetryListener(TaxiTrackingActivity$15 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Each press issues another cancel-reason fetch; exceptions from it propagate uncaught to
        // the onRetry caller.
        activity.this$0.fetchCancelReasons();
    }
}
