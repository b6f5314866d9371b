package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.StartRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi8FinishOkListener implements OnOkListener {

    public final StartRideListener listener;

    public Taxi8FinishOkListener(StartRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Pressing OK closes the tracking screen through listener.activity; nothing else happens.
        listener.activity.finish();
    }
}
