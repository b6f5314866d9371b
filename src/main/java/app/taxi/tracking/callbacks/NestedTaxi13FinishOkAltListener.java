package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13FinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$13$1 taxiRide;

    public NestedTaxi13FinishOkAltListener(TaxiTrackingActivity$13$1 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onOkClick() {
        // Reached through this$1 then this$0; a null at either step throws NullPointerException
        // before finish is called.
        taxiRide.this$1.this$0.finish();
    }
}
