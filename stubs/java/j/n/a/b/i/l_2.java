// Stand-in for the Google Maps wrapper that hands a map-loaded callback to the map.
package j.n.a.b.i;

public final class l_2 {
    private final b.OnMapLoadedCallback callback;

    public l_2(b.OnMapLoadedCallback callback) {
        this.callback = callback;
    }

    public void onMapLoaded() {
        callback.onMapLoaded();
    }
}
