package com.ixromex.multiserviceoperator.activity.segmentsetup;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelVehicleSegments;

import app.setup.callbacks.SegmentsRetryListener;
import app.setup.callbacks.SetupOkFinishListener;
import com.androidnetworking.error.ANError;

/** Answer of SegmentSetupActivity.fetchSegments(segmentId). */
public final class SegmentSetupActivity$8 implements OnApiCallListeners {
    public final SegmentSetupActivity this$0;
    public final String segmentId;

    public SegmentSetupActivity$8(SegmentSetupActivity this$0, String segmentId) {
        this.this$0 = this$0;
        this.segmentId = segmentId;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showSegments(MainApplication.getgson().fromJson(response, ModelVehicleSegments.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, new SetupOkFinishListener(this));
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new SegmentsRetryListener(this, segmentId));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, new SetupOkFinishListener(this));
    }
}
