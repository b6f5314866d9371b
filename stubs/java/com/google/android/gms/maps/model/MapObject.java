// Stand-in for the delegates of Google Maps' markers, polylines, circles, polygons and tile
// overlays: one thing kept on the in-memory map, in the map's list for its kind.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MapObject {
    private final List<MapObject> owner;
    public final Object options;
    public LatLng position;
    public float rotation;
    private final List<LatLng> points;

    public MapObject(List<MapObject> owner, Object options, LatLng position, List<LatLng> points) {
        this.owner = owner;
        this.options = options;
        this.position = position;
        this.points = points == null ? null : new ArrayList<>(points);
        owner.add(this);
    }

    public void remove() {
        owner.remove(this);
    }

    /** A copy the caller may change. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
