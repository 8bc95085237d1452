/*
 * Handles a tap on a saved-meeting row in a JoinConfView.e_2 dialog. The meeting's a value is
 * copied into the outer JoinConfView: into o when MeetingTextUtils sees a URL, and otherwise into
 * a_4. The matching type is passed to d. Focus then moves to b_3 with the caret at its end.
 */
package app.meeting.ui;

import android.view.View;
import android.widget.EditText;

import com.zipow.videobox.CmmSavedMeeting;
import com.zipow.videobox.view.JoinConfView;

import app.ui.text.MeetingTextUtils;

public class SavedMeetingClickListener implements View.OnClickListener {
    public final CmmSavedMeeting meeting;
    public final JoinConfView.e_2 dialog;
    public SavedMeetingClickListener(final JoinConfView.e_2 dialog, final CmmSavedMeeting meeting) {
        this.dialog = dialog;
        this.meeting = meeting;
    }

    @Override
    public void onClick(View eventView) {
        // The listener must be the join view's SavedMeetingCallback, or the cast throws.
        JoinConfView.e_2.a listener = dialog.a;
        if (listener != null) {
            JoinConfView.SavedMeetingCallback callback = (JoinConfView.SavedMeetingCallback) listener;
            if (meeting != null) {
                // Type 1 goes with a URL in o and type 0 with a value in a_4.
                String number = meeting.a;
                JoinConfView joinConfView;
                int type;
                if (MeetingTextUtils.isUrl(number)) {
                    callback.this$0.o.setText(number);
                    joinConfView = callback.this$0;
                    type = 1;
                } else {
                    callback.this$0.a_4.setText(number);
                    joinConfView = callback.this$0;
                    type = 0;
                }
                joinConfView.d(type);
                callback.this$0.b_3.requestFocus();
                EditText editText = callback.this$0.b_3;
                editText.setSelection(editText.length());
            }
        }
        // The dialog is dismissed even when there is no listener or no meeting.
        dialog.dismiss();
    }
}
