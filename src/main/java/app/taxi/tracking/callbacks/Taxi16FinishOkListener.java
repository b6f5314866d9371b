/*
 * An OK callback that closes the tracking screen, reached through the activity field of the
 * CancelRideListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CancelRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi16FinishOkListener implements OnOkListener {

    public final CancelRideListener listener;

    public Taxi16FinishOkListener(CancelRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read at click time, so a null there throws NullPointerException before
        // finish.
        listener.activity.finish();
    }
}
