package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterEndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13SecondFinishOkAltListener implements OnOkListener {

    public final MeterEndRideListener listener;

    public NestedTaxi13SecondFinishOkAltListener(MeterEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Reached through meterImageListener then activity; a null at either step throws
        // NullPointerException, so finish is never reached.
        listener.meterImageListener.activity.finish();
    }
}
