package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$14;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi14FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$14 activity;

    public Taxi14FinishOkListener(TaxiTrackingActivity$14 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK always closes the tracking screen; no request is repeated from this listener.
        activity.this$0.finish();
    }
}
