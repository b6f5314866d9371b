package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$17;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class TaxiFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$17 activity;

    public TaxiFinishOkListener(TaxiTrackingActivity$17 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK always closes the tracking screen; no request is repeated and nothing else changes.
        activity.this$0.finish();
    }
}
