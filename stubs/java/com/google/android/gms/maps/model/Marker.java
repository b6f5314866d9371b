// Stand-in for Google Maps' Marker.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MapObject delegate;

    public Marker(MapObject delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }

    public LatLng getPosition() {
        return delegate.position;
    }

    public void setPosition(LatLng position) {
        delegate.position = position;
    }

    public float getRotation() {
        return delegate.rotation;
    }

    public void setRotation(float rotation) {
        delegate.rotation = rotation;
    }
}
