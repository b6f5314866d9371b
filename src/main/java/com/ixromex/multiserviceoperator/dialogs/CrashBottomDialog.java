/*
 * A bottom-sheet dialog that shows the crash text passed to its constructor. Its share button is
 * handled by CrashLogShareClickListener, which receives this dialog.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

import app.dialog.clicklisteners.CrashLogShareClickListener;

/** Shows the report of the last crash, which the driver may share. */
public class CrashBottomDialog extends BottomSheetDialogFragment {
    /**
     * Kept as given and shown unchanged in crash_text.
     */
    public String mErrorData;

    public CrashBottomDialog(String errorData) {
        mErrorData = errorData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crash_bottom_dialog, container, false);
        ((TextView) view.findViewById(R.id.crash_text)).setText(mErrorData);
        view.findViewById(R.id.share_button).setOnClickListener(new CrashLogShareClickListener(this));
        return view;
    }
}
