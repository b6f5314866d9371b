/*
 * A retry callback for the no-internet dialog that starts the arrive-at-pickup fetch again, on the
 * activity reached through the StartRideListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.StartRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class ArriveAtPickupRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final StartRideListener listener;

    public ArriveAtPickupRetryListener(StartRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // No arguments are kept for the retry, and exceptions from the fetch are not caught here.
        listener.activity.fetchArriveAtPickUp();
    }
}
