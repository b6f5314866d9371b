/*
 * Turns a completed slide into the next request for the ride, reading the status from the
 * activity's current rideInfo.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.ApporioTaxiSlidingButton;

import app.taxi.tracking.callbacks.TaxiTrackingFinishOkListener;

/** The sliding button's slide: the next step of the ride, unless the ride is over. */
public final class RideSlideListener implements ApporioTaxiSlidingButton.OnSlideCompleteListener {
    public final TaxiTrackingActivity activity;

    public RideSlideListener(TaxiTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideComplete() {
        // Requires showRideInfo to have run at least once, since rideInfo starts out unset.
        String status = activity.rideInfo.getBooking_status();
        if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) {
            activity.showErrorDialog(activity.getString(R.string.ride_is_over), new TaxiTrackingFinishOkListener(this));
        } else {
            // Any other status goes here, including one fetchArriveAtPickUp has no case for; that
            // method then sends nothing.
            activity.fetchArriveAtPickUp();
        }
    }
}
