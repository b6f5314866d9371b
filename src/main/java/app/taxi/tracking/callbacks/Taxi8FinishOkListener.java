package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$8;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi8FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$8 activity;

    public Taxi8FinishOkListener(TaxiTrackingActivity$8 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through this$0; nothing else happens.
        activity.this$0.finish();
    }
}
