/*
 * An OK callback that closes the tracking screen, reached through the activity field of the
 * EndRideListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.EndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi10FinishOkListener implements OnOkListener {

    public final EndRideListener listener;

    public Taxi10FinishOkListener(EndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read at click time, so a null there throws NullPointerException before
        // finish.
        listener.activity.finish();
    }
}
