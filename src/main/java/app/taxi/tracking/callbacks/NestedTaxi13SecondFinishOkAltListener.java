package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13SecondFinishOkAltListener implements OnOkListener {

    public final TaxiTrackingActivity$13$2 taxiRide;

    public NestedTaxi13SecondFinishOkAltListener(TaxiTrackingActivity$13$2 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onOkClick() {
        // Reached through this$1 then this$0; a null at either step throws NullPointerException,
        // so finish is never reached.
        taxiRide.this$1.this$0.finish();
    }
}
