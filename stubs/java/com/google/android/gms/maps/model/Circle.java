// Stand-in for Google Maps' Circle.
package com.google.android.gms.maps.model;

public final class Circle {
    private final MapObject delegate;

    public Circle(MapObject delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }
}
