package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$8;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi8FinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$8 activity;

    public Taxi8FinishOkAltListener(TaxiTrackingActivity$8 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK closes the tracking screen through this$0; no retry or other state change happens.
        activity.this$0.finish();
    }
}
