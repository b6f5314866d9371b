package com.ixromex.multiserviceoperator.activity.workarea;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.workarea.callbacks.WorkAreaFinishOkListener;
import app.workarea.callbacks.WorkAreaSaveRetryListener;

// Handles one SaveWorkArea request of WorkAreaSetterActivity
public final class WorkAreaSetterActivity$4 implements OnApiCallListeners {
    public final WorkAreaSetterActivity this$0;

    public WorkAreaSetterActivity$4(WorkAreaSetterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        this$0.saveButton.setEnabled(!ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showAlertBottomDialog(this$0.getString(R.string.work_area_saved), new WorkAreaFinishOkListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new WorkAreaSaveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }
}
