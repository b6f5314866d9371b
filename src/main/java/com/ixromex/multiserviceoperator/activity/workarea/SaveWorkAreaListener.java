/*
 * Reports the outcome of one SaveWorkArea request to WorkAreaSetterActivity. While the request
 * runs, the save button is disabled. A success shows the work_area_saved text in an alert dialog
 * whose OK goes to WorkAreaFinishOkListener. Server and parse messages show an error dialog, and a
 * network failure offers a retry through WorkAreaSaveRetryListener.
 */
package com.ixromex.multiserviceoperator.activity.workarea;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.ApiListenerKeys;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.androidnetworking.error.ANError;

import app.workarea.callbacks.WorkAreaFinishOkListener;
import app.workarea.callbacks.WorkAreaSaveRetryListener;

// Handles one SaveWorkArea request of WorkAreaSetterActivity
public final class SaveWorkAreaListener implements OnApiCallListeners {
    public final WorkAreaSetterActivity activity;

    public SaveWorkAreaListener(WorkAreaSetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
        // ON_START disables the button, and any other value, ON_END included, enables it again, so
        // a second save can't be tapped while one is in flight.
        activity.saveButton.setEnabled(!ApiListenerKeys.ON_START.equals(isProgress));
    }

    @Override
    public void onResultOne(String tag, String response) {
        activity.showAlertBottomDialog(activity.getString(R.string.work_area_saved), new WorkAreaFinishOkListener(this));
    }

    @Override
    public void onResultZero(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new WorkAreaSaveRetryListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        activity.showErrorDialog(message, () -> { });
    }
}
