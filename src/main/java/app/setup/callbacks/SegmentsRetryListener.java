package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$8;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry from the segments-fetching step.
 * Carries the original argument so the fetch is re-issued with the
 * same value.
 */
public final class SegmentsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final SegmentSetupActivity$8 activity;
    /**
     * Captured once and final, so every retry passes the same value, null included.
     */
    public final String segmentId;

    public SegmentsRetryListener(SegmentSetupActivity$8 activity, String segmentId) {
        this.activity = activity;
        this.segmentId = segmentId;
    }

    @Override
    public void onRetry() {
        // Each press issues another fetch; nothing limits how often retry is repeated.
        activity.this$0.fetchSegments(segmentId);
    }
}
