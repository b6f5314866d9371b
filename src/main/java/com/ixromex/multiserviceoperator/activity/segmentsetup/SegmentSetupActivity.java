/*
 * Loads a vehicle's segments as check boxes and saves the ticked ones. onCreate wires the save
 * button and calls fetchSegments. SegmentsListener passes the answer to showSegments, and
 * saveSegments posts the ticked ids with a SaveSegmentsListener. The container's check boxes are
 * the only record of the selection, so saveSegments reads them back rather than any model.
 */
package com.ixromex.multiserviceoperator.activity.segmentsetup;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelVehicleSegments;

import java.util.ArrayList;
import java.util.HashMap;

import app.setup.callbacks.NoOpRetryListener;

/** Picks the segments (services) a vehicle (DRIVER_VEHICLE_ID) works in, and saves them. */
public class SegmentSetupActivity extends BaseActivity {
    public String driverVehicleId;
    public LinearLayout segmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_setup);
        segmentContainer = findViewById(R.id.segment_container);
        driverVehicleId = getIntent().getStringExtra("DRIVER_VEHICLE_ID");
        findViewById(R.id.save_segments).setOnClickListener(v -> saveSegments());
        // The vehicle id goes in as the segmentId argument of fetchSegments and is sent under
        // driver_vehicle_id.
        fetchSegments(driverVehicleId);
    }

    public void fetchSegments(String segmentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_vehicle_id", "" + segmentId);
        // The listener is given the same id, which it hands on to its retry callback.
        getApiManager().postRequest(EndPoints.VehicleSegments, new SegmentsListener(this, segmentId), params);
    }

    /** One check box per segment, its tag the segment id. */
    public void showSegments(ModelVehicleSegments segments) {
        // Cleared first so that a second answer replaces the boxes instead of adding to them.
        segmentContainer.removeAllViews();
        for (ModelVehicleSegments.DataBean segment : segments.getData()) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText("" + segment.getName());
            checkBox.setTag(segment.getId());
            checkBox.setChecked(segment.isSelected());
            segmentContainer.addView(checkBox);
        }
    }

    public void saveSegments() {
        if (segmentContainer.getChildCount() == 0) {
            // The segments never came, so there is nothing to save or to send again.
            showNoInternetDialog(NoOpRetryListener.INSTANCE);
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < segmentContainer.getChildCount(); i++) {
            // Every child is cast to CheckBox, so nothing but the boxes from showSegments may be
            // added to the container.
            CheckBox checkBox = (CheckBox) segmentContainer.getChildAt(i);
            if (checkBox.isChecked()) {
                ids.add("" + checkBox.getTag());
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_vehicle_id", "" + driverVehicleId);
        // Ticked tags 3 and 7 give "3,7"; with none ticked, an empty string is sent.
        params.put("segment_ids", TextUtils.join(",", ids));
        getApiManager().postRequest(EndPoints.SaveVehicleSegments, new SaveSegmentsListener(this), params);
    }
}
