// Stand-in for PlaceHolderView's SwipeDecor (a type argument of the swipe binders).
package j.q.a;

public class d_2 {
}
