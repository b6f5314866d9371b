// Stand-in for maps-utils' WeightedLatLng: a heat-map point (this map renders no heat map).
package com.google.maps.android.heatmaps;

import com.google.android.gms.maps.model.LatLng;

public class WeightedLatLng {

    public WeightedLatLng(LatLng latLng) {
    }
}
