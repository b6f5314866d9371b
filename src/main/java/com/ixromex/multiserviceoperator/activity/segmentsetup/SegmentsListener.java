/*
 * Routes the segment list answer for SegmentSetupActivity. A parsed list goes to showSegments. A
 * failure or an unparsable answer shows a blocking error whose OK runs a SetupOkFinishListener. A
 * network error shows the no-internet sheet with a SegmentsRetryListener.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelVehicleSegments;

import app.setup.callbacks.SegmentsRetryListener;
import app.setup.callbacks.SetupOkFinishListener;
import com.androidnetworking.error.ANError;

/** Answer of SegmentSetupActivity.fetchSegments(segmentId). */
public final class SegmentsListener implements OnApiCallListeners {
    public final SegmentSetupActivity activity;
    /**
     * The id the request was made with, handed on to the retry callback.
     */
    public final String segmentId;

    public SegmentsListener(SegmentSetupActivity activity, String segmentId) {
        this.activity = activity;
        this.segmentId = segmentId;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showSegments(MainApplication.getgson().fromJson(response, ModelVehicleSegments.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        // A failure answer and a parse error both end in the same dialog and callback.
        activity.showErrorDialog(message, new SetupOkFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new SegmentsRetryListener(this, segmentId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, new SetupOkFinishListener(this));
    }
}
