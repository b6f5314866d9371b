// Stand-in for PlaceHolderView's SwipeDirectionalViewBinder: a SwipeViewBinder with directions.
package j.q.a;

public abstract class g_2<T, V extends h_2, P extends f_2, Q extends d_2> extends j_2<T, V, P, Q> {

    public g_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeInDirectional(e_2 direction);

    public abstract void bindSwipeOutDirectional(e_2 direction);

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);

    public abstract void bindSwipingDirection(e_2 direction);
}
