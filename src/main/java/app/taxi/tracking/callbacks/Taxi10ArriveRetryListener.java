package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$10;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class Taxi10ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$10 activity;

    public Taxi10ArriveRetryListener(TaxiTrackingActivity$10 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Each press re-issues the arrive-at-pickup fetch; exceptions are not caught and reach the
        // onRetry caller.
        activity.this$0.fetchArriveAtPickUp();
    }
}
