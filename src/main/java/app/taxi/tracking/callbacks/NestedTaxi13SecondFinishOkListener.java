package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$13$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13SecondFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$13$2 taxiRide;

    public NestedTaxi13SecondFinishOkListener(TaxiTrackingActivity$13$2 taxiRide) {
        this.taxiRide = taxiRide;
    }

    @Override
    public void onOkClick() {
        // Two hops, this$1 then this$0, lead to the activity; a null at either hop throws
        // NullPointerException.
        taxiRide.this$1.this$0.finish();
    }
}
