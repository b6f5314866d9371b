/*
 * Shares the crash dialog's error text through the system share chooser when the attached view is
 * clicked.
 */
package app.dialog.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;

public final class CrashLogShareClickListener implements View.OnClickListener {
    public final CrashBottomDialog dialog;

    public CrashLogShareClickListener(CrashBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Share the crash details as plain text through the system chooser
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // The empty-string concatenation turns a null mErrorData into the text "null" instead of
        // putting a null extra.
        intent.putExtra("android.intent.extra.TEXT", "" + dialog.mErrorData);
        intent.setType("text/plain");
        dialog.startActivity(Intent.createChooser(intent, null));
    }
}
