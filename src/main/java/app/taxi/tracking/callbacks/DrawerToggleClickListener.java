package app.taxi.tracking.callbacks;

import android.view.View;

import com.ixromex.multiserviceoperator.activity.tracking.DriveModeTrackingActivity;

/**
 * Toggles the drawer of the drive mode tracking screen on click.
 */
public final class DrawerToggleClickListener implements View.OnClickListener {

    /**
     * Holds the activity directly; each click is forwarded to it and the clicked view is ignored.
     */
    public final DriveModeTrackingActivity activity;

    public DrawerToggleClickListener(DriveModeTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleDrawerState();
    }
}
