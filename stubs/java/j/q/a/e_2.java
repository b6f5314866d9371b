// Stand-in for PlaceHolderView's SwipeDirection (the parameter type of the directional callbacks).
package j.q.a;

public enum e_2 {
}
