package app.dialog.clicklisteners;

import com.ixromex.multiserviceoperator.dialogs.DemoLoginDialog;

import j.u.j2;

public final class PlayerIdListener implements j2.n_2 {
    public final DemoLoginDialog dialog;

    public PlayerIdListener(DemoLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(String playerId, String otherId) {
        // Stores only the first argument on the dialog. The second is ignored.
        this.dialog.playerId = playerId;
    }
}
