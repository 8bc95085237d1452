package app.meeting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.ConfMgr;

/** The conference screen's waiting-room panel: shown while I wait in the waiting room. */
public class WaitingRoomPanel extends LinearLayout {
    public WaitingRoomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the panel while the conference holds me in the waiting room (silent mode). */
    public void update() {
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        setVisibility(confContext != null && confContext.inSilentMode() ? VISIBLE : GONE);
    }
}
