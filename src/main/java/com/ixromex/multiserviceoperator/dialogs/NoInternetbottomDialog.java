/*
 * Non-cancelable bottom sheet whose single retry button closes it and then calls the listener's
 * onRetry, so the caller can repeat the failed request.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

/** Shown when a request could not reach the server; retry runs the listener. */
public class NoInternetbottomDialog extends BottomSheetDialogFragment {
    private final OnNoInternetConnectionListener onNoInternetConnectionListener;

    public NoInternetbottomDialog(OnNoInternetConnectionListener onNoInternetConnectionListener) {
        this.onNoInternetConnectionListener = onNoInternetConnectionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_internet_bottom_dialog, container, false);
        // Back presses and outside taps are ignored, so the retry button is the only way out.
        setCancelable(false);
        view.findViewById(R.id.retry_button).setOnClickListener(v -> {
            // Dismissed before onRetry, so the sheet is already closing when the caller's retry
            // starts.
            dismiss();
            onNoInternetConnectionListener.onRetry();
        });
        return view;
    }

    public interface OnNoInternetConnectionListener {
        void onRetry();
    }
}
