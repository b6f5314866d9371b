// Stand-in for the Google Maps wrapper that hands a camera-move listener to the map.
package j.n.a.b.i;

public final class m_2 {
    private final b.OnCameraMoveListener listener;

    public m_2(b.OnCameraMoveListener listener) {
        this.listener = listener;
    }

    public void onCameraMove() {
        listener.onCameraMove();
    }
}
