package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.HourlyEndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi9FinishOkAltListener implements OnOkListener {

    public final HourlyEndRideListener listener;

    public NestedTaxi9FinishOkAltListener(HourlyEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Reached through hoursListener then activity; a null at either step throws
        // NullPointerException before finish runs.
        listener.hoursListener.activity.finish();
    }
}
