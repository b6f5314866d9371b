/*
 * Turns a broadcast push into a notification: a new NotificationStatusManager is built for each
 * broadcast, its public helpers are filled in by hand, and the intent's nine string extras are
 * passed on to createNotification. Because everything is built fresh inside onReceive, nothing
 * carries over from one push to the next.
 */
package com.ixromex.multiserviceoperator.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.ixromex.multiserviceoperator.R;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;
import com.ixromex.multiserviceoperator.managers.NotificationStatusManager;
import com.ixromex.multiserviceoperator.managers.PendingIntentmanager;
import com.ixromex.multiserviceoperator.managers.ProgressNotification;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.managers.ZNotificationManager;

import org.json.JSONException;

/**
 * Receives a push message (action com.ixromex.multiserviceoperator.PUSH) and hands its payload
 * to NotificationStatusManager.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // the manager shows its dialogs with this context, so it gets the app's theme
        NotificationStatusManager notificationStatusManager = new NotificationStatusManager(new ContextThemeWrapper(context, R.style.AppTheme));
        // All five helpers are set before the call below, so they are in place when
        // createNotification runs; each gets the plain context, not the themed wrapper.
        notificationStatusManager.activityStatesManager = new ActivityStatesManager();
        notificationStatusManager.sessionManager = new SessionManager(context);
        notificationStatusManager.pendingIntentmanager = new PendingIntentmanager(context);
        notificationStatusManager.progressNotification = new ProgressNotification(context);
        notificationStatusManager.zNotificationManager = new ZNotificationManager(context);
        try {
            // getStringExtra gives null for an extra the push did not carry, and that null is
            // passed on unchanged.
            notificationStatusManager.createNotification(intent.getStringExtra("title"), intent.getStringExtra("message"),
                    intent.getStringExtra("image"), intent.getStringExtra("type"), intent.getStringExtra("segment_type"),
                    intent.getStringExtra("data"), intent.getStringExtra("screen"), intent.getStringExtra("message_id"),
                    intent.getStringExtra("order_status"));
        } catch (JSONException e) {
            // A JSONException from createNotification is only logged and the push ends there; the
            // "" + turns a null message into the text null, which Log.e accepts.
            Log.e("PushMessageReceiver", "" + e.getMessage());
        }
    }
}
