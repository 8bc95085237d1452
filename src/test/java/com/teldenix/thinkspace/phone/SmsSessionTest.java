/*
 * Opens SmsFragment on the existing session "s1", puts a page of history straight into its adapter
 * and checks the rows the message list lays out: a SmsTimeView header before a run of messages and
 * a PbxSmsTextItemView for each message. open() goes in a fixed order (build activity, idle, find
 * fragment, add messages, notify, lay out, idle) so the list is filled and measured before any
 * child is read. The tests then check the grouping flag set on each message and the set of ids
 * still waiting to be sent.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.sip.sms.PbxSmsTextItemView;
import com.zipow.videobox.view.sip.sms.SmsTimeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.session.LastMessage;
import app.chat.session.SmsFragment;

/** An SMS conversation of the phone system, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class SmsSessionTest {

    /**
     * Fixed base time in milliseconds that the tests add offsets to: 60_000L is one minute later
     * and 600_000L is ten minutes.
     */
    private static final long T0 = 1_700_000_000_000L;

    private SimpleActivity activity;
    private SmsFragment fragment;

    private void open(List<LastMessage> messages) {
        Bundle args = new Bundle();
        args.putString(SmsFragment.ARG_SESSION_ID, "s1");
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                SmsFragment.class.getName(), args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SmsFragment) activity.getSupportFragmentManager().findFragmentByTag(SmsFragment.class.getName());
        // Newest first, as a page of history arrives.
        fragment.adapter.addMessages(new ArrayList<>(messages), true);
        // The list only rebinds after being told its data changed; layOut then creates the row
        // views that getChildAt reads.
        fragment.adapter.notifyDataSetChanged();
        PhoneViews.layOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowText(int index) {
        // Works only for message rows, which must be a ViewGroup with a TextView as first child;
        // on a header index the casts can fail.
        return ((TextView) ((ViewGroup) fragment.messageList.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    @Test
    public void twoMessagesFromOneNumberShowUnderOneTimeHeaderTheSecondGrouped() {
        LastMessage first = PhoneViews.smsMessage("m1", "+1 (415) 555-0106", 1, T0, "Are you free at 5?");
        LastMessage second = PhoneViews.smsMessage("m2", "14155550106", 1, T0 + 60_000L, "Call me");
        // Given newest first, yet the list still shows first above second.
        open(Arrays.asList(second, first));

        // One minute apart, both messages fall under one header: the header at 0 and the rows at 1
        // and 2.
        assertEquals(3, fragment.messageList.getChildCount());
        assertTrue(fragment.messageList.getChildAt(0) instanceof SmsTimeView);
        assertTrue(fragment.messageList.getChildAt(1) instanceof PbxSmsTextItemView);
        assertEquals("Are you free at 5?", rowText(1));
        assertEquals("Call me", rowText(2));
        assertFalse(first.isGrouped);
        // Same number once blanks, brackets and dashes are stripped.
        assertTrue(second.isGrouped);
    }

    @Test
    public void aReplyTenMinutesLaterGetsItsOwnHeaderAndIsTrackedUntilSent() {
        LastMessage question = PhoneViews.smsMessage("m1", "14155550106", 1, T0, "Are you free at 5?");
        LastMessage reply = PhoneViews.smsMessage("m2", "14155550100", 2, T0 + 600_000L, "Yes");
        reply.sendStatus = 0;
        open(Arrays.asList(question, reply));

        // Ten minutes apart, the reply gets its own header: header, question, header at 2, reply
        // at 3.
        assertEquals(4, fragment.messageList.getChildCount());
        assertTrue(fragment.messageList.getChildAt(2) instanceof SmsTimeView);
        assertEquals("Yes", rowText(3));
        assertFalse(reply.isGrouped);
        // With its send status set to 0 the reply's id is kept in pendingMessageIds, and it is the
        // only id there.
        assertEquals(1, fragment.pendingMessageIds.size());
        assertTrue(fragment.pendingMessageIds.contains("m2"));
    }
}
