package app.history.callbacks;

import com.ixromex.multiserviceoperator.activity.specifichistory.OrderDetailListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the partial-accept request.
 */
public final class HistoryPartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final OrderDetailListener listener;

    public HistoryPartialAcceptRetryListener(OrderDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Exceptions thrown by the retried request stop here and never reach the dialog; Errors
        // are not caught and still propagate.
        try {
            listener.activity.fetchPartialAccept();
        } catch (Exception e) {
            // failures of the retry are ignored
        }
    }
}
