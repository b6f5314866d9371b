/*
 * A bottom-sheet dialog with one message and an OK button. It can't be closed by back or by
 * tapping outside, so OK is the way out. OK dismisses the dialog and then calls the listener given
 * to the constructor.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/** An information message; OK closes it and runs the listener. */
public class AlertBottonDialog extends BottomSheetDialogFragment {
    private final String message;
    private final OnAlertDialogDismissListener onAlertDialogDismissListener;

    public AlertBottonDialog(String message, OnAlertDialogDismissListener onAlertDialogDismissListener) {
        this.message = message;
        this.onAlertDialogDismissListener = onAlertDialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_bottom_dialog, container, false);
        // Not cancellable, so the driver can close it only through OK, which runs the listener.
        setCancelable(false);
        ((TextView) view.findViewById(R.id.alert_message)).setText(message);
        view.findViewById(R.id.alert_ok).setOnClickListener(v -> {
            // Dismissal comes first, so the listener may open another dialog or leave the screen
            // while this one is already closing.
            dismiss();
            onAlertDialogDismissListener.onOkClick();
        });
        return view;
    }

    public interface OnAlertDialogDismissListener {
        void onOkClick();
    }
}
