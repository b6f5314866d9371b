/*
 * An OK callback that closes the segment setup screen, reached through the activity field of the
 * SegmentsListener stored at construction.
 */
package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentsListener;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the segment setup activity when OK is pressed.
 */
public final class SetupOkFinishListener implements OnOkListener {

    public final SegmentsListener listener;

    public SetupOkFinishListener(SegmentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick() {
        // The activity is read when OK is pressed, so a null there throws NullPointerException.
        listener.activity.finish();
    }
}
