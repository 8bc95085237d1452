/*
 * Drives ReportIssuesFragment's form: ticking issues enables Send, a brief is typed, and Send
 * files the report and closes the screen. The issue control comes from the ZmInMeetingReportMgr
 * singleton, so the screen's choices, brief and send count are read back from it directly.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.meeting.report.ZmInMeetingIssueCtrl;
import com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.thread.ReportIssuesFragment;

/** Reporting a participant: the issues ticked, a brief, sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportParticipantTest {
    @Test
    public void aReportNeedsAnIssueAndIsSent() {
        ZmInMeetingIssueCtrl form = ZmInMeetingReportMgr.getInstance().getIssueCtrl();
        // Counted from the current value, since the singleton's counter is not reset between
        // tests.
        int sentBefore = form.reportsSent;
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), ReportIssuesFragment.class.getName(), null)).setup().get();
        View send = activity.findViewById(R.id.btnSend);
        // Send stays disabled until an issue is ticked.
        assertFalse(send.isEnabled());

        activity.findViewById(R.id.ZMReportIssueItemShare).performClick();
        activity.findViewById(R.id.ZMReportIssueUninvited).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareTick).getVisibility());
        assertTrue(send.isEnabled());
        // Untaking one issue keeps the other.
        activity.findViewById(R.id.ZMReportIssueItemShare).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.shareTick).getVisibility());
        // With only the uninvited issue left, the chosen issues read 4.
        assertEquals(4, form.getChosenIssues());
        ((EditText) activity.findViewById(R.id.ZMReportIssueBrief)).setText("Joined twice under another name");
        assertEquals("Joined twice under another name", form.getMsgBrief().toString());

        send.performClick();
        // Drains posted work so the send and the finish have happened before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sentBefore + 1, form.reportsSent);
        assertTrue(activity.isFinishing());
    }
}
