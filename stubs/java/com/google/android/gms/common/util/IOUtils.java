// Stand-in for Google Play services' IOUtils (copyStream).
package com.google.android.gms.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {
    /** Copies in to out, closing both when asked; returns the number of bytes copied. */
    public static long copyStream(InputStream in, OutputStream out, boolean closeStreams, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } finally {
            if (closeStreams) {
                in.close();
                out.close();
            }
        }
        return total;
    }
}
