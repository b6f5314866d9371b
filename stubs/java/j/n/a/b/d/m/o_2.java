// Stand-in for the Google Play services helpers the app calls: Preconditions.checkState (m) and
// IOUtils.copyStream (p).
package j.n.a.b.d.m;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class o_2 {
    public static void m(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Copies in to out, closing both when asked; returns the number of bytes copied. */
    public static long p(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } finally {
            if (close) {
                in.close();
                out.close();
            }
        }
        return total;
    }
}
