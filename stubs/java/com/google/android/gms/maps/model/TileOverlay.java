// Stand-in for Google Maps' TileOverlay (this map renders no tiles).
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final MapObject delegate;

    public TileOverlay(MapObject delegate) {
        this.delegate = delegate;
    }

    public void remove() {
        delegate.remove();
    }
}
