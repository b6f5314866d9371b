package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterImageUploadListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the arrive-at-pickup fetch, reached
 * through the nested callback's outer references.
 */
public final class NestedTaxi13ArriveRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final MeterImageUploadListener listener;

    public NestedTaxi13ArriveRetryListener(MeterImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Reached via meterImageListener then activity; a null at either hop throws
        // NullPointerException, and fetch exceptions propagate uncaught too.
        listener.meterImageListener.activity.fetchArriveAtPickUp();
    }
}
