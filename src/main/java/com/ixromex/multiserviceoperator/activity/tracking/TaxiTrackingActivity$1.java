package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.events.NotificationEvent;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.taxi.tracking.callbacks.Taxi1FinishOkListener;
import app.taxi.tracking.callbacks.TaxiDismissNoOpListener;

/** Push events about this ride: the rider's cancel closes the screen, a new drop reloads it. */
public final class TaxiTrackingActivity$1 {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$1(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        if (!("" + this$0.bookingId).equals(event.data)) {
            return;
        }
        if (ZNotificationManager.CANCEL_BOOKING.equals(event.kind)) {
            this$0.showErrorDialog(this$0.getString(R.string.ride_cancelled_by_rider), new Taxi1FinishOkListener(this));
        } else if (ZNotificationManager.DROP_CHANGED.equals(event.kind)) {
            this$0.showAlertBottomDialog(this$0.getString(R.string.drop_changed), TaxiDismissNoOpListener.INSTANCE);
            this$0.fetchRideInfo();
        }
    }
}
