/*
 * Raises the hour count in the amount dialog's hour field by one and writes it back with the
 * localized hour label, with no upper bound.
 */
package app.dialog.clicklisteners;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.kays.driver.R;

public final class HourIncrementClickListener implements View.OnClickListener {
    public final SetAmountDialouge dialog;

    public HourIncrementClickListener(SetAmountDialouge dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Strip spaces and the hour label to get the bare number
        String hoursText = dialog.hour_edt.getText().toString().replace(" ", "")
                .replace(dialog.getActivity().getString(R.string.hour), "");
        // After spaces and the label are stripped, the field must hold only digits, or parseInt
        // throws NumberFormatException.
        dialog.hour_edt.setText("" + (Integer.parseInt(hoursText) + 1) + " "
                + dialog.getActivity().getString(R.string.hour));
    }
}
