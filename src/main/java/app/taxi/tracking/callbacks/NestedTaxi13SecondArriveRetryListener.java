package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13$2;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch, reached
 * through the nested callback's outer references.
 */
public final class NestedTaxi13SecondArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final TaxiTrackingActivity$13$2 taxiRide;

    public NestedTaxi13SecondArriveRetryListener(TaxiTrackingActivity$13$2 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onRetry() {
        // Reached via this$1 then this$0; a null at either hop throws NullPointerException, and
        // exceptions from the fetch are not caught either.
        taxiRide.this$1.this$0.fetchArriveAtPickUp();
    }
}
