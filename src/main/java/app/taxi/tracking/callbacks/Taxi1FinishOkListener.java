/*
 * An OK callback that closes the tracking screen, reached through the activity field of the
 * RideNotificationSubscriber stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.RideNotificationSubscriber;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class Taxi1FinishOkListener implements OnOkListener {

    public final RideNotificationSubscriber listener;

    public Taxi1FinishOkListener(RideNotificationSubscriber listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read when OK is pressed, so a null there throws NullPointerException
        // before finish.
        listener.activity.finish();
    }
}
