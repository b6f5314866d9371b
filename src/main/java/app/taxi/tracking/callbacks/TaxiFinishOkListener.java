/*
 * An OK callback that closes the tracking screen, reached through the activity field of the
 * ArriveAtPickupListener stored at construction.
 */
package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.ArriveAtPickupListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity when OK is pressed.
 */
public final class TaxiFinishOkListener implements OnOkListener {

    public final ArriveAtPickupListener listener;

    public TaxiFinishOkListener(ArriveAtPickupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read at click time, so a null there throws NullPointerException before
        // finish.
        listener.activity.finish();
    }
}
