// Stand-in for Google Maps' Polyline.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final MapObject delegate;

    public Polyline(MapObject delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }

    /** A copy the caller may change. */
    public List<LatLng> getPoints() {
        return delegate.getPoints();
    }
}
