// Stand-in for PlaceHolderView's SwipeDirectionalView, for its nested SwipeDirectionalOption (a
// type argument of the directional binders).
package com.mindorks.placeholderview;

public class SwipeDirectionalView extends SwipePlaceHolderView {

    public static class SwipeDirectionalOption extends SwipeOption {
    }
}
