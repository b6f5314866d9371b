package app.taxi.tracking.callbacks;

import com.ixromex.multiserviceoperator.activity.tracking.MeterImageUploadListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the taxi tracking activity, reached through the nested
 * callback's outer references, when OK is pressed.
 */
public final class NestedTaxi13FinishOkAltListener implements OnOkListener {

    public final MeterImageUploadListener listener;

    public NestedTaxi13FinishOkAltListener(MeterImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // Reached through meterImageListener then activity; a null at either step throws
        // NullPointerException before finish is called.
        listener.meterImageListener.activity.finish();
    }
}
