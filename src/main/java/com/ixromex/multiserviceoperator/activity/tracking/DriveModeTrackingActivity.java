/*
 * Screen for a drive-mode order: onCreate reads the order id and segment slug from the intent and
 * wires the drawer button and the cancel button. The cancel button asks the server for this
 * segment's reasons, DriveModeCancelReasonsListener carries the answer back to showCancelReasons,
 * and that fills a list inside the drawer that toggleDrawerState opens or closes.
 */
package com.ixromex.multiserviceoperator.activity.tracking;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.models.ModelCancelReasons;

import java.util.HashMap;

import app.taxi.tracking.callbacks.DrawerToggleClickListener;

/** Tracks a drive-mode order (SCRIPT, SEGMENT_SLUG); its drawer holds the cancel reasons. */
public class DriveModeTrackingActivity extends BaseActivity {
    /**
     * Read from the SCRIPT extra and shown in the order text; null if the intent lacks it.
     */
    public String orderId;
    public String segmentSlug;
    public DrawerLayout drawerLayout;
    public LinearLayout cancelReasonsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_mode_tracking);
        orderId = getIntent().getStringExtra("SCRIPT");
        segmentSlug = getIntent().getStringExtra("SEGMENT_SLUG");
        drawerLayout = findViewById(R.id.drawer_layout);
        cancelReasonsList = findViewById(R.id.cancel_reasons_list);
        ((TextView) findViewById(R.id.order_text)).setText(getString(R.string.drive_order, orderId));
        findViewById(R.id.drawer_button).setOnClickListener(new DrawerToggleClickListener(this));
        findViewById(R.id.cancel_order_button).setOnClickListener(v -> fetchCancelReasons());
    }

    /**
     * Flips the start-edge drawer without animation, deciding by whether it is open right now.
     */
    public void toggleDrawerState() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        } else {
            drawerLayout.openDrawer(GravityCompat.START, false);
        }
    }

    public void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with an empty string sends the text "null" rather than failing when the
        // SEGMENT_SLUG extra was absent.
        params.put("segment_slug", "" + segmentSlug);
        getApiManager().postRequest(EndPoints.CancelReasons, new DriveModeCancelReasonsListener(this), params);
    }

    public void showCancelReasons(ModelCancelReasons reasons) {
        // Cleared first so a second tap on cancel replaces the reasons instead of appending a
        // duplicate set.
        cancelReasonsList.removeAllViews();
        for (ModelCancelReasons.DataBean reason : reasons.getData()) {
            TextView textView = new TextView(this);
            textView.setText("" + reason.getReason());
            cancelReasonsList.addView(textView);
        }
    }
}
