package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SaveSegmentsListener;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

/**
 * Handles the choice made in {@link ContinueSetupDialog}: a value of
 * {@code 0} finishes the segment setup activity, any other value does
 * nothing.
 */
public final class ContinueSetupFinishListener
        implements ContinueSetupDialog.OnContinueSetupListener {

    /**
     * Held strongly, so the activity stays reachable while this listener is held.
     */
    public final SaveSegmentsListener listener;

    public ContinueSetupFinishListener(SaveSegmentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick(int exit) {
        // Only exactly 0 finishes; any other value, negative included, keeps the activity open.
        if (exit == 0)
            listener.activity.finish();
    }
}
