package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$10;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi10FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$10 activity;

    public Taxi10FinishOkListener(TaxiTrackingActivity$10 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK always closes the tracking screen; no request is repeated from here.
        activity.this$0.finish();
    }
}
