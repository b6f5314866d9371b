// Stand-in for Google Maps' RuntimeRemoteException.
package j.n.a.b.i.h;

import android.os.RemoteException;

public final class m_2 extends RuntimeException {
    public m_2(RemoteException e) {
        super(e);
    }
}
