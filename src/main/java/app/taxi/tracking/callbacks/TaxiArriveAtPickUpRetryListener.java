package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

public final class TaxiArriveAtPickUpRetryListener implements NoInternetbottomDialog.OnNoInternetConnectionListener {
    public final TaxiTrackingActivity$17 owner;

    public TaxiArriveAtPickUpRetryListener(TaxiTrackingActivity$17 owner) {
        this.owner = owner;
    }

    @Override
    public final void onRetry() {
        // Repeats the arrive-at-pickup request on the tracking activity when retry is tapped in
        // the no-internet dialog.
        this.owner.this$0.fetchArriveAtPickUp();
    }
}
