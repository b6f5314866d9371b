package app.taxi.tracking.callbacks;

import android.view.View;

/**
 * Click listener that does nothing, so taps on the view are swallowed.
 */
public final class TaxiTrackingNoOpClickListener implements View.OnClickListener {

    /**
     * No state, so one instance can be set on any number of views.
     */
    public static final TaxiTrackingNoOpClickListener INSTANCE =
            new TaxiTrackingNoOpClickListener();

    @Override
    public void onClick(View view) {
        // no-op — see class-level javadoc.
    }
}
