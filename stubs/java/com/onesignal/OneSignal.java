// Stand-in for the push service's SDK entry point (OneSignal): hands out this device's push ids.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class OneSignal {
    private static final String USER_ID = UUID.randomUUID().toString();

    /** Receives the push ids. */
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    /** Hands this installation's generated id to the handler on the main thread. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.idsAvailable(USER_ID, null));
    }
}
