package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.HourlyEndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi9FinishOkListener implements OnOkListener {

    public final HourlyEndRideListener listener;

    public NestedTaxi9FinishOkListener(HourlyEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Two hops, hoursListener then activity, lead to the activity; a null at either hop throws
        // NullPointerException.
        listener.hoursListener.activity.finish();
    }
}
