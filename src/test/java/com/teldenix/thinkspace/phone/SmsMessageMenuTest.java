/*
 * Opens the SMS conversation fragment in a test activity and checks two things: the long-press
 * menu of a message, and the picker for the number a new SMS is sent from. The conversation helper
 * adds two messages to the fragment's adapter and lays the list out. As the tests use them, child
 * 1 of the message list holds m1 and child 2 holds m2. Menu items are read and clicked through the
 * dialog's list adapter, and resend is checked on message API fields that record each request. The
 * account manager's APIs, current number and direct numbers are reset after each test.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.sip.server.IPBXMessageAPI;
import com.zipow.videobox.sip.server.IPBXMessageDataAPI;
import com.zipow.videobox.sip.server.IPBXMessageSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import app.chat.session.CheckableItem;
import app.chat.session.SmsFragment;
import app.core.client.call.pbx.PBXAccountManager;
import app.meeting.ui.RoundListDialog;

/** The menu of a message in an SMS conversation, and the number a new SMS goes from; hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class SmsMessageMenuTest {

    /**
     * A fixed epoch in milliseconds keeps message times the same on every run; the reply comes 60
     * 000 ms, one minute, later.
     */
    private static final long T0 = 1_700_000_000_000L;

    private SimpleActivity activity;
    private SmsFragment fragment;

    @After
    public void noPhoneSystem() {
        PBXAccountManager manager = PBXAccountManager.getInstance();
        manager.messageAPI = null;
        manager.messageDataAPI = null;
        manager.currentNumber = null;
        manager.directNumbers.clear();
    }

    private void open(Bundle args) {
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                SmsFragment.class.getName(), args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SmsFragment) activity.getSupportFragmentManager().findFragmentByTag(SmsFragment.class.getName());
    }

    /** Session s1 with a question received and the user's reply. */
    private void openConversation() {
        Bundle args = new Bundle();
        args.putString(SmsFragment.ARG_SESSION_ID, "s1");
        open(args);
        // Adding messages to the adapter makes no rows by itself; layout() notifies the adapter
        // and lays the list out so the long presses find children.
        fragment.adapter.addMessages(new ArrayList<>(Arrays.asList(
                PhoneViews.smsMessage("m1", "14155550106", 1, T0, "Are you free at 5?"),
                PhoneViews.smsMessage("m2", "14155550100", 2, T0 + 60_000L, "Yes"))), true);
        layout();
    }

    private void layout() {
        // notifyDataSetChanged before the layout pass makes the list rebuild its rows from the
        // adapter's current items.
        fragment.adapter.notifyDataSetChanged();
        PhoneViews.layOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Long-presses the list's row and returns the menu that opens. */
    private AlertDialog longPress(int row) {
        // The long click must be handled or the assert fails; the menu it opens is then the latest
        // AlertDialog.
        assertTrue(fragment.messageList.getChildAt(row).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String label(AlertDialog menu, int index) {
        return menu.getListView().getAdapter().getItem(index).toString();
    }

    @Test
    public void deleteInTheMenuOfAReceivedMessageRemovesIt() {
        openConversation();

        AlertDialog menu = longPress(1);
        // A received message can't be sent again: Delete only.
        assertEquals(1, menu.getListView().getAdapter().getCount());
        assertEquals(activity.getString(R.string.zm_sip_delete_item_61381), label(menu, 0));
        // Clicking item 0, Delete, removes m1 from the adapter's items, and layout() then rebuilds
        // the rows.
        shadowOf(menu).clickOnItem(0);
        layout();

        assertEquals(1, fragment.adapter.items.size());
        assertEquals("m2", fragment.adapter.items.get(0).messageId);
        // Two children remain for one item: child 0, which is not a message, and the row of m2,
        // whose first child shows Yes.
        assertEquals(2, fragment.messageList.getChildCount());
        assertEquals("Yes", ((TextView) ((ViewGroup) fragment.messageList.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void resendOfTheUsersMessageGoesToTheMessageApiByItsSessionAndTracksItAgain() {
        IPBXMessageDataAPI data = new IPBXMessageDataAPI();
        // The session is registered under s1, the id the conversation is opened with.
        data.sessions.put("s1", new IPBXMessageSession());
        IPBXMessageAPI api = new IPBXMessageAPI();
        api.a = 1; // the phone system's native API is there
        PBXAccountManager.getInstance().messageDataAPI = data;
        PBXAccountManager.getInstance().messageAPI = api;
        openConversation();
        assertTrue(fragment.pendingMessageIds.isEmpty());

        AlertDialog menu = longPress(2);
        assertEquals(activity.getString(R.string.zm_sip_sms_resend), label(menu, 0));
        shadowOf(menu).clickOnItem(0);
        layout();

        assertEquals(1, api.resendRequests.size());
        // The request carries the session id s1 and the message id m2 in its second and third
        // places.
        assertArrayEquals(new String[]{"", "s1", "m2"}, api.resendRequests.get(0));
        assertEquals("s1", PBXAccountManager.getInstance().currentNumber);
        // Resending keeps two items instead of adding a copy, and puts the message id back into
        // the pending set.
        assertEquals(2, fragment.adapter.items.size());
        assertTrue(fragment.pendingMessageIds.contains("m2"));
    }

    @Test
    public void choosingTheSecondDirectNumberChecksItAloneAndTheTitleShowsIt() {
        PBXAccountManager.getInstance().directNumbers.addAll(Arrays.asList("14155550100", "14155550177"));
        // An empty Bundle gives no session id, which opens a new SMS; its from line shows the
        // first direct number.
        open(new Bundle());
        TextView from = activity.findViewById(R.id.smsFromNumber);
        assertEquals(View.VISIBLE, from.getVisibility());
        assertEquals(activity.getString(R.string.zm_sip_sms_from_number, "14155550100"), from.getText().toString());

        from.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoundListDialog dialog = (RoundListDialog) ShadowDialog.getLatestDialog();
        // Picks position 1, the second number, with id 1 and no row view.
        dialog.listView.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        ListAdapter numbers = fragment.optionsPanel.optionsAdapter;
        assertFalse(((CheckableItem) numbers.getItem(0)).checked);
        assertTrue(((CheckableItem) numbers.getItem(1)).checked);
        // Once a number is chosen, the dialog is closed, and the from line and title are checked
        // against the new choice.
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.zm_sip_sms_from_number, "14155550177"), from.getText().toString());
        assertEquals(activity.getString(R.string.zm_sip_title_new_sms_117773), fragment.titleText.getText().toString());
    }
}
