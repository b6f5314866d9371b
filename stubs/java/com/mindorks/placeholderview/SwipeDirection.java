// Stand-in for PlaceHolderView's SwipeDirection (the parameter type of the directional callbacks).
package com.mindorks.placeholderview;

public enum SwipeDirection {
}
