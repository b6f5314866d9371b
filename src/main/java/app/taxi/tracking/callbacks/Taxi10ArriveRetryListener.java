/*
 * A retry callback for the no-internet dialog that starts the arrive-at-pickup fetch again, on the
 * activity reached through the stored EndRideListener.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.EndRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class Taxi10ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final EndRideListener listener;

    public Taxi10ArriveRetryListener(EndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // The fetch takes no arguments; a null activity throws NullPointerException, and fetch
        // exceptions propagate.
        listener.activity.fetchArriveAtPickUp();
    }
}
