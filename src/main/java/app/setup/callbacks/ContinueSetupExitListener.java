package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SaveSegmentsListener;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

/**
 * Handles the choice made in {@link ContinueSetupDialog}: a value of
 * {@code 0} finishes the segment setup activity, any other value does
 * nothing.
 */
public final class ContinueSetupExitListener
        implements ContinueSetupDialog.OnContinueSetupListener {

    /**
     * Held strongly, so the activity stays reachable as long as the dialog keeps this listener.
     */
    public final SaveSegmentsListener listener;

    public ContinueSetupExitListener(SaveSegmentsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOkClick(int exit) {
        // Only the exact value 0 closes the screen; every other value, negative or positive, is
        // ignored.
        if (exit == 0)
            listener.activity.finish();
    }
}
