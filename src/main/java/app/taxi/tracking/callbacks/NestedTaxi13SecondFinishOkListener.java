package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterEndRideListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13SecondFinishOkListener implements OnOkListener {

    public final MeterEndRideListener listener;

    public NestedTaxi13SecondFinishOkListener(MeterEndRideListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Two hops, meterImageListener then activity, lead to the activity; a null at either hop throws
        // NullPointerException.
        listener.meterImageListener.activity.finish();
    }
}
