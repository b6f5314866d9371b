package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi16FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$16 activity;

    public Taxi16FinishOkListener(TaxiTrackingActivity$16 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK always closes the tracking screen; no request is re-issued from this listener.
        activity.this$0.finish();
    }
}
