package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentsListener;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;

/**
 * Handles "no internet" retry from the segments-fetching step.
 * Carries the original argument so the fetch is re-issued with the
 * same value.
 */
public final class SegmentsRetryListener
        implements NoInternetbottomDialog.OnNoInternetConnectionListener {

    public final SegmentsListener listener;
    /**
     * Captured once and final, so every retry passes the same value, null included.
     */
    public final String segmentId;

    public SegmentsRetryListener(SegmentsListener listener, String segmentId) {
        this.listener = listener;
        this.segmentId = segmentId;
    }

    @Override
    public void onRetry() {
        // Each press issues another fetch; nothing limits how often retry is repeated.
        listener.activity.fetchSegments(segmentId);
    }
}
