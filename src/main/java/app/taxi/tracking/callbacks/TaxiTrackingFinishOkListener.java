package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.RideSlideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class TaxiTrackingFinishOkListener implements OnOkListener {

    public final RideSlideListener listener;

    public TaxiTrackingFinishOkListener(RideSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // OK only closes the tracking screen, through listener.activity; no request is repeated.
        listener.activity.finish();
    }
}
