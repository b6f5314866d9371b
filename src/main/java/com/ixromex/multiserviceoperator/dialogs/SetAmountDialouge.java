/*
 * Bottom sheet for an hour count: the field starts at 1 followed by the localized hour word, and
 * the plus and minus buttons use click listeners built with this fragment. OK strips the word back
 * off and hands the number to the listener as a string.
 */
package com.ixromex.multiserviceoperator.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.R;

import app.dialog.clicklisteners.HourDecrementClickListener;
import app.dialog.clicklisteners.HourIncrementClickListener;

/** Asks for the hours of an hourly ride ("N hour"); OK hands N to the listener. */
public class SetAmountDialouge extends BottomSheetDialogFragment {
    public EditText hour_edt;
    private final OnHoursSetListener onHoursSetListener;

    public SetAmountDialouge(OnHoursSetListener onHoursSetListener) {
        this.onHoursSetListener = onHoursSetListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_amount_dialog, container, false);
        String hour = getString(com.kays.driver.R.string.hour);
        hour_edt = view.findViewById(R.id.hour_edt);
        hour_edt.setText("1 " + hour);
        view.findViewById(R.id.hour_plus).setOnClickListener(new HourIncrementClickListener(this));
        view.findViewById(R.id.hour_minus).setOnClickListener(new HourDecrementClickListener(this));
        view.findViewById(R.id.hour_ok).setOnClickListener(v -> {
            // Spaces go first, then the hour word: "3 hour" becomes "3hour" and then "3". A field
            // holding only the word yields an empty string, and any other text passes through
            // unchecked.
            String hours = hour_edt.getText().toString().replace(" ", "").replace(hour, "");
            dismiss();
            onHoursSetListener.onHoursSet(hours);
        });
        return view;
    }

    public interface OnHoursSetListener {
        void onHoursSet(String hours);
    }
}
