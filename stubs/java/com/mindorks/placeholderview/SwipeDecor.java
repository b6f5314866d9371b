// Stand-in for PlaceHolderView's SwipeDecor (a type argument of the swipe binders).
package com.mindorks.placeholderview;

public class SwipeDecor {
}
