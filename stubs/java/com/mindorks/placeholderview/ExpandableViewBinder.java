// Stand-in for PlaceHolderView's ExpandableViewBinder: a ViewBinder that keeps an expanded state.
package com.mindorks.placeholderview;

public abstract class ExpandableViewBinder<T, V extends android.view.View> extends ViewBinder<T, V> {
    private boolean expanded;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean isParent, boolean isSingleTop) {
        // Drops isParent and isSingleTop, which the library's binder keeps.
        super(resolver, layoutId, nullable);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }

    public abstract void bindAnimation(int deviceWidth, int deviceHeight, V view);

    public abstract void bindChildPosition(int position);

    public abstract void bindParentPosition(int position);

    public abstract void bindCollapse(T resolver);

    public abstract void bindExpand(T resolver);

    public abstract void bindToggle(T resolver, V view);
}
