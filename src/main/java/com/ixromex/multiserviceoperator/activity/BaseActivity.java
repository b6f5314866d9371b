/*
 * Gives every screen built on it getters for the session, API and configuration managers, plus
 * ways to show a no-internet sheet, a blocking alert and a bottom alert sheet. Each getter builds
 * a new manager around this activity on every call, so no manager object is shared between
 * callers. Both sheets are shown as fragments through the support fragment manager under fixed
 * tags.
 */
package com.ixromex.multiserviceoperator.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixromex.multiserviceoperator.common.OnOkListener;
import com.ixromex.multiserviceoperator.dialogs.AlertBottonDialog;
import com.ixromex.multiserviceoperator.dialogs.NoInternetbottomDialog;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

/** What every screen shares: the managers and the three kinds of message. */
public class BaseActivity extends AppCompatActivity {

    public SessionManager getSessionManager() {
        return new SessionManager(this);
    }

    public ApiManager getApiManager() {
        return new ApiManager(this);
    }

    public ConfigurationManager getConfigurationManager() {
        return new ConfigurationManager(this);
    }

    /**
     * The listener's retry is what sends a request again; this method only shows the sheet under
     * the tag NO_INTERNET.
     */
    public void showNoInternetDialog(NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        new NoInternetbottomDialog(onNoInternetConnectionListener).show(getSupportFragmentManager(), "NO_INTERNET");
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so OK is the only way out. OK
     * runs onOkClick, which callers use either to finish the screen or to do nothing.
     */
    public void showErrorDialog(String message, OnOkListener onOkListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> onOkListener.onOkClick())
                .show();
    }

    public void showAlertBottomDialog(String message, AlertBottonDialog.OnAlertDialogDismissListener onAlertDialogDismissListener) {
        new AlertBottonDialog(message, onAlertDialogDismissListener).show(getSupportFragmentManager(), "ALERT");
    }
}
