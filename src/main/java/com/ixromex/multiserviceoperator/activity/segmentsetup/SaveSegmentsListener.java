/*
 * Handles the answer to saving a vehicle's segments. Success and failure each open a
 * ContinueSetupDialog. Success uses the segments_saved string and a ContinueSetupFinishListener.
 * Failure or an unparsable answer uses the server's message and a ContinueSetupExitListener. A
 * network error opens the no-internet sheet with a SetupRetryFinishListener. Every one of these
 * callbacks is built around this listener, and the activity is reached through its public field.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.dialogs.ContinueSetupDialog;

import app.setup.callbacks.ContinueSetupExitListener;
import app.setup.callbacks.ContinueSetupFinishListener;
import app.setup.callbacks.SetupRetryFinishListener;
import com.androidnetworking.error.ANError;

/** Answer of SegmentSetupActivity.saveSegments(): asks whether to leave the setup. */
public final class SaveSegmentsListener implements OnApiCallListeners {
    public final SegmentSetupActivity activity;

    public SaveSegmentsListener(SegmentSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String tag, String isProgress) {
    }

    @Override
    public void onResultOne(String tag, String response) {
        String message = activity.getString(R.string.segments_saved);
        // Both dialogs share the CONTINUE_SETUP tag; only the message and the callback differ.
        new ContinueSetupDialog(message, new ContinueSetupFinishListener(this)).show(activity.getSupportFragmentManager(), "CONTINUE_SETUP");
    }

    @Override
    public void onResultZero(String tag, String message) {
        new ContinueSetupDialog(message, new ContinueSetupExitListener(this)).show(activity.getSupportFragmentManager(), "CONTINUE_SETUP");
    }

    @Override
    public void onError(String tag, ANError error) {
        activity.showNoInternetDialog(new SetupRetryFinishListener(this));
    }

    @Override
    public void onApiParseException(String tag, String message) {
        new ContinueSetupDialog(message, new ContinueSetupExitListener(this)).show(activity.getSupportFragmentManager(), "CONTINUE_SETUP");
    }
}
