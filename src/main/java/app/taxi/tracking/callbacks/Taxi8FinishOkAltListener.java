package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.StartRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi8FinishOkAltListener implements OnOkListener {

    public final StartRideListener listener;

    public Taxi8FinishOkAltListener(StartRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // OK closes the tracking screen through listener.activity; no retry or other state change happens.
        listener.activity.finish();
    }
}
