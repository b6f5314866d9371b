package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ixromex.multiserviceoperator.activity.MainActivity;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.EditText;
import android.widget.TextView;

/** The app's start: sign-in through the demo dialog, the saved crash report, the session. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.useBackend(context);
    }

    @Test
    public void startSignsDriverInThroughDemoLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConfigurationManager configuration = new ConfigurationManager(context);
        TestSupport.waitFor(() -> configuration.getDriverWalletPackages().size() == 3);
        DemoLoginDialog dialog = (DemoLoginDialog) activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN");
        TestSupport.waitFor(() -> dialog.playerId != null);

        ((EditText) dialog.getView().findViewById(R.id.phone_edt)).setText("5550100");
        dialog.getView().findViewById(R.id.login_button).performClick();
        SessionManager session = new SessionManager(context);
        TestSupport.waitFor(session::isLoggedIn);

        assertEquals(dialog.playerId, TestSupport.backend().lastParams("api/driver/demo-login").get("player_id"));
        assertEquals("5550100", TestSupport.backend().lastParams("api/driver/demo-login").get("phone"));
        assertEquals("token-1", session.getDriverDetails().getData().getAccess_token());
        assertEquals("USD", session.getCurrency());
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN") == null);
    }

    @Test
    public void savedCrashIsShownOnceAndShared() throws InterruptedException {
        TestSupport.signIn(context);
        // The handler the app installed when Robolectric created it
        Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
        crashing.setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        crashing.start();
        crashing.join();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CRASH") != null);
        CrashBottomDialog dialog = (CrashBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("CRASH");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN"));
        assertNull(MainApplication.getSavedCrash(context));
        assertTrue(((TextView) dialog.getView().findViewById(R.id.crash_text)).getText().toString().contains("boom"));

        dialog.getView().findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
    }

    @Test
    public void clearSessionSignsOutButKeepsTheServer() {
        TestSupport.signIn(context);
        SessionManager session = new SessionManager(context);
        String baseUrl = session.getBaseUrl();
        session.setOnline(true);
        session.setChatCount(3);

        session.clearSession();

        assertFalse(session.isLoggedIn());
        assertNull(session.getDriverDetails());
        assertFalse(session.isOnline());
        assertEquals(0, session.getChatCount());
        assertEquals(baseUrl, session.getBaseUrl());
    }
}
