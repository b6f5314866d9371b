// Stand-in for Google Maps' TileProvider (this map renders no tiles).
package com.google.android.gms.maps.model;

public interface TileProvider {
}
