/*
 * Retry action for the no-internet dialog: onRetry sends the arrive-at-pickup request again
 * through the tracking activity held by the wrapped arrive-at-pickup listener.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.ArriveAtPickupListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveAtPickUpRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final ArriveAtPickupListener listener;

    public TaxiArriveAtPickUpRetryListener(ArriveAtPickupListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onRetry() {
        listener.activity.fetchArriveAtPickUp();
    }
}
