package app.history.callbacks;

import com.ixromex.multiserviceoperator.activity.specifichistory.PartialAcceptListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry for the partial-accept request.
 */
public final class PartialAcceptRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final PartialAcceptListener listener;

    public PartialAcceptRetryListener(PartialAcceptListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // Any Exception from the retried request is dropped here, so it never reaches the onRetry
        // caller; Errors still propagate.
        try {
            listener.activity.fetchPartialAccept();
        } catch (Exception e) {
            // failures of the retry are ignored
        }
    }
}
