package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$7;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the ride-info fetch.
 */
public final class RideInfoRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$7 activity;

    public RideInfoRetryListener(TaxiTrackingActivity$7 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Each retry issues a fresh ride-info fetch; exceptions from it propagate to the onRetry
        // caller.
        activity.this$0.fetchRideInfo();
    }
}
