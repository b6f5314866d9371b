package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$9$1;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch, reached
 * through the nested callback's outer references.
 */
public final class NestedTaxi9ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$9$1 taxiRide;

    public NestedTaxi9ArriveRetryListener(TaxiTrackingActivity$9$1 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onRetry() {
        // Reached through this$1 then this$0; a null at either hop throws NullPointerException,
        // and fetch exceptions also propagate uncaught.
        taxiRide.this$1.this$0.fetchArriveAtPickUp();
    }
}
