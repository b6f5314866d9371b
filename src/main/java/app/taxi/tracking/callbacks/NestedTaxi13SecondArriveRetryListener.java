package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterEndRideListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch, reached
 * through the nested callback's outer references.
 */
public final class NestedTaxi13SecondArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final MeterEndRideListener listener;

    public NestedTaxi13SecondArriveRetryListener(MeterEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Reached via meterImageListener then activity; a null at either hop throws
        // NullPointerException, and exceptions from the fetch are not caught either.
        listener.meterImageListener.activity.fetchArriveAtPickUp();
    }
}
