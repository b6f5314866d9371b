/*
 * A non-cancellable bottom sheet with a message and two buttons. Each button dismisses the sheet
 * and then reports the choice to the listener as an int.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/** Asks, after the segments were saved, whether to leave the setup (0) or stay on it (1). */
public class ContinueSetupDialog extends BottomSheetDialogFragment {
    private final String message;
    private final OnContinueSetupListener onContinueSetupListener;

    public ContinueSetupDialog(String message, OnContinueSetupListener onContinueSetupListener) {
        this.message = message;
        this.onContinueSetupListener = onContinueSetupListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.continue_setup_dialog, container, false);
        // Not cancellable, so the listener is reached only through one of the two buttons.
        setCancelable(false);
        ((TextView) view.findViewById(R.id.continue_setup_message)).setText(message);
        view.findViewById(R.id.continue_setup_exit).setOnClickListener(v -> {
            dismiss();
            // The exit button passes 0.
            onContinueSetupListener.onOkClick(0);
        });
        view.findViewById(R.id.continue_setup_stay).setOnClickListener(v -> {
            dismiss();
            // The stay button passes 1. The int is all the listener learns, so swapping the two
            // values would reverse the choice.
            onContinueSetupListener.onOkClick(1);
        });
        return view;
    }

    public interface OnContinueSetupListener {
        void onOkClick(int exit);
    }
}
