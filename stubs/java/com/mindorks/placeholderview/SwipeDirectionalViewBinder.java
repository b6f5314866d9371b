// Stand-in for PlaceHolderView's SwipeDirectionalViewBinder: a SwipeViewBinder with directions.
package com.mindorks.placeholderview;

public abstract class SwipeDirectionalViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        P extends SwipeDirectionalView.SwipeDirectionalOption, Q extends SwipeDecor>
        extends SwipeViewBinder<T, V, P, Q> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeInDirectional(SwipeDirection direction);

    public abstract void bindSwipeOutDirectional(SwipeDirection direction);

    public abstract void bindSwipeTouch(float xStart, float yStart, float xCurrent, float yCurrent);

    public abstract void bindSwipingDirection(SwipeDirection direction);
}
