// Stand-in for PlaceHolderView's SwipeOption (a type argument of the swipe binders).
package j.q.a;

public class i_2 {
}
