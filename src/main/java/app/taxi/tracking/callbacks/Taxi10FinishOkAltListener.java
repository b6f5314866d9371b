package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.EndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi10FinishOkAltListener implements OnOkListener {

    public final EndRideListener listener;

    public Taxi10FinishOkAltListener(EndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through listener.activity; nothing else changes.
        listener.activity.finish();
    }
}
