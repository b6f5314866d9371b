package com.ixromex.multiserviceoperator.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils {
    private final LocationManager locationManager;

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    public GpsUtils(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Tells the listener at once whether the device's GPS provider is switched on.
     */
    public void isGPSOn(OnGpsListener onGpsListener) {
        onGpsListener.gpsStatus(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
