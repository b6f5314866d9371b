package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.HourlyEndRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch, reached
 * through the nested callback's outer references.
 */
public final class NestedTaxi9ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final HourlyEndRideListener listener;

    public NestedTaxi9ArriveRetryListener(HourlyEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Reached through hoursListener then activity; a null at either hop throws
        // NullPointerException, and fetch exceptions also propagate uncaught.
        listener.hoursListener.activity.fetchArriveAtPickUp();
    }
}
