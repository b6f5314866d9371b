/*
 * An OK handler that goes from the tracking screen to the final screen, carrying the script given
 * at construction, and then closes the tracking screen.
 */
package app.taxi.tracking.callbacks;

import android.content.Intent;

import com.ixromex.multiserviceoperator.activity.finalscreen.TaxiFinalActivity;
import com.ixromex.multiserviceoperator.activity.tracking.TaxiTrackingActivity;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;

/**
 * Opens {@link TaxiFinalActivity} with the captured script as the
 * {@code "SCRIPT"} extra and finishes the tracking activity.
 */
public final class TaxiFinalNavigationListener
        implements AlertBottonDialog.OnAlertDialogDismissListener {

    public final TaxiTrackingActivity activity;
    public final String script;

    public TaxiFinalNavigationListener(TaxiTrackingActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void onOkClick() {
        // Concatenating with an empty string means a null script is sent as the text "null", not
        // as a null extra.
        activity.startActivity(
                new Intent(activity, TaxiFinalActivity.class)
                        .putExtra("SCRIPT", "" + script));
        // The tracking screen finishes only after the next screen is launched, so Back does not
        // return to tracking.
        activity.finish();
    }
}
