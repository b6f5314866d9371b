package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17;
import com.ixromex.multiserviceoperator.common.OnOkListener;

public final class TaxiSlidingButtonOkListener implements OnOkListener {
    public final TaxiTrackingActivity$17 owner;

    public TaxiSlidingButtonOkListener(TaxiTrackingActivity$17 owner) {
        this.owner = owner;
    }

    @Override
    public final void onOkClick() {
        // Resets the tracking activity's sliding button when the user taps OK on the dialog.
        this.owner.this$0.apporioTaxiSlidingButton.reset();
    }
}
