/*
 * Lowers the hour count shown in the amount dialog's hour field by one and writes it back with the
 * localized hour label after the number.
 */
package app.dialog.clicklisteners;

import android.view.View;

import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.kays.driver.R;

public final class HourDecrementClickListener implements View.OnClickListener {
    public final SetAmountDialouge dialog;

    public HourDecrementClickListener(SetAmountDialouge dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Strip spaces and the hour label to get the bare number
        String hoursText = dialog.hour_edt.getText().toString().replace(" ", "")
                .replace(dialog.getActivity().getString(R.string.hour), "");
        // Never go below one hour
        if (Integer.parseInt(hoursText) > 1) {
            // Example with label L: the text "3 L" strips to "3" and is rewritten as "2 L"; at "1
            // L" the field is left unchanged.
            dialog.hour_edt.setText("" + (Integer.parseInt(hoursText) - 1) + " "
                    + dialog.getActivity().getString(R.string.hour));
        }
    }
}
