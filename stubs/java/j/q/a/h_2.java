// Stand-in for PlaceHolderView's FrameView: the frame a swipe card is bound to.
package j.q.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public h_2(Context context) {
        super(context);
    }
}
