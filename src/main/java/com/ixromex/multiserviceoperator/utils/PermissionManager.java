package com.ixromex.multiserviceoperator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public class PermissionManager {
    public static final int CAMERA_REQUEST = 333;
    public static final int LOCATION_REQUEST = 334;

    /** True when the camera may be used; else asks for it when request is set. */
    public boolean isCameraPermission(boolean request, Activity activity) {
        return isPermission(Manifest.permission.CAMERA, CAMERA_REQUEST, request, activity);
    }

    /** True when the precise location may be used; else asks for it when request is set. */
    public boolean isLocationPermission(boolean request, Activity activity) {
        return isPermission(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST, request, activity);
    }

    private boolean isPermission(String permission, int requestCode, boolean request, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }
}
