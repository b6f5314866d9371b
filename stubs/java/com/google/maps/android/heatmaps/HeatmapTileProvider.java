// Stand-in for maps-utils' HeatmapTileProvider and its Builder; this map renders no tiles.
package com.google.maps.android.heatmaps;

import com.google.android.gms.maps.model.TileProvider;

import java.util.Collection;

public class HeatmapTileProvider implements TileProvider {

    /**
     * Keeps nothing from the builder, unlike maps-utils, which builds its tile data and settings
     * from it.
     */
    private HeatmapTileProvider(Builder builder) {
    }

    public static class Builder {
        private Collection<WeightedLatLng> data;

        public Builder weightedData(Collection<WeightedLatLng> val) {
            data = val;
            if (data.isEmpty()) {
                throw new IllegalArgumentException("No input points.");
            }
            return this;
        }

        public HeatmapTileProvider build() {
            if (data == null) {
                throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
            }
            return new HeatmapTileProvider(this);
        }
    }
}
