// Stand-in for PlaceHolderView's list view: a vertical LinearLayout with one row per holder (no
// recycling). addView(holder) creates the holder's "$ViewBinder", inflates its layout and binds it.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class PlaceHolderView extends LinearLayout {

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addView(Object holder) {
        ViewBinder binder;
        try {
            binder = (ViewBinder) Class.forName(holder.getClass().getName() + "$ViewBinder")
                    .getConstructor(holder.getClass()).newInstance(holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No view binder for " + holder.getClass().getName(), e);
        }
        View row = LayoutInflater.from(getContext()).inflate(binder.getLayoutId(), this, false);
        super.addView(row);
        binder.bindViews(holder, row);
        binder.bindClick(holder, row);
        binder.bindLongClick(holder, row);
        binder.resolveView(holder);
    }
}
