package app.meeting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.teldenix.thinkspace.R;

import app.conf.call.ConfCallUtil;

/** The host's waiting-room panel on the conference screen: admits everyone waiting at once. */
public class WaitingRoomPanel extends LinearLayout {
    public final Button btnAdmitAll;

    public WaitingRoomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnAdmitAll = new Button(context);
        btnAdmitAll.setText(R.string.zm_btn_admit_all);
        btnAdmitAll.setOnClickListener(new AdmitAllClickListener(this));
        addView(btnAdmitAll);
        update();
    }

    /** Shows the panel while the host or co-host can admit someone from the waiting room. */
    public void update() {
        setVisibility(ConfCallUtil.shouldAdmitFromWaitingRoom() ? VISIBLE : GONE);
    }
}
