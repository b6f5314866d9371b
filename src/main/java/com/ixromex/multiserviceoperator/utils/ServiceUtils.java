/*
 * Checks whether a service class is running by scanning the system's running-service list for its
 * fully qualified name; Integer.MAX_VALUE asks for the whole list, and no match gives false.
 */
package com.ixromex.multiserviceoperator.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceUtils {

    /**
     * True when the system lists a running service of this class.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
