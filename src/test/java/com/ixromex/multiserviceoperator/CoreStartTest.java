/*
 * Drives MainActivity under Robolectric against the test backend that setUp installs. The first
 * test signs in through the demo dialog, grants location so LocationService starts, feeds a GPS
 * fix, and then an ONLINE_OFFLINE push must take the driver offline, have sent the fix and stop
 * the service. The second throws an uncaught exception on a thread, then expects the next start to
 * show the saved report once in a CRASH dialog instead of the login dialog and to share it through
 * a chooser. Backend replies arrive asynchronously, so each step waits for a condition before
 * asserting.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixromex.multiserviceoperator.activity.MainActivity;
import com.ixromex.multiserviceoperator.common.LocationService;
import com.ixromex.multiserviceoperator.common.MainApplication;
import com.ixromex.multiserviceoperator.dialogs.CrashBottomDialog;
import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.ixromex.multiserviceoperator.utils.PermissionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import android.widget.EditText;
import android.widget.TextView;

/** The app's start: sign-in through the demo dialog, location while online, the saved crash report. */
@RunWith(RobolectricTestRunner.class)
public class CoreStartTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Points the app at the test backend before each test; TestSupport.backend() later reports
        // what it received.
        TestSupport.useBackend(context);
    }

    @Test
    public void signedInDriverIsTrackedUntilAnOfflinePush() {
        // setup() runs create, start and resume, so the activity's start work begins here.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ConfigurationManager configuration = new ConfigurationManager(context);
        // Waits until the configuration answer has been stored, seen as three wallet packages,
        // before touching the dialog.
        TestSupport.waitFor(() -> configuration.getDriverWalletPackages().size() == 3);
        DemoLoginDialog dialog = (DemoLoginDialog) activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN");
        // playerId is filled asynchronously; clicking login before it is set would send no
        // player_id, which the assert below checks.
        TestSupport.waitFor(() -> dialog.playerId != null);

        ((EditText) dialog.getView().findViewById(R.id.phone_edt)).setText("5550100");
        dialog.getView().findViewById(R.id.login_button).performClick();
        SessionManager session = new SessionManager(context);
        // Sign-in is asynchronous; isLoggedIn turns true once the demo-login answer is stored.
        TestSupport.waitFor(session::isLoggedIn);

        assertEquals(dialog.playerId, TestSupport.backend().lastParams("api/driver/demo-login").get("player_id"));
        assertEquals("5550100", TestSupport.backend().lastParams("api/driver/demo-login").get("phone"));
        assertEquals("token-1", session.getDriverDetails().getData().getAccess_token());
        assertEquals("USD", session.getCurrency());
        // Both the local session flag and the backend's record must show the driver online after
        // sign-in.
        assertTrue(session.isOnline() && TestSupport.backend().driverOnline());
        // The dialog goes away on its own after sign-in; the permission request is checked only
        // once it is gone.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN") == null);

        // the host asks the user, who grants the location
        assertEquals(PermissionManager.LOCATION_REQUEST, shadowOf(activity).getLastRequestedPermission().requestCode);
        // No service may start while the location permission is still missing.
        assertNull(shadowOf(context).getNextStartedService());
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow only records the permission request, so after granting, the result is
        // delivered to the activity by hand.
        activity.onRequestPermissionsResult(PermissionManager.LOCATION_REQUEST,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant alone must start LocationService; its intent is reused to build the service
        // with the same extras.
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
        // Only create() runs, so the service is built but onStartCommand is never called.
        ServiceController<LocationService> location = Robolectric.buildService(LocationService.class, service).create();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.61);
        fix.setLongitude(77.2);
        // The shadow LocationManager hands the fix to registered listeners; idling the main looper
        // then runs whatever they posted.
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28.61, j.e.a.a.b().getLatitude(), 0);

        // A push of type ONLINE_OFFLINE with empty fields is enough to switch the driver offline.
        TestSupport.push(context, "ONLINE_OFFLINE", "", "", "");
        TestSupport.waitFor(() -> !session.isOnline());
        assertFalse(TestSupport.backend().driverOnline());
        // The location call must have carried the simulated fix as text, 28.61 and 77.2.
        assertEquals("28.61", TestSupport.backend().lastParams("api/driver/location").get("latitude"));
        assertEquals("77.2", TestSupport.backend().lastParams("api/driver/location").get("longitude"));
        // Going offline must also stop the tracking service.
        assertEquals(LocationService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        // Destroyed explicitly so neither the service nor the activity lingers into the next test.
        location.destroy();
        controller.destroy();
        j.e.a.a.setLastLocation(null);
    }

    @Test
    public void savedCrashIsShownOnceAndShared() throws InterruptedException {
        TestSupport.signIn(context);
        // The handler the app installed when Robolectric created it
        Thread crashing = new Thread(() -> { throw new IllegalStateException("boom"); });
        crashing.setUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        crashing.start();
        // join waits until the thread has died and its handler has run, so the report exists
        // before the activity starts.
        crashing.join();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The crash dialog appears only after start, hence the wait before looking it up.
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CRASH") != null);
        CrashBottomDialog dialog = (CrashBottomDialog) activity.getSupportFragmentManager().findFragmentByTag("CRASH");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DEMO_LOGIN"));
        // Once shown, the saved report is gone, so a later start would not show it again.
        assertNull(MainApplication.getSavedCrash(context));
        assertTrue(((TextView) dialog.getView().findViewById(R.id.crash_text)).getText().toString().contains("boom"));

        dialog.getView().findViewById(R.id.share_button).performClick();
        // Share opens a chooser; the real send intent is nested in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Throwable.toString gives java.lang.IllegalStateException: boom, so contains matches the
        // shorter text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("IllegalStateException: boom"));
    }
}
