package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterImageUploadListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13FinishOkListener implements OnOkListener {

    public final MeterImageUploadListener listener;

    public NestedTaxi13FinishOkListener(MeterImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Two hops, meterImageListener then activity, lead to the activity; a null at either one throws
        // NullPointerException.
        listener.meterImageListener.activity.finish();
    }
}
