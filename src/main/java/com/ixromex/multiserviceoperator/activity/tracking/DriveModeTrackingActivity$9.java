package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;

import app.taxi.tracking.callbacks.CancelReasonsRetryListener;
import app.taxi.tracking.callbacks.DriveModeDismissNoOpListener;
import com.androidnetworking.error.ANError;

/** Answer of DriveModeTrackingActivity.fetchCancelReasons(). */
public final class DriveModeTrackingActivity$9 implements OnApiCallListeners {
    public final DriveModeTrackingActivity this$0;

    public DriveModeTrackingActivity$9(DriveModeTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showCancelReasons(MainApplication.getgson().fromJson(response, ModelCancelReasons.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showAlertBottomDialog(message, DriveModeDismissNoOpListener.INSTANCE);
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new CancelReasonsRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showAlertBottomDialog(message, DriveModeDismissNoOpListener.INSTANCE);
    }
}
