package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CompleteRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi14FinishOkAltListener implements OnOkListener {

    public final CompleteRideListener listener;

    public Taxi14FinishOkAltListener(CompleteRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through listener.activity; nothing else changes.
        listener.activity.finish();
    }
}
