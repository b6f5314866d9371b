package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$7;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi7FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$7 activity;

    public Taxi7FinishOkListener(TaxiTrackingActivity$7 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK always closes the tracking screen; no request is re-issued from this listener.
        activity.this$0.finish();
    }
}
