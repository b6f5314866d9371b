package app.setup.callbacks;

import com.ixromex.multiserviceoperator.activity.segmentsetup.SegmentSetupActivity$8;
import com.ixromex.multiserviceoperator.common.OnOkListener;

/**
 * Finishes the segment setup activity when OK is pressed.
 */
public final class SetupOkFinishListener implements OnOkListener {

    public final SegmentSetupActivity$8 activity;

    public SetupOkFinishListener(SegmentSetupActivity$8 activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // Pressing OK always closes the setup screen; nothing else is touched here.
        activity.this$0.finish();
    }
}
