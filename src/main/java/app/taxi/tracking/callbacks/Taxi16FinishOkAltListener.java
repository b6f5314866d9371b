package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CancelRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi16FinishOkAltListener implements OnOkListener {

    public final CancelRideListener listener;

    public Taxi16FinishOkAltListener(CancelRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through listener.activity; no other action is taken.
        listener.activity.finish();
    }
}
