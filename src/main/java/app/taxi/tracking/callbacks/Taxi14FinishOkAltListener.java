package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$14;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi14FinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$14 activity;

    public Taxi14FinishOkAltListener(TaxiTrackingActivity$14 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through this$0; nothing else changes.
        activity.this$0.finish();
    }
}
