/*
 * Receives the push notification IDs from OneSignal and stores the player ID on the demo login
 * dialog; the second ID is ignored.
 */
package app.dialog.clicklisteners;

import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;

import com.onesignal.OneSignal;

public final class PlayerIdListener implements OneSignal.IdsAvailableHandler {
    public final DemoLoginDialog dialog;

    public PlayerIdListener(DemoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void idsAvailable(String playerId, String otherId) {
        dialog.playerId = playerId;
    }
}
