/*
 * Base for bottom-sheet dialogs that call the backend. Each getter builds a new manager from the
 * dialog's context, so the getters work only while the dialog is attached. handleApiErroCode shows
 * the no-internet dialog.
 */
package com.ixromex.multiserviceoperator.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.androidnetworking.error.ANError;

/** Bottom dialogs that talk to the backend. */
public class BaseBottomDialouge extends BottomSheetDialogFragment {

    public ConfigurationManager getConfigurationManager() {
        // requireContext() throws if the fragment is not attached, so the same holds for all three
        // getters.
        return new ConfigurationManager(requireContext());
    }

    public SessionManager getSessionmanager() {
        return new SessionManager(requireContext());
    }

    public ApiManager getApiManager() {
        return new ApiManager(requireContext());
    }

    public void handleApiErroCode(ANError error, NoInternetbottomDialog.OnNoInternetConnectionListener onNoInternetConnectionListener) {
        // The error itself is not inspected. Each call shows NoInternetbottomDialog with the given
        // retry listener, under the tag NO_INTERNET.
        new NoInternetbottomDialog(onNoInternetConnectionListener).show(getParentFragmentManager(), "NO_INTERNET");
    }
}
