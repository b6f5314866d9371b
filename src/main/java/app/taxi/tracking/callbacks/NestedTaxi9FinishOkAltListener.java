package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$9$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi9FinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$9$1 taxiRide;

    public NestedTaxi9FinishOkAltListener(TaxiTrackingActivity$9$1 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onOkClick() {
        // Reached through this$1 then this$0; a null at either step throws NullPointerException
        // before finish runs.
        taxiRide.this$1.this$0.finish();
    }
}
