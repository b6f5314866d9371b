package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class ArriveAtPickupRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$8 activity;

    public ArriveAtPickupRetryListener(TaxiTrackingActivity$8 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Every press re-issues the arrive-at-pickup fetch; exceptions are not caught and reach
        // the onRetry caller.
        activity.this$0.fetchArriveAtPickUp();
    }
}
