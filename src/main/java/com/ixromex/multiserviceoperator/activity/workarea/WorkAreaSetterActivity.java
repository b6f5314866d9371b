/*
 * Lets the driver place a circular work area on a map and send it to the backend. The centre comes
 * from the last known position when the map is ready, otherwise from the first location event on
 * the EventBus, and later from dragging the marker; the seek bar sets the radius. Each change goes
 * through showWorkArea, which redraws the marker and circle. The save button posts latitude,
 * longitude and radius as SaveWorkArea, and SaveWorkAreaListener handles the reply.
 */
package com.ixromex.multiserviceoperator.activity.workarea;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.activity.BaseActivity;
import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.customviews.mapview.MultiMapView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/** The driver's work area: a circle of the chosen radius (km) around the driver's position. */
public class WorkAreaSetterActivity extends BaseActivity implements MultiMapView.OnMultiMapViewListeners, SeekBar.OnSeekBarChangeListener {
    public MultiMapView multiMapView;
    /**
     * Public because SaveWorkAreaListener enables and disables it around the save request.
     */
    public Button saveButton;
    private TextView radiusText;
    /**
     * Null until a position arrives; until then showWorkArea only updates the label and draws
     * nothing.
     */
    private LatLng center;
    /**
     * Radius in km; the seek bar sets it to progress + 1, so its lowest position gives 1 km.
     */
    private int radius = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_area_setter);
        multiMapView = findViewById(R.id.multi_map_view);
        radiusText = findViewById(R.id.radius_text);
        saveButton = findViewById(R.id.save_button);
        SeekBar radiusSeekBar = findViewById(R.id.radius_seek_bar);
        // The default 5 puts the thumb at 4. The listener is attached only after this line, so
        // this setProgress does not reach onProgressChanged.
        radiusSeekBar.setProgress(radius - 1);
        radiusSeekBar.setOnSeekBarChangeListener(this);
        saveButton.setOnClickListener(v -> fetchSaveWorkArea());
        // The map reports back to this activity through onMapReady, OnMarkerDrag and OnException.
        multiMapView.setupMultiMapView(getSupportFragmentManager(), true, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so location events posted while the screen
        // is hidden are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void showWorkArea() {
        // The radius label is updated even before any centre exists.
        radiusText.setText(getString(R.string.work_area_radius, radius));
        if (center != null) {
            // The save button is enabled only here, once a centre exists, and the marker and
            // circle are redrawn at the current centre and radius.
            saveButton.setEnabled(true);
            multiMapView.setMarkerWithCircle(center, R.layout.marker_work_area, radius);
        }
    }

    public void fetchSaveWorkArea() {
        HashMap<String, String> params = new HashMap<>();
        // Reads center, which is set only once a position is known. Values are sent as strings, so
        // a radius of 5 becomes "5".
        params.put("latitude", "" + center.latitude);
        params.put("longitude", "" + center.longitude);
        params.put("radius", "" + radius);
        getApiManager().postRequest(EndPoints.SaveWorkArea, new SaveWorkAreaListener(this), params);
    }

    /** The first position known, when there was none as the map got ready. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(Location location) {
        // Only the first event is used, so later fixes don't move an area that is already placed
        // or dragged.
        if (center == null) {
            centerOn(location);
        }
    }

    @Override
    public void onMapReady() {
        // If no position is known yet, the centre waits for onLocationEvent.
        Location location = j.e.a.a.b();
        if (location != null) {
            centerOn(location);
        }
    }

    public void centerOn(Location location) {
        center = new LatLng(location.getLatitude(), location.getLongitude());
        showWorkArea();
    }

    @Override
    public void OnException(String methodName, Exception e) {
        Log.e("WorkAreaSetterActivity", methodName, e);
    }

    @Override
    public void OnMarkerDrag(Marker marker) {
        // Moves the centre to the marker's current position and redraws the circle around it.
        center = marker.getPosition();
        showWorkArea();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives 1 km and progress 9 gives 10 km.
        radius = progress + 1;
        showWorkArea();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
