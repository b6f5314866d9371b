// Stand-in for Google Maps' MapStyleOptions: the style JSON (this map renders nothing to style).
package com.google.android.gms.maps.model;

public final class MapStyleOptions {

    public MapStyleOptions(String json) {
    }
}
