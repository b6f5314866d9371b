/*
 * Takes one taxi booking through ACCEPTED, ARRIVED, STARTED and ENDED. onCreate reads the booking
 * id, wires the views and registers for push events, then loads the ride. The ride info, arrive,
 * start, end and complete answers return through showRideInfo, which stores rideInfo and relabels
 * the sliding button. A completed slide ends in fetchArriveAtPickUp, which picks the request, or
 * the hours or meter-photo dialog, from the stored status.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.customviews.ApporioTaxiSlidingButton;
import com.ixromex.multiserviceoperator.dialogs.DeliveryPackageInfoDialog;
import com.ixromex.multiserviceoperator.dialogs.MeterImageBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.SetAmountDialouge;
import com.ixromex.multiserviceoperator.models.ModelRideInfo;

import org.greenrobot.eventbus.EventBus;

import app.taxi.tracking.callbacks.TaxiImagesDismissListener;
import app.taxi.tracking.callbacks.TaxiTrackingNoOpClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A taxi ride (booking id in SCRIPT) taken step by step with the sliding button. */
public class TaxiTrackingActivity extends BaseActivity {
    /**
     * Replaced by a fresh copy on each showRideInfo; the package dialog gets another copy, so
     * adding or removing there leaves this list unchanged.
     */
    public List images_uploaded_by_driver = new ArrayList();
    public ApporioTaxiSlidingButton apporioTaxiSlidingButton;
    public String bookingId;
    /**
     * Empty until a reason is picked in the cancel dialog; fetchCancelRide sends whatever it
     * holds.
     */
    public String cancelReasonId = "";
    /**
     * Null until the first ride info answer arrives; the slide listener and fetchArriveAtPickUp
     * read its status.
     */
    public ModelRideInfo.DataBean rideInfo;
    private final RideNotificationSubscriber notificationSubscriber = new RideNotificationSubscriber(this);
    private TextView rideStatus, rideRoute, slideLabel;
    private View loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_tracking);
        // The booking id travels in the SCRIPT extra; if absent it stays null and requests carry
        // the text "null".
        bookingId = getIntent().getStringExtra("SCRIPT");
        rideStatus = findViewById(R.id.ride_status);
        rideRoute = findViewById(R.id.ride_route);
        slideLabel = findViewById(R.id.slide_label);
        loader = findViewById(R.id.loader);
        // Taps under the progress overlay are swallowed
        loader.setOnClickListener(TaxiTrackingNoOpClickListener.INSTANCE);
        apporioTaxiSlidingButton = findViewById(R.id.taxi_sliding_button);
        apporioTaxiSlidingButton.setOnSlideCompleteListener(new RideSlideListener(this));
        findViewById(R.id.cancel_button).setOnClickListener(v -> fetchCancelReasons());
        findViewById(R.id.package_button).setOnClickListener(v -> new DeliveryPackageInfoDialog(this, rideInfo,
                new ArrayList(images_uploaded_by_driver), new TaxiImagesDismissListener(this)).show(getSupportFragmentManager(), "PACKAGE_INFO"));
        // Registered once per instance and removed in onDestroy, so push events reach only a live
        // screen.
        EventBus.getDefault().register(notificationSubscriber);
        fetchRideInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(notificationSubscriber);
        super.onDestroy();
    }

    /**
     * Returns a new map on each call so callers can add their own keys, such as hours or image,
     * without affecting other requests.
     */
    public HashMap<String, String> bookingParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", "" + bookingId);
        return params;
    }

    public void showLoader(boolean show) {
        loader.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the ride of an answer whose data is the ride info, ready for its next step. */
    public void showRideInfo(String response) {
        // Expects the ride info under the response's data; the previous rideInfo is overwritten,
        // so later slides act on the newest status.
        rideInfo = MainApplication.getgson().fromJson(response, ModelRideInfo.class).getData();
        images_uploaded_by_driver = new ArrayList(rideInfo.getImages_uploaded_by_driver());
        rideStatus.setText(rideInfo.getBooking_status());
        rideRoute.setText(rideInfo.getPickup_location() + " \u2192 " + rideInfo.getDrop_location());
        // Each known status names its next step on the label, for example STARTED shows the end
        // prompt; any other status, such as COMPLETED, clears it.
        switch (rideInfo.getBooking_status()) {
            case "ACCEPTED":
                slideLabel.setText(R.string.slide_to_arrive);
                break;
            case "ARRIVED":
                slideLabel.setText(R.string.slide_to_start);
                break;
            case "STARTED":
                slideLabel.setText(R.string.slide_to_end);
                break;
            case "ENDED":
                slideLabel.setText(R.string.slide_to_complete);
                break;
            default:
                slideLabel.setText("");
        }
        apporioTaxiSlidingButton.reset();
        apporioTaxiSlidingButton.setEnabled(true);
    }

    public void fetchRideInfo() {
        getApiManager().postRequest(EndPoints.RideInfo, new RideInfoListener(this), bookingParams());
    }

    /** Sends the request of the ride's current step. */
    public void fetchArriveAtPickUp() {
        // The status decides the request: ACCEPTED arrives, ARRIVED starts, STARTED ends and ENDED
        // completes; other statuses send nothing.
        switch (rideInfo.getBooking_status()) {
            case "ACCEPTED":
                getApiManager().postRequest(EndPoints.ArriveAtPickup, new ArriveAtPickupListener(this), bookingParams());
                break;
            case "ARRIVED":
                getApiManager().postRequest(EndPoints.StartRide, new StartRideListener(this), bookingParams());
                break;
            case "STARTED":
                // Hourly is checked first, so a ride flagged both hourly and meter-photo asks only
                // for hours and never for a photo.
                if (rideInfo.isIs_hourly()) {
                    new SetAmountDialouge(new RideHoursListener(this)).show(getSupportFragmentManager(), "SET_HOURS");
                } else if (rideInfo.isMeter_image_required()) {
                    new MeterImageBottomDialog(new MeterImageListener(this)).show(getSupportFragmentManager(), "METER_IMAGE");
                } else {
                    getApiManager().postRequest(EndPoints.EndRide, new EndRideListener(this), bookingParams());
                }
                break;
            case "ENDED":
                getApiManager().postRequest(EndPoints.CompleteRide, new CompleteRideListener(this), bookingParams());
                break;
        }
    }

    public void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        // Always asks for the TAXI segment's reasons, unlike the drive-mode screen, which sends
        // its intent's slug.
        params.put("segment_slug", "TAXI");
        getApiManager().postRequest(EndPoints.CancelReasons, new TaxiCancelReasonsListener(this), params);
    }

    /**
     * Takes the booking id as an argument; CancelRideListener keeps it and passes it to its retry
     * callback.
     */
    public void fetchCancelRide(String rideId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("booking_id", "" + rideId);
        params.put("cancel_reason_id", cancelReasonId);
        getApiManager().postRequest(EndPoints.CancelRide, new CancelRideListener(this, rideId), params);
    }
}
