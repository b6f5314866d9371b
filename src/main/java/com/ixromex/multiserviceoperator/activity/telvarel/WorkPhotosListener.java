/*
 * Routes the work photo answer. A parsed ModelWorkPhotos goes to showPhotos. A failure or an
 * unparsable answer shows a blocking error whose OK does nothing, so the screen stays as it was. A
 * network error shows the no-internet sheet with a WorkPhotosRetryListener built on this listener.
 */
package com.ixromex.multiserviceoperator.activity.telvarel;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.models.ModelWorkPhotos;

import app.telvarel.callbacks.WorkPhotosRetryListener;
import com.androidnetworking.error.ANError;

/** Answer of WorkPhotosActivity.fetchPhotos(). */
public final class WorkPhotosListener implements OnApiCallListeners {
    public final WorkPhotosActivity activity;

    public WorkPhotosListener(WorkPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showPhotos(MainApplication.getgson().fromJson(response, ModelWorkPhotos.class));
    }

    @Override
    public void onResultZero(String tag, String message) {
        // The empty OK callback leaves any earlier photo rows on screen.
        activity.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new WorkPhotosRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }
}
