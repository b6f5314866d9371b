/*
 * Receives NotificationEvent posts on the main thread for as long as TaxiTrackingActivity keeps it
 * registered, and reacts only to events whose data matches the screen's booking id.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.taxi.tracking.callbacks.Taxi1FinishOkListener;
import app.taxi.tracking.callbacks.TaxiDismissNoOpListener;

/** Push events about this ride: the rider's cancel closes the screen, a new drop reloads it. */
public final class RideNotificationSubscriber {
    public final TaxiTrackingActivity activity;

    public RideNotificationSubscriber(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        // The booking id is turned into a string, so a null id compares as "null"; events for any
        // other booking return here.
        if (!("" + activity.bookingId).equals(event.data)) {
            return;
        }
        if (ZNotificationManager.CANCEL_BOOKING.equals(event.kind)) {
            activity.showErrorDialog(activity.getString(R.string.ride_cancelled_by_rider), new Taxi1FinishOkListener(this));
        } else if (ZNotificationManager.DROP_CHANGED.equals(event.kind)) {
            activity.showAlertBottomDialog(activity.getString(R.string.drop_changed), TaxiDismissNoOpListener.INSTANCE);
            // Reloads the ride so the route shows the new drop; event kinds other than the two
            // checked are ignored.
            activity.fetchRideInfo();
        }
    }
}
