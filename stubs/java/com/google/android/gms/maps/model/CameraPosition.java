// Stand-in for Google Maps' CameraPosition: handed on to the route overlay, which reads nothing of it
// (the camera the map moved to is MapDelegate.camera).
package com.google.android.gms.maps.model;

public final class CameraPosition {
}
