/*
 * Runs as an unbound service that listens to the GPS and network providers, every 3 seconds with
 * no minimum distance, on the main looper. Each live fix, and at start each provider's last known
 * fix, goes through onLocationChanged. That method posts the Location on the default EventBus,
 * where WorkAreaSetterActivity picks it up. onDestroy removes the updates.
 */
package com.ixromex.multiserviceoperator.common;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the device's location while the driver is online: each fix becomes the last location
 * (j.e.a.a) and is posted on the EventBus.
 */
public class LocationService extends Service implements LocationListener {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Without fine location permission the service registers for nothing and posts nothing,
        // though it keeps running.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : PROVIDERS) {
            Location last = locationManager.getLastKnownLocation(provider);
            // Replaying a cached fix gives subscribers a position before the first live update. A
            // provider with no cached fix is skipped here but still registered below.
            if (last != null) {
                onLocationChanged(last);
            }
            // 3000 ms minimum interval and 0 m minimum distance. Callbacks arrive on the main
            // thread, so EventBus MAIN subscribers get them without a thread switch.
            locationManager.requestLocationUpdates(provider, 3000, 0, this, Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        j.e.a.a.setLastLocation(location);
        EventBus.getDefault().post(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Stops the updates for this listener on both providers.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }
}
