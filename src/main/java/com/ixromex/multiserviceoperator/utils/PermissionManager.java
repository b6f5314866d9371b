package com.ixromex.multiserviceoperator.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public class PermissionManager {
    public static final int CAMERA_REQUEST = 333;

    /** True when the camera may be used; else asks for it when request is set. */
    public boolean isCameraPermission(boolean request, Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
        return false;
    }
}
