/*
 * Retry action for the no-internet dialog that repeats the cancel-ride request on the activity
 * held by the wrapped cancel-ride listener.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CancelRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiCancelRideRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final CancelRideListener listener;
    /**
     * The ride ID is captured at construction, so each retry cancels the same ride as the original
     * request.
     */
    public final String rideId;

    public TaxiCancelRideRetryListener(CancelRideListener listener, String rideId) {
        this.listener = listener;
        this.rideId = rideId;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchCancelRide(rideId);
    }
}
