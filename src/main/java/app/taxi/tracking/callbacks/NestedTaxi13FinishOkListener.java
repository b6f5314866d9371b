package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13$1;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13FinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$13$1 taxiRide;

    public NestedTaxi13FinishOkListener(TaxiTrackingActivity$13$1 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onOkClick() {
        // Two hops, this$1 then this$0, lead to the activity; a null at either one throws
        // NullPointerException.
        taxiRide.this$1.this$0.finish();
    }
}
