// Stand-in for the push service's SDK entry point (OneSignal): hands out this device's push ids.
package j.u;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class j2 {
    private static final String USER_ID = UUID.randomUUID().toString();

    /** Receives the push ids (IdsAvailableHandler). */
    public interface n_2 {
        void a(String userId, String registrationId);
    }

    /** Hands this installation's generated id to the handler on the main thread. */
    public static void idsAvailable(n_2 handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.a(USER_ID, null));
    }
}
