// Stand-in for Google Maps' Polygon (the app keeps no handle on the polygons it adds).
package com.google.android.gms.maps.model;

public final class Polygon {

    public Polygon(MapObject delegate) {
    }
}
