// Stand-in for PlaceHolderView's SwipeDirectionalOption (a type argument of the directional binders).
package j.q.a;

public class f_2 extends i_2 {
}
