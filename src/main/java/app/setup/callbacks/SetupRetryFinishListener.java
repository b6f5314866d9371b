package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$3;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Finishes the segment setup activity when retry is pressed on the
 * no-internet dialog.
 */
public final class SetupRetryFinishListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final SegmentSetupActivity$3 activity;

    public SetupRetryFinishListener(SegmentSetupActivity$3 activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // Retry repeats no request here; the screen closes instead, reached through the this$0
        // reference.
        activity.this$0.finish();
    }
}
