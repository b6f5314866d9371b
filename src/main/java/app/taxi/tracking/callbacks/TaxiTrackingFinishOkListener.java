package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity$2;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class TaxiTrackingFinishOkListener implements OnOkListener {

    public final TaxiTrackingActivity$2 activity;

    public TaxiTrackingFinishOkListener(TaxiTrackingActivity$2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // OK only closes the tracking screen, through this$0; no request is repeated.
        activity.this$0.finish();
    }
}
