package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Retries the cancel request for the ride id captured at construction when retry is tapped in the
 * no-internet dialog.
 */
public final class TaxiCancelRideRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$16 owner;
    public final String rideId;

    public TaxiCancelRideRetryListener(TaxiTrackingActivity$16 owner, String rideId) {
        this.owner = owner;
        this.rideId = rideId;
    }

    @Override
    public final void onRetry() {
        this.owner.this$0.fetchCancelRide(this.rideId);
    }
}
