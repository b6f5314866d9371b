package com.ixromex.multiserviceoperator.activity.tracking;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.customviews.ApporioTaxiSlidingButton;

import app.taxi.tracking.callbacks.TaxiTrackingFinishOkListener;

/** The sliding button's slide: the next step of the ride, unless the ride is over. */
public final class TaxiTrackingActivity$2 implements ApporioTaxiSlidingButton.OnSlideCompleteListener {
    public final TaxiTrackingActivity this$0;

    public TaxiTrackingActivity$2(TaxiTrackingActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSlideComplete() {
        String status = this$0.rideInfo.getBooking_status();
        if ("COMPLETED".equals(status) || "CANCELLED".equals(status)) {
            this$0.showErrorDialog(this$0.getString(R.string.ride_is_over), new TaxiTrackingFinishOkListener(this));
        } else {
            this$0.fetchArriveAtPickUp();
        }
    }
}
