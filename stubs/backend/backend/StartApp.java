// Start command of the app with the stand-in for its backend: Robolectric is the host, so the
// start is this JUnit class (not named *Test, so only -Dtest=StartApp runs it). It starts the
// backend stand-in, opens MainActivity with nobody signed in and prints what the screen shows.
package backend;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixromex.multiserviceoperator.TestSupport;
import com.ixromex.multiserviceoperator.activity.MainActivity;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.useBackend(app);
        System.out.println("Backend stand-in at " + TestSupport.backend().baseUrl());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> !new ConfigurationManager(app).getpaymentoption().isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Configuration loaded: " + new ConfigurationManager(app).getpaymentoption().size() + " payment options");
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment)) continue;
            Dialog dialog = ((DialogFragment) f).getDialog();
            System.out.println("== dialog " + f.getClass().getSimpleName() + (dialog != null && dialog.isShowing() ? " (shown)" : ""));
            if (dialog != null) print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println((v instanceof Button ? "[" + ((TextView) v).getText() + "]" : ((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
