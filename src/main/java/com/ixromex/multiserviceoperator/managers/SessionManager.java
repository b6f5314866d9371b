/*
 * Small key-value store over one private preferences file. Every getter reads it and every setter
 * writes it at once; apply saves to disk in the background while the new value is visible
 * immediately. The stored driver JSON doubles as the login flag, so setDriverDetails signs in and
 * clearSession signs out. ApiManager reads the base URL and token from here on each request.
 */
package com.ixromex.multiserviceoperator.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.models.ModelDriverDetails;

/** The signed-in driver and the app's small settings, in SharedPreferences "session". */
public class SessionManager {
    private static final String BASE_URL = "base_url";
    private static final String DRIVER_DETAILS = "driver_details";
    private static final String CURRENCY = "currency";
    private static final String ONLINE = "online";
    private static final String CANCEL = "cancel";
    private static final String CHAT_COUNT = "chat_count";
    private static final String NOTIFICATION_COUNT = "notification_count";

    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public String getBaseUrl() {
        return preferences.getString(BASE_URL, "http://localhost:8080/");
    }

    public void setBaseUrl(String baseUrl) {
        // Adds a missing trailing slash so endpoint paths can be appended directly: a base ending
        // in api becomes api/, and one already ending in / is kept.
        preferences.edit().putString(BASE_URL, baseUrl.endsWith("/") ? baseUrl : baseUrl + "/").apply();
    }

    public ModelDriverDetails getDriverDetails() {
        String json = preferences.getString(DRIVER_DETAILS, null);
        // Parsed afresh on every call; null when nothing is stored.
        return json == null ? null : MainApplication.getgson().fromJson(json, ModelDriverDetails.class);
    }

    public void setDriverDetails(String json) {
        // A null json removes the key, which also makes isLoggedIn false.
        preferences.edit().putString(DRIVER_DETAILS, json).apply();
    }

    public boolean isLoggedIn() {
        return preferences.contains(DRIVER_DETAILS);
    }

    public String getCurrency() {
        return preferences.getString(CURRENCY, "");
    }

    public void setCurrency(String currency) {
        preferences.edit().putString(CURRENCY, currency).apply();
    }

    public boolean isOnline() {
        return preferences.getBoolean(ONLINE, false);
    }

    public void setOnline(boolean online) {
        preferences.edit().putBoolean(ONLINE, online).apply();
    }

    public void setCancel(String cancel) {
        preferences.edit().putString(CANCEL, cancel).apply();
    }

    public int getChatCount() {
        return preferences.getInt(CHAT_COUNT, 0);
    }

    public void setChatCount(int count) {
        preferences.edit().putInt(CHAT_COUNT, count).apply();
    }

    public int getNotificationCount() {
        return preferences.getInt(NOTIFICATION_COUNT, 0);
    }

    public void setNotificationCount(int count) {
        preferences.edit().putInt(NOTIFICATION_COUNT, count).apply();
    }

    /** Signs the driver out; the base URL setting stays. */
    public void clearSession() {
        String baseUrl = getBaseUrl();
        // The base URL is read first because clear wipes it. The editor runs clear before any put
        // in the same apply, whatever the call order, so the put survives.
        preferences.edit().clear().putString(BASE_URL, baseUrl).apply();
    }
}
