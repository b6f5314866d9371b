package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$14;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class Taxi14ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$14 activity;

    public Taxi14ArriveRetryListener(TaxiTrackingActivity$14 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Every press re-issues the arrive-at-pickup fetch; exceptions are not caught and reach
        // the onRetry caller.
        activity.this$0.fetchArriveAtPickUp();
    }
}
