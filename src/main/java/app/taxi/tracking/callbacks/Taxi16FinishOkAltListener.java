package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$16;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi16FinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$16 activity;

    public Taxi16FinishOkAltListener(TaxiTrackingActivity$16 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through this$0; no other action is taken.
        activity.this$0.finish();
    }
}
