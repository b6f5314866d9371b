/*
 * Sets up process-wide pieces at startup. It keeps one shared Gson for parsing API responses. It
 * installs a default uncaught-exception handler that saves the stack trace to the private "crash"
 * preferences before passing the crash on. It registers lifecycle callbacks that record each
 * activity's state in ActivityStatesManager by simple class name. getSavedCrash and
 * clearSavedCrash read and wipe that stored trace.
 */
package com.ixromex.multiserviceoperator.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ixromex.multiserviceoperator.managers.ActivityStatesManager;

public class MainApplication extends Application {
    /**
     * One instance for the whole app, which the listeners reach through getgson().
     */
    private static final Gson gson = new Gson();

    public static Gson getgson() {
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler that was already installed is kept, so the crash still reaches it after the
        // log is saved.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Kept for CrashBottomDialog on the next start
            getSharedPreferences("crash", MODE_PRIVATE).edit().putString("log", Log.getStackTraceString(throwable)).commit();
            // The trace is written with commit(), which blocks until stored, before this hands
            // over. With no earlier handler, nothing further is called.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        registerActivityLifecycleCallbacks(new StateCallbacks());
    }

    public static String getSavedCrash(Context context) {
        // Returns null when no crash has been stored since the last clear.
        return context.getSharedPreferences("crash", MODE_PRIVATE).getString("log", null);
    }

    public static void clearSavedCrash(Context context) {
        // Clears every key in the crash preferences, not only the log.
        context.getSharedPreferences("crash", MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * States are keyed by getSimpleName(), so two activity classes with the same simple name share
     * one entry. Started, stopped and save-state events are not recorded.
     */
    private static class StateCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityStatesManager.setActivityState(activity.getClass().getSimpleName(), "CREATED");
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ActivityStatesManager.setActivityState(activity.getClass().getSimpleName(), "RESUMED");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityStatesManager.setActivityState(activity.getClass().getSimpleName(), "PAUSED");
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStatesManager.setActivityState(activity.getClass().getSimpleName(), "DESTROYED");
        }
    }
}
