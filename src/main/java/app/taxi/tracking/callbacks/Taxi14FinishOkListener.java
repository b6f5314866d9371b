/*
 * An OK callback that closes the tracking screen, reached through the activity field of the
 * CompleteRideListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.CompleteRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi14FinishOkListener implements OnOkListener {

    public final CompleteRideListener listener;

    public Taxi14FinishOkListener(CompleteRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read at click time, so a null there throws NullPointerException before
        // finish.
        listener.activity.finish();
    }
}
