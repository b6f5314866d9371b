// Stand-in for maps-utils' HeatmapTileProvider (and its Builder b_2); this map renders no tiles.
package j.n.d.a.c;

import java.util.Collection;

import com.google.android.gms.maps.model.TileProvider;

public class b implements TileProvider {

    public b(b_2 builder, Object unused) {
    }

    public static class b_2 {
        public Collection<c> a;
    }
}
