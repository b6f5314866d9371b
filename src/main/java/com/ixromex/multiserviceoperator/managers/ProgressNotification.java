package com.ixromex.multiserviceoperator.managers;

import android.content.Context;

/**
 * Injected into NotificationStatusManager; the download progress itself is shown by
 * ZNotificationManager.simpleProgressnotification.
 */
public class ProgressNotification {

    public Context mContext;

    public ProgressNotification(Context context) {
        this.mContext = context;
    }
}
