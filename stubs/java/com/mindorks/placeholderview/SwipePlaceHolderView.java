// Stand-in for PlaceHolderView's SwipePlaceHolderView, for its nested FrameView (the frame a swipe
// card is bound to) and SwipeOption (a type argument of the swipe binders).
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipePlaceHolderView {

    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    public static class SwipeOption {
    }
}
