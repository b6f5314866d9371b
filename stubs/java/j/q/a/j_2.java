// Stand-in for PlaceHolderView's SwipeViewBinder: a ViewBinder of a swipeable card (the swipe
// callbacks are declared; nothing here swipes).
package j.q.a;

public abstract class j_2<T, V extends h_2, P extends i_2, Q extends d_2> extends l_2<T, V> {

    public j_2(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeIn(T resolver);

    public abstract void bindSwipeInState();

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeOutState();

    public abstract void bindSwipeHead(T resolver);

    public abstract void bindSwipeView(V view);

    public abstract void bindSwipeCancelState();
}
