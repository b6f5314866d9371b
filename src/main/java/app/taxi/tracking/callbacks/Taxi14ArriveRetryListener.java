/*
 * A retry callback for the no-internet dialog that starts the arrive-at-pickup fetch again, on the
 * activity reached through the CompleteRideListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CompleteRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch.
 */
public final class Taxi14ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final CompleteRideListener listener;

    public Taxi14ArriveRetryListener(CompleteRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // No arguments are kept; a null activity throws NullPointerException, and fetch exceptions
        // are not caught.
        listener.activity.fetchArriveAtPickUp();
    }
}
