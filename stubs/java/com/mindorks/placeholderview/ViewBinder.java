// Stand-in for PlaceHolderView's ViewBinder: binds one holder object to the views of its row
// layout. PlaceHolderView creates it and calls the bind methods.
package com.mindorks.placeholderview;

public abstract class ViewBinder<T, V extends android.view.View> {
    private T resolver;
    private final int layoutId;
    private final boolean nullable;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public boolean isNullable() {
        return nullable;
    }

    /** This list animates nothing. */
    public void setAnimationResolver(Object animationResolver) {
    }

    public abstract void resolveView(T resolver);

    public abstract void bindViews(T resolver, V view);

    public abstract void bindClick(T resolver, V view);

    public abstract void bindLongClick(T resolver, V view);

    public abstract void bindViewPosition(T resolver, int position);

    public abstract void recycleView();

    public abstract void unbind();
}
