package com.ixromex.multiserviceoperator.activity.telvarel;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelWorkPhotos;

import app.telvarel.callbacks.WorkPhotosRetryListener;
import com.androidnetworking.error.ANError;

/** Answer of WorkPhotosActivity.fetchPhotos(). */
public final class WorkPhotosActivity$1 implements OnApiCallListeners {
    public final WorkPhotosActivity this$0;

    public WorkPhotosActivity$1(WorkPhotosActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        this$0.showPhotos(MainApplication.getgson().fromJson(response, ModelWorkPhotos.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        this$0.showNoInternetDialog(new WorkPhotosRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        this$0.showErrorDialog(message, () -> { });
    }
}
