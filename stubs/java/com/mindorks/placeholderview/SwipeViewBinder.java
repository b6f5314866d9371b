// Stand-in for PlaceHolderView's SwipeViewBinder: a ViewBinder of a swipeable card (the swipe
// callbacks are declared; nothing here swipes).
package com.mindorks.placeholderview;

public abstract class SwipeViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        P extends SwipePlaceHolderView.SwipeOption, Q extends SwipeDecor> extends ViewBinder<T, V> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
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
