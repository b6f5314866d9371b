/*
 * A retry callback for the no-internet dialog that repeats the ride-info fetch on the activity
 * held by the RideInfoListener given at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.RideInfoListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the ride-info fetch.
 */
public final class RideInfoRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final RideInfoListener listener;

    public RideInfoRetryListener(RideInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // No state is kept between retries; each press starts one new fetch, and its exceptions
        // are not caught.
        listener.activity.fetchRideInfo();
    }
}
