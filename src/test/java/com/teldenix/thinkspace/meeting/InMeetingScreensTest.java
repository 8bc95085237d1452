/*
 * Robolectric tests of whole in-meeting screens, all driven through the `ConfMgr` singleton.
 * `joinMeeting` sets up a connected meeting with self as node 1, and tests add users, flags and
 * managers before building `ConfActivity` or `SimpleActivity`. They then show menus and dialogs,
 * tap rows and buttons, and check either what is on screen or what the screens wrote back to
 * `ConfMgr`: `userCmds` pairs, `expelledJids`, `videoObj.leader` or the raised-hand set.
 * `findList` and `pickRow` reach a dialog's `ListView` through its window to tap rows.
 * `endMeeting` clears every field and static the tests touch.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.TestViews;
import com.zipow.videobox.AddrBookSetNumberActivity;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.InMeetingSettingsActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmAttentionTrackMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfChatMessage;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.InterpretationMgr;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.ZoomRaiseHandInWebinar;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.confapp.meeting.confhelper.BOComponent;
import com.zipow.videobox.confapp.meeting.PromoteOrDowngradeItem;
import com.zipow.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.util.ZMConfUtil;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.view.ConfChatItemView;
import com.zipow.videobox.view.InviteLocalContactsListView;
import com.zipow.videobox.view.LocalContactItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.chat.thread.AttendeeDowngradeDialog;
import app.chat.thread.AttendeeMenuDialog;
import app.chat.thread.ContactsFragment;
import app.chat.thread.MakeHostDialog;
import app.chat.thread.PrivateChatHelper;
import app.chat.thread.UserActionDialog;
import app.meeting.dialogs.ExpelAttendeeDialog;
import app.meeting.ui.AttendeeItem;
import app.meeting.ui.ChatMessageItem;
import app.meeting.ui.ChatMessageListAdapter;
import app.chat.thread.MeetingSettingsFragment;
import app.meeting.ui.ContactEmails;
import app.meeting.ui.InviteContactsAdapter;
import app.meeting.ui.MeetingInfo;
import app.meeting.ui.MeetingMoreTip;
import app.meeting.ui.MessageTipDialog;
import app.meeting.ui.ScheduleItemComparator;
import app.meeting.ui.ScheduleListAdapter;
import app.meeting.ui.UserListAdapter;
import app.meeting.ui.UserStatus;
import app.meeting.ui.WaitingListItem;
import app.meeting.ui.WebinarAttendeeAdapter;
import app.meeting.ui.WebinarAttendeeItem;
import app.meeting.ui.tip.bo.BOLeaveTypes;
import app.util.widget.AlertDialog2;
import app.util.widget.ListItem;

/** The in-meeting screens, on the meeting state a running meeting would hand the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingScreensTest {

    /**
     * Singleton shared by every test in the JVM, so all setup written into it is undone in
     * `endMeeting`.
     */
    private final ConfMgr meeting = ConfMgr.getInstance();

    /**
     * Resets every field the tests set, including the statics `ZMConfUtil.qaBuddies` and the two
     * `BOUtil` flags. Those are not part of `ConfMgr` but persist across tests all the same.
     */
    @After
    public void endMeeting() {
        meeting.confConnected = false;
        meeting.myself = null;
        meeting.confContext = null;
        meeting.confDataHelper = null;
        meeting.confStatus = null;
        meeting.audioObj = null;
        meeting.users.clear();
        meeting.usersOnHold.clear();
        meeting.userCmds.clear();
        meeting.expelledJids.clear();
        meeting.chatMessages.clear();
        meeting.unreadChatMessages.clear();
        meeting.videoObj = null;
        meeting.raiseHandAPIObj = null;
        meeting.interpretationObj = null;
        meeting.recordMgr = null;
        meeting.shareObj = null;
        meeting.attentionTrackAPI = null;
        ZMConfUtil.qaBuddies.clear();
        BOUtil.inBOMeeting = false;
        BOUtil.inBOController = false;
    }

    /**
     * Drains the main looper so queued fragment transactions, dialog dismissals and posted clicks
     * have run before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives each user a fresh, empty audio status object rather than leaving the field unset.
     */
    private static CmmUser user(int nodeId, String name) {
        CmmUser user = new CmmUser();
        user.nodeId = nodeId;
        user.screenName = name;
        user.audioStatus = new ConfAppProtos.CmmAudioStatus();
        return user;
    }

    /** A meeting with myself in it, joined with computer audio. */
    private CmmUser joinMeeting(boolean host) {
        // Self is always node 1. The host flag is written to both the user and `confStatus` so the
        // two agree.
        CmmUser me = user(1, "Me");
        me.host = host;
        // `confConnected` is what the ended-meeting test sets back to `false` to make More close
        // itself.
        meeting.confConnected = true;
        meeting.myself = me;
        meeting.users.put(1L, me);
        meeting.confContext = new CmmConfContext();
        meeting.confDataHelper = new ConfDataHelper();
        meeting.confStatus = new CmmConfStatus();
        meeting.confStatus.host = host;
        meeting.audioObj = new AudioSessionMgr();
        return me;
    }

    /** A meeting-layer screen (the SDK's SimpleActivity) showing the given fragment class. */
    private static SimpleActivity screen(String fragmentClass) {
        return Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                fragmentClass, null)).setup().get();
    }

    /** Shows the adapter in a list on the screen and lays its rows out. */
    private static ListView showList(SimpleActivity activity, android.widget.ListAdapter adapter) {
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Shows More with an empty argument bundle under its class-name tag and drains the looper so
     * the tip's views exist when returned.
     */
    private static MeetingMoreTip showMoreTip(FragmentManager fm) {
        MeetingMoreTip tip = new MeetingMoreTip();
        tip.setArguments(new Bundle());
        tip.show(fm, MeetingMoreTip.class.getName());
        idle();
        return tip;
    }

    /**
     * A host meeting with no extra state, used to check the host's default panel set.
     */
    @Test
    public void hostSeesTheMoreMenuItemsAndOpensMeetingSettings() {
        joinMeeting(true);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MeetingMoreTip tip = showMoreTip(fm);

        assertTrue(MeetingMoreTip.isShown(fm));
        assertEquals(View.VISIBLE, tip.meetingSettingsPanel.getVisibility());
        assertEquals("Meeting settings", tip.meetingSettingsText.getText().toString());
        assertEquals(View.VISIBLE, tip.unreadMessagePanel.getVisibility());
        assertEquals("Chat", tip.unreadMessageText.getText().toString());
        assertEquals(View.VISIBLE, tip.disconnectAudioPanel.getVisibility());
        // A host raises no hand, claims no host role and, without a recording service, records nothing.
        assertEquals(View.GONE, tip.handActionPanel.getVisibility());
        assertEquals(View.GONE, tip.claimHostPanel.getVisibility());
        assertEquals(View.GONE, tip.recordPanel.getVisibility());

        // Tapping the settings text both starts `InMeetingSettingsActivity` and closes the tip.
        tip.meetingSettingsText.performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InMeetingSettingsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(!MeetingMoreTip.isShown(fm));
    }

    /**
     * The same default meeting as the host test but with `host` false, so the panel set differs
     * only by role.
     */
    @Test
    public void attendeeSeesTheMoreMenuItemsOfAnAttendee() {
        joinMeeting(false);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        MeetingMoreTip tip = showMoreTip(activity.getSupportFragmentManager());

        assertEquals(View.VISIBLE, tip.handActionPanel.getVisibility());
        assertEquals(activity.getString(com.teldenix.thinkspace.R.string.zm_btn_raise_hand),
                tip.handActionText.getText().toString());
        assertEquals(View.VISIBLE, tip.hideNoVideoPanel.getVisibility());
        assertEquals(View.VISIBLE, tip.showJoinLeaveTipPanel.getVisibility());
        assertEquals(View.VISIBLE, tip.unreadMessagePanel.getVisibility());
        // Sending no video, the attendee has nothing to hide; meeting settings and recording are the host's.
        assertEquals(View.GONE, tip.hideMyVideoPanel.getVisibility());
        assertEquals(View.GONE, tip.meetingSettingsPanel.getVisibility());
        assertEquals(View.GONE, tip.recordPanel.getVisibility());
    }

    @Test
    public void attendeeRaisesAHandAndARaisedHandOffersLowerHand() {
        CmmUser me = joinMeeting(false);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MeetingMoreTip tip = showMoreTip(fm);

        // The tap records one command pair; its second value, 1, is self's node id.
        tip.handActionText.performClick();
        assertArrayEquals(new long[]{36, 1}, meeting.userCmds.get(0));

        // Setting `raiseHand` alone does not change the label. `refreshIfShown` re-reads the state
        // while the tip is up, and the looper has to run before the text changes.
        me.raiseHand = true;
        MeetingMoreTip.refreshIfShown(fm);
        idle();
        assertEquals(activity.getString(com.teldenix.thinkspace.R.string.zm_btn_lower_hand),
                tip.handActionText.getText().toString());
    }

    /**
     * Each flag set below is expected to add one panel. The first, video sending, makes the
     * hide-my-video panel appear where the previous test without it found the panel gone.
     */
    @Test
    public void attendeeIsOfferedTheMoreItemsTheMeetingsStateCallsForAndEndsAllRooms() {
        CmmUser me = joinMeeting(false);
        me.videoStatus = new ConfAppProtos.CmmVideoStatus();
        me.videoStatus.sending = true;
        meeting.audioObj.originalSoundChangable = ZMPolicyDataHelper.BooleanQueryResult.of(true);
        meeting.interpretationObj = new InterpretationMgr();
        meeting.interpretationObj.enabled = true;
        meeting.interpretationObj.started = true;
        meeting.confContext.closedCaptionOn = true;
        BOUtil.inBOMeeting = true;
        BOUtil.inBOController = true;
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        // The activity gets a `BOComponent` so that the end-all tap has somewhere to store
        // `leaveType`, which the test then reads.
        activity.mBOComponent = new BOComponent();
        MeetingMoreTip tip = showMoreTip(activity.getSupportFragmentManager());

        for (View item : new View[]{tip.hideMyVideoPanel, tip.originalSoundPanel, tip.languageInterpretationView,
                tip.viewFullTranscriptPanel, tip.endAllBOPanel}) {
            assertEquals(View.VISIBLE, item.getVisibility());
        }
        tip.endAllBOButton.performClick();
        assertEquals(Integer.valueOf(BOLeaveTypes.BO_TYPE_END_ALL_BO), activity.mBOComponent.leaveType);
    }

    @Test
    public void moreMenuClosesWhenTheMeetingHasEnded() {
        // A host meeting is shown first, then disconnected, so the tip is known to have been open
        // before the refresh.
        joinMeeting(true);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MeetingMoreTip tip = showMoreTip(fm);

        // With `confConnected` false, `refreshIfShown` is expected to dismiss the tip rather than
        // redraw it.
        meeting.confConnected = false;
        MeetingMoreTip.refreshIfShown(fm);
        idle();
        assertTrue(!MeetingMoreTip.isShown(fm));
    }

    @Test
    public void waitingRoomListsTwoUsersAndAdmitsOne() {
        joinMeeting(true);
        CmmConfContext context = meeting.confContext;
        // Silent-mode support and waiting-list-upon-entry are switched on for this meeting before
        // any rows are built.
        context.meetingSupportSilentMode = true;
        context.waitingListUponEntry = true;
        CmmUser asha = user(7, "Asha");
        CmmUser ravi = user(9, "Ravi");
        // Each waiting user must be in both `users` and `usersOnHold`. The adapter is expected to
        // list only users that are still on hold.
        for (CmmUser waiting : new CmmUser[]{asha, ravi}) {
            meeting.users.put((long) waiting.nodeId, waiting);
            meeting.usersOnHold.add((long) waiting.nodeId);
        }
        SimpleActivity activity = screen(Fragment.class.getName());
        UserListAdapter adapter = new UserListAdapter(activity);
        adapter.updateItem(asha, new WaitingListItem(asha), 0);
        adapter.updateItem(ravi, new WaitingListItem(ravi), 0);

        ListView list = showList(activity, adapter);
        // Rows follow the order of the `updateItem` calls, so child 1 is node 9.
        assertEquals(2, list.getChildCount());
        View raviRow = list.getChildAt(1);
        assertEquals("Ravi", ((TextView) raviRow.findViewById(com.teldenix.thinkspace.R.id.txtScreenName)).getText().toString());
        Button admit = raviRow.findViewById(com.teldenix.thinkspace.R.id.btnAdmin);
        assertEquals(View.VISIBLE, admit.getVisibility());
        assertEquals("Admit", admit.getText().toString());

        // Exactly one command is recorded, pairing a command code with the admitted node 9.
        admit.performClick();
        assertEquals(1, meeting.userCmds.size());
        assertArrayEquals(new long[]{43, 9}, meeting.userCmds.get(0));
    }

    /**
     * `updateItem` re-checks `usersOnHold` on every call. Once node 7 leaves the set, a second
     * call for the same user removes its row, leaving a count of 0.
     */
    @Test
    public void waitingRoomDropsAUserWhoIsNoLongerOnHold() {
        joinMeeting(true);
        CmmUser asha = user(7, "Asha");
        meeting.users.put(7L, asha);
        meeting.usersOnHold.add(7L);
        SimpleActivity activity = screen(Fragment.class.getName());
        UserListAdapter adapter = new UserListAdapter(activity);
        adapter.updateItem(asha, new WaitingListItem(asha), 0);

        meeting.usersOnHold.remove(7L);
        adapter.updateItem(asha, new WaitingListItem(asha), 0);
        assertEquals(0, adapter.getCount());
    }

    /**
     * Builds a contact with one display name and one primary email, the two fields the invite
     * adapter reads.
     */
    private static ContactEmails contact(String name, String email) {
        ContactEmails contact = new ContactEmails();
        contact.displayName = name;
        contact.primaryEmail = email;
        return contact;
    }

    @Test
    public void inviteListOffersContactMatchingThenListsTheMatchingContacts() {
        SimpleActivity activity = screen(ContactsFragment.class.getName());
        ContactsFragment contacts = (ContactsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ContactsFragment.class.getName());
        InviteLocalContactsListView contactsView = new InviteLocalContactsListView(activity);
        // The view holds the `ContactsFragment`, which the enable button uses to start the next
        // activity.
        contactsView.fragment = contacts;
        InviteContactsAdapter adapter = new InviteContactsAdapter(activity, contactsView);
        adapter.contacts.add(contact("Asha Rao", "asha@example.com"));
        adapter.contacts.add(contact("Ravi Kumar", "ravi@example.com"));

        // Until contacts are matched, the list holds only the row that offers it.
        ListView list = showList(activity, adapter);
        // The single row carries `btnEnable`. Tapping it starts `AddrBookSetNumberActivity`.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(com.teldenix.thinkspace.R.id.btnEnable).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddrBookSetNumberActivity.class.getName(), started.getComponent().getClassName());

        // After turning on `showAddrBook` and filtering on `"ravi"`, only one of the two contacts
        // matches. `notifyDataSetChanged` plus a fresh measure and layout are needed for the
        // `ListView` to rebuild its children.
        adapter.showAddrBook = true;
        adapter.filterItems("ravi");
        adapter.notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof LocalContactItemView);
        // `b` answers the email of an item. Past the single filtered item, `getItem(1)` answers
        // `null`.
        assertEquals("ravi@example.com", adapter.b(adapter.getItem(0)));
        assertNull(adapter.getItem(1));
    }

    /**
     * Builds a schedule entry from topic, meeting number and start time in milliseconds.
     */
    private static MeetingInfo meeting(String topic, long number, long startTime) {
        MeetingInfo meeting = new MeetingInfo();
        meeting.topic = topic;
        meeting.meetingNumber = number;
        meeting.startTime = startTime;
        return meeting;
    }

    /**
     * Reads the text of the `TextView` with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Meetings are added out of order: start times 1.9e12, then 1.8e12, then 0 for the one with
     * `extendMeetingType` 1. After sorting, that one comes first, then 1.8e12 (Physics) before
     * 1.9e12 (Chemistry). Numbers are shown in groups, so 5551234567 becomes "555 123 4567".
     */
    @Test
    public void scheduleListShowsThePersonalMeetingFirstThenMeetingsByTimeAndOpensItsSettings() {
        SimpleActivity activity = screen(Fragment.class.getName());
        ScheduleListAdapter adapter = new ScheduleListAdapter(activity);
        adapter.addItem(meeting("Chemistry doubts", 987654321L, 1_900_000_000_000L));
        adapter.addItem(meeting("Physics revision", 123456789L, 1_800_000_000_000L));
        MeetingInfo personal = meeting("My personal meeting", 5551234567L, 0L);
        personal.extendMeetingType = 1;
        adapter.addItem(personal);
        // `ScheduleItemComparator` is given the adapter and sorts `adapter.items` in place before
        // the list is shown.
        Collections.sort(adapter.items, new ScheduleItemComparator(adapter));

        ListView list = showList(activity, adapter);
        assertEquals(3, list.getChildCount());
        View personalRow = list.getChildAt(0);
        assertEquals("555 123 4567", text(personalRow, com.teldenix.thinkspace.R.id.txtMeetingNo));
        assertEquals("Start", text(personalRow, com.teldenix.thinkspace.R.id.btnStart));
        View physics = list.getChildAt(1);
        assertEquals("Physics revision", text(physics, com.teldenix.thinkspace.R.id.txtTopic));
        assertEquals("Meeting ID: 123 456 789", text(physics, com.teldenix.thinkspace.R.id.txtMeetingId));
        assertEquals("Chemistry doubts", text(list.getChildAt(2), com.teldenix.thinkspace.R.id.txtTopic));

        // Edit on the first row starts `SimpleActivity` hosting `MeetingSettingsFragment`, named
        // in the `EXTRA_FRAGMENT` extra.
        personalRow.findViewById(com.teldenix.thinkspace.R.id.btnEdit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingSettingsFragment.class.getName(), started.getStringExtra(SimpleActivity.EXTRA_FRAGMENT));
    }

    /**
     * No sort is applied here, so rows stay in added order. A webinar's number gets the "Webinar
     * ID: " prefix. A non-native calendar event shows a string resource in place of an id and
     * hides Start.
     */
    @Test
    public void scheduleListLabelsWebinarsAndCalendarEventsApart() {
        SimpleActivity activity = screen(Fragment.class.getName());
        ScheduleListAdapter adapter = new ScheduleListAdapter(activity);
        MeetingInfo webinar = meeting("Open day webinar", 123456789L, 1_800_000_000_000L);
        webinar.isWebinar = true;
        MeetingInfo calendarEvent = meeting("Parents' evening", 0L, 1_900_000_000_000L);
        calendarEvent.nativeMeeting = false;
        adapter.addItem(webinar);
        adapter.addItem(calendarEvent);

        ListView list = showList(activity, adapter);
        assertEquals("Webinar ID: 123 456 789", text(list.getChildAt(0), com.teldenix.thinkspace.R.id.txtMeetingId));
        View eventRow = list.getChildAt(1);
        assertEquals(activity.getString(com.teldenix.thinkspace.R.string.zm_description_not_zoom_meeting_63007),
                text(eventRow, com.teldenix.thinkspace.R.id.txtMeetingId));
        assertEquals(View.GONE, eventRow.findViewById(com.teldenix.thinkspace.R.id.btnStart).getVisibility());
    }

    /**
     * Collects each item's label in adapter order, casting every item to `ListItem`.
     */
    private static java.util.List<String> labels(ListAdapter menu) {
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < menu.getCount(); i++) {
            labels.add(((ListItem) menu.getItem(i)).getLabel());
        }
        return labels;
    }

    /**
     * The share status of 2 and attention tracking being on are both set up before either row is
     * bound.
     */
    @Test
    public void duringAShareWithAttentionTrackingOnlyTheInattentiveAttendeesRowShowsTheAttentionIcon() {
        joinMeeting(true);
        meeting.shareObj = new ShareSessionMgr();
        meeting.shareObj.shareStatus = 2;
        meeting.attentionTrackAPI = new CmmAttentionTrackMgr();
        meeting.attentionTrackAPI.confAttentionTrackEnabled = true;
        CmmUser asha = user(7, "Asha");
        asha.inAttentionMode = true;
        CmmUser ravi = user(9, "Ravi");

        android.content.Context context = RuntimeEnvironment.getApplication();
        // `bindView` builds a row without a parent or list. The user with `inAttentionMode` set
        // gets an `INVISIBLE` icon, and the other user gets a `VISIBLE` one.
        assertEquals(View.INVISIBLE, new AttendeeItem(asha).bindView(context, null)
                .findViewById(com.teldenix.thinkspace.R.id.imgAttention).getVisibility());
        assertEquals(View.VISIBLE, new AttendeeItem(ravi).bindView(context, null)
                .findViewById(com.teldenix.thinkspace.R.id.imgAttention).getVisibility());
    }

    @Test
    public void webinarAttendeeListTakesOnlyTheAttendeeWhoMayTalk() {
        // In this webinar list, only a user with `viewOnlyUserCanTalk` set is expected to be
        // admitted.
        joinMeeting(true);
        CmmUser asha = user(7, "Asha");
        asha.viewOnlyUserCanTalk = true;
        CmmUser ravi = user(9, "Ravi");
        WebinarAttendeeAdapter adapter = new WebinarAttendeeAdapter(RuntimeEnvironment.getApplication());

        // Both users go through `updateOrAdd`, but only the one whose `viewOnlyUserCanTalk` is set
        // is kept, so the count is 1.
        adapter.updateOrAdd(asha, new WebinarAttendeeItem(asha), 0);
        adapter.updateOrAdd(ravi, new WebinarAttendeeItem(ravi), 0);

        assertEquals(1, adapter.getCount());
        assertEquals("Asha", ((TextView) adapter.getView(0, null, null)
                .findViewById(com.teldenix.thinkspace.R.id.txtName)).getText().toString());
    }

    @Test
    public void hostOpensTheMenuOfOneAttendeeAndRemovesThem() {
        joinMeeting(true);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The item is built from name, jid, node id 7 and a last value of 0.
        AttendeeItem asha = new AttendeeItem("Asha", "asha@xmpp", 7, 0);

        assertTrue(AttendeeMenuDialog.showAttendeeMenu(fm, asha));
        idle();
        AttendeeMenuDialog menu = AttendeeMenuDialog.findMenuFragment(fm);
        // Four labels in this order; Remove is row 3.
        assertEquals(java.util.Arrays.asList("Chat", "Promote to panelist", "Rename", "Remove"), labels(menu.adapter));

        // Tapping the last row, Remove, asks first; OK expels Asha by her jid.
        AlertDialog2 menuDialog = (AlertDialog2) menu.getDialog();
        // The dialog does not expose its `ListView`, so `findList` searches the window's view
        // tree. `performItemClick` gets the row view, position 3 and id 3.
        ListView rows = findList(menuDialog.getWindow().getDecorView());
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        idle();
        ExpelAttendeeDialog confirm = (ExpelAttendeeDialog) fm.findFragmentByTag(ExpelAttendeeDialog.class.getName());
        ((AlertDialog2) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(java.util.Collections.singletonList("asha@xmpp"), meeting.expelledJids);
    }

    /** A webinar host's menu for Asha, a view-only attendee who talks, with her hand raised. */
    private AttendeeMenuDialog openAshasWebinarMenu(FragmentManager fm) {
        joinMeeting(true);
        meeting.confContext.webinar = true;
        meeting.confContext.mmrSupportViewOnlyClient = true;
        meeting.confContext.meetingItem = MeetingInfoProtos.MeetingInfoProto.newBuilder().build();
        meeting.raiseHandAPIObj = new ZoomRaiseHandInWebinar();
        meeting.raiseHandAPIObj.raisedHands.add("asha@xmpp");
        AttendeeItem asha = new AttendeeItem("Asha", "asha@xmpp", 7, 0);
        asha.selected = true;
        asha.active = true;
        assertTrue(AttendeeMenuDialog.showAttendeeMenu(fm, asha));
        idle();
        return AttendeeMenuDialog.findMenuFragment(fm);
    }

    /**
     * Finds the dialog's list and taps the given row, passing the same number as position and id,
     * then drains the looper.
     */
    private static void pickRow(android.app.Dialog dialog, int row) {
        ListView rows = findList(dialog.getWindow().getDecorView());
        rows.performItemClick(rows.getChildAt(row), row, row);
        idle();
    }

    @Test
    public void webinarHostIsOfferedTalkAndHandItemsForAViewOnlyAttendeeAndLowersTheHand() {
        FragmentManager fm = Robolectric.buildActivity(ConfActivity.class).setup().get().getSupportFragmentManager();
        AttendeeMenuDialog menu = openAshasWebinarMenu(fm);
        // Seven labels, with the talk and hand items ahead of the four a plain meeting offers. Row
        // 2 is "Lower hand".
        assertEquals(java.util.Arrays.asList("Ask to unmute", "Disable talking", "Lower hand", "Chat",
                "Promote to panelist", "Rename", "Remove"), labels(menu.adapter));
        pickRow(menu.getDialog(), 2);
        // Lowering the hand removes the jid from the raised-hand set.
        assertTrue(meeting.raiseHandAPIObj.raisedHands.isEmpty());
    }

    @Test
    public void webinarHostDisablesTalkingForAnAttendeeWhoCanTalk() {
        FragmentManager fm = Robolectric.buildActivity(ConfActivity.class).setup().get().getSupportFragmentManager();
        // Registering a buddy under node 7 that can already talk makes row 1 act on that state.
        ZoomQABuddy buddy = new ZoomQABuddy();
        buddy.attendeeCanTalk = true;
        ZMConfUtil.qaBuddies.put(7L, buddy);
        pickRow(openAshasWebinarMenu(fm).getDialog(), 1);
        // Picking row 1 records one command pair for node 7.
        assertArrayEquals(new long[]{29, 7}, meeting.userCmds.get(0));
    }

    @Test
    public void attendeeMenuOffersOthersOnlyChatAndNothingForOneself() {
        // Self joins as an attendee here, so the menus below are an attendee's menus, not a
        // host's.
        joinMeeting(false);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();

        AttendeeItem me = new AttendeeItem("Me", "me@xmpp", 1, 0);
        // For a self entry, `showAttendeeMenu` answers `false` and no menu fragment is added.
        me.selfEntry = true;
        assertFalse(AttendeeMenuDialog.showAttendeeMenu(fm, me));
        idle();
        assertNull(AttendeeMenuDialog.findMenuFragment(fm));

        assertTrue(AttendeeMenuDialog.showAttendeeMenu(fm, new AttendeeItem("Ravi", "ravi@xmpp", 9, 0)));
        idle();
        // An attendee's menu for someone else holds only "Chat".
        assertEquals(java.util.Collections.singletonList("Chat"), labels(AttendeeMenuDialog.findMenuFragment(fm).adapter));
    }

    /**
     * Depth-first search of the view tree that answers the first `ListView` found, or `null` when
     * the tree holds none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageTipShowsItsTextUntilItsButtonIsTapped() {
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MessageTipDialog tip = new MessageTipDialog();
        Bundle args = new Bundle();
        args.putString("message", "Your host has muted everyone");
        args.putString("button", "Got it");
        tip.setArguments(args);
        tip.show(fm, MessageTipDialog.class.getName());
        idle();

        View content = tip.getTip();
        // With no `"title"` argument, the title view is gone. The message and button text come
        // from the `"message"` and `"button"` arguments.
        assertEquals(View.GONE, content.findViewById(com.teldenix.thinkspace.R.id.txtTitle).getVisibility());
        assertEquals("Your host has muted everyone", text(content, com.teldenix.thinkspace.R.id.txtMessage));
        assertEquals("Got it", tip.buttonView.getText().toString());

        // Tapping the button dismisses the tip, so it is gone from the fragment manager after the
        // looper runs.
        tip.buttonView.performClick();
        idle();
        assertNull(fm.findFragmentByTag(MessageTipDialog.class.getName()));
    }

    /** Opens Ravi's actions; answers their labels. */
    private static java.util.List<String> openRavisActions(FragmentManager fm) {
        // `showForUser` takes node id 9. The labels come back in adapter order, so callers can use
        // `indexOf` to get the row position to tap.
        assertTrue(UserActionDialog.showForUser(fm, 9));
        idle();
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (UserActionDialog.ActionItem item : UserActionDialog.findDialog(fm).adapter.items) {
            labels.add(item.label);
        }
        return labels;
    }

    /**
     * Taps a row of the action dialog currently found in the fragment manager.
     */
    private static void pickAction(FragmentManager fm, int row) {
        pickRow(UserActionDialog.findDialog(fm).getDialog(), row);
    }

    /** The meeting screen of a host with Asha and Ravi in the meeting. */
    private ConfActivity hostWithAshaAndRavi() {
        // Both users are added before the activity is built, with node ids 7 and 9 as map keys.
        joinMeeting(true);
        meeting.users.put(7L, user(7, "Asha"));
        meeting.users.put(9L, user(9, "Ravi"));
        return Robolectric.buildActivity(ConfActivity.class).setup().get();
    }

    @Test
    public void hostMutesOneOfTwoParticipantsFromTheirActions() {
        FragmentManager fm = hostWithAshaAndRavi().getSupportFragmentManager();
        // A host in a plain meeting gets five actions. Row 0 is "Mute".
        assertEquals(java.util.Arrays.asList("Mute", "Chat", "Make host", "Rename", "Remove"), openRavisActions(fm));

        pickAction(fm, 0);
        // One command pair is recorded for node 9.
        assertEquals(1, meeting.userCmds.size());
        assertArrayEquals(new long[]{47, 9}, meeting.userCmds.get(0));
    }

    @Test
    public void hostIsOfferedTheActionsTheMeetingsStateCallsForAndSpotlightsAVideo() {
        FragmentManager fm = hostWithAshaAndRavi().getSupportFragmentManager();
        // These flags are set after the activity exists but before the menu opens. The menu reads
        // the meeting state at the moment it opens.
        meeting.confContext.webinar = true;
        meeting.confContext.meetingSupportSilentMode = true;
        meeting.confContext.bindTelephoneUserEnable = true;
        meeting.videoObj = new VideoSessionMgr();
        meeting.users.get(7L).pureCallInUser = true;
        CmmUser ravi = meeting.users.get(9L);
        ravi.noAudioClientUser = true;
        ravi.clientCapability = 8;
        ravi.canRecord = true;
        ravi.videoCanMuteByHost = true;
        ravi.videoStatus = new ConfAppProtos.CmmVideoStatus();
        ravi.videoStatus.sending = true;

        java.util.List<String> actions = openRavisActions(fm);
        // `containsAll` checks that these six actions are present, not where they appear. Their
        // positions are taken with `indexOf` instead.
        assertTrue(actions.containsAll(java.util.Arrays.asList("Spotlight video", "Stop video", "Merge audio",
                "Forbid record", "Put on hold", "Change role to attendee")));
        pickAction(fm, actions.indexOf("Spotlight video"));
        // Spotlighting stores node 9 as the video leader.
        assertEquals(Long.valueOf(9), meeting.videoObj.leader);
    }

    @Test
    public void webinarHostChangesAPanelistsRoleToAttendeeThroughTheOpenDowngradeScreen() {
        FragmentManager fm = hostWithAshaAndRavi().getSupportFragmentManager();
        meeting.confContext.webinar = true;
        // The downgrade screen must already be open, because the action hands its item to this
        // screen's `downgradeCallback`, which here only collects it.
        AttendeeDowngradeDialog downgradeScreen = new AttendeeDowngradeDialog();
        java.util.List<PromoteOrDowngradeItem> asked = new java.util.ArrayList<>();
        downgradeScreen.downgradeCallback = asked::add;
        downgradeScreen.show(fm, AttendeeDowngradeDialog.class.getName());
        idle();

        pickAction(fm, openRavisActions(fm).indexOf("Change role to attendee"));
        assertEquals(1, asked.size());
        // The item carries node 9, the name "Ravi" and type 2.
        assertEquals(9, asked.get(0).attendee.nodeId);
        assertEquals("Ravi", asked.get(0).attendee.name);
        assertEquals(2, asked.get(0).type);
    }

    @Test
    public void hostStartsPausesAndStopsTheCloudRecordingFromMore() {
        joinMeeting(true);
        meeting.recordMgr = new RecordMgr();
        // Both flags are set so that More offers the start button and then the pause and stop
        // controls.
        meeting.recordMgr.canStartCMR = true;
        meeting.recordMgr.canControlCMR = true;
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        MeetingMoreTip tip = showMoreTip(fm);
        assertEquals(View.VISIBLE, tip.startRecordButton.getVisibility());

        // Start closes More, so the next assertions need a newly shown tip.
        tip.startRecordButton.performClick();
        idle();
        // Starting closes More; opened again, it shows the recording.
        tip = showMoreTip(fm);
        assertEquals(View.GONE, tip.startRecordButton.getVisibility());
        assertEquals(activity.getString(com.teldenix.thinkspace.R.string.zm_record_status_recording),
                tip.recordStatusText.getText().toString());

        // Pause updates the status text once `refreshIfShown` re-reads the recording state.
        tip.pauseRecordButton.performClick();
        MeetingMoreTip.refreshIfShown(fm);
        assertEquals(activity.getString(com.teldenix.thinkspace.R.string.zm_record_status_paused),
                tip.recordStatusText.getText().toString());

        // Stop is tapped only as it is seen: shown whole, as wide as pause beside it.
        assertTrue(tip.stopRecordButton.isShown() && tip.stopRecordButton.getWidth() > 0);
        assertEquals(tip.pauseRecordButton.getWidth(), tip.stopRecordButton.getWidth());
        tip.stopRecordButton.performClick();
        idle();
        ((AlertDialog2) ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag(
                app.meeting.dialogs.RecordStopDialog.class.getName())).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // More opened again offers to record anew.
        assertEquals(View.VISIBLE, showMoreTip(fm).startRecordButton.getVisibility());
    }

    @Test
    public void hostMakesAParticipantHostOnceConfirmed() {
        ConfActivity activity = hostWithAshaAndRavi();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The action is located by its string resource, not a literal, and then by its position in
        // the label list.
        String makeHost = activity.getString(com.teldenix.thinkspace.R.string.zm_mi_make_host);
        pickAction(fm, openRavisActions(fm).indexOf(makeHost));

        AlertDialog2 confirm = (AlertDialog2) ((MakeHostDialog) fm.findFragmentByTag(MakeHostDialog.class.getName()))
                .getDialog();
        // The confirmation text is the resource formatted with the participant's name. No command
        // is recorded until OK is tapped, and OK records one pair for node 9.
        assertTrue(TestViews.shows(confirm.getWindow().getDecorView(),
                activity.getString(com.teldenix.thinkspace.R.string.zm_alert_change_host_confirm, "Ravi")));
        assertTrue(meeting.userCmds.isEmpty());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, meeting.userCmds.size());
        assertArrayEquals(new long[]{31, 9}, meeting.userCmds.get(0));
    }

    /**
     * Builds a chat item from id, text and chat type. `addOrReplaceItem` matches items by id.
     */
    private static ChatMessageItem message(String id, String content, int chatType) {
        ChatMessageItem message = new ChatMessageItem();
        message.messageId = id;
        message.content = content;
        message.chatType = chatType;
        return message;
    }

    @Test
    public void meetingChatListKeepsAnEditedMessageInItsPlace() {
        SimpleActivity activity = screen(Fragment.class.getName());
        ChatMessageListAdapter adapter = new ChatMessageListAdapter(activity);
        adapter.addOrReplaceItem(message("m1", "Hello everyone", 0));
        adapter.addOrReplaceItem(message("m2", "Can you share the notes?", 1));
        // Reusing id `"m1"` replaces the first message in place rather than appending, so the
        // count stays 2 and the edit stays at index 0.
        adapter.addOrReplaceItem(message("m1", "Hello everyone, welcome", 0));

        assertEquals(2, adapter.getCount());
        assertEquals("Hello everyone, welcome", ((ChatMessageItem) adapter.getItem(0)).content);
        ListView list = showList(activity, adapter);
        // The message with `chatType` 0 renders as a public item view, and the one with 1 as a
        // private item view.
        assertTrue(list.getChildAt(0) instanceof ConfChatItemView.ConfChatPublicItemView);
        assertTrue(list.getChildAt(1) instanceof ConfChatItemView.ConfChatPrivateItemView);
    }

    /** Hands the meeting a chat message (to everyone without a receiver); one from someone else comes unread. */
    private void chat(String id, CmmUser sender, CmmUser receiver, String content) {
        ConfChatMessage message = new ConfChatMessage();
        message.messageID = id;
        message.senderID = sender.nodeId;
        message.senderDisplayName = sender.screenName;
        // Receiver fields are set only when a receiver is given; otherwise the message is to
        // everyone.
        if (receiver != null) {
            message.receiverID = receiver.nodeId;
            message.receiverDisplayName = receiver.screenName;
        }
        message.messageContent = content;
        meeting.chatMessages.put(id, message);
        // A message is compared to self by object identity. Only messages from others are marked
        // unread.
        if (sender != meeting.myself) {
            meeting.unreadChatMessages.add(id);
        }
    }

    /** The meeting screen of a host whose meeting chat holds a public message of Asha's and a private talk with Ravi. */
    private ConfActivity hostWithAChat() {
        // This gives three messages: m1 public from node 7, m2 from self to node 9, and m3 from
        // node 9 to self. Two are unread (m1, m3), and one of those (m3) is from node 9.
        ConfActivity activity = hostWithAshaAndRavi();
        CmmUser ravi = meeting.users.get(9L);
        chat("m1", meeting.users.get(7L), null, "Hello everyone");
        chat("m2", meeting.myself, ravi, "Can you share the notes?");
        chat("m3", ravi, meeting.myself, "Sharing them now");
        return activity;
    }

    /** The chat page the activity started, built from its intent; answers its rows' texts. */
    private static java.util.List<String> openedChat(android.app.Activity activity) {
        // The started intent must name `PrivateChatHelper` as its fragment. The page is then built
        // from that same intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivateChatHelper.class.getName(), started.getStringExtra(SimpleActivity.EXTRA_FRAGMENT));
        SimpleActivity page = Robolectric.buildActivity(SimpleActivity.class, started).setup().get();
        idle();
        ListView list = findList(page.getWindow().getDecorView());
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's first child is read as the `TextView` holding its line.
            rows.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return rows;
    }

    @Test
    public void moreMenusChatShowsTheWholeMeetingChatAndReadsIt() {
        ConfActivity activity = hostWithAChat();
        MeetingMoreTip tip = showMoreTip(activity.getSupportFragmentManager());
        // "(2 new)" counts the two unread messages, m1 and m3.
        assertEquals("Chat (2 new)", tip.unreadMessageText.getText().toString());

        tip.unreadMessagePanel.performClick();
        assertEquals(java.util.Arrays.asList("Asha: Hello everyone", "Me to Ravi: Can you share the notes?",
                "Ravi to Me: Sharing them now"), openedChat(activity));
        // Opening the whole chat marks every message read, so the unread count drops to 0.
        assertEquals(0, meeting.getUnreadCount());
    }

    @Test
    public void participantsChatShowsOnlyTheTalkWithThemAndReadsIt() {
        ConfActivity activity = hostWithAChat();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Node 9 has one unread message, m3. The public m1 does not count toward it.
        assertEquals(1, new UserStatus(meeting.users.get(9L)).unreadChatCount);

        pickAction(fm, openRavisActions(fm).indexOf("Chat"));
        // Chat from the participant's actions lists only the two messages between self and node 9,
        // leaving out the public one, and then clears that user's unread count.
        assertEquals(java.util.Arrays.asList("Me to Ravi: Can you share the notes?", "Ravi to Me: Sharing them now"),
                openedChat(activity));
        assertEquals(0, new UserStatus(meeting.users.get(9L)).unreadChatCount);
    }

    @Test
    public void anAttendeeIsOfferedToRequestCameraControlWhileNoVideoSessionIsKnown() {
        // No `videoObj` is set, so the video manager stays `null` as `endMeeting` left it, while
        // camera control is supported and the user sends switchable video.
        joinMeeting(false);
        meeting.confContext.meetingSupportCameraControl = true;
        CmmUser ravi = user(9, "Ravi");
        ravi.supportSwitchCam = true;
        ravi.videoStatus = new ConfAppProtos.CmmVideoStatus();
        ravi.videoStatus.sending = true;
        ravi.videoStatus.source = true;
        meeting.users.put(9L, ravi);
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();

        assertTrue(openRavisActions(activity.getSupportFragmentManager())
                .contains(activity.getString(com.teldenix.thinkspace.R.string.zm_fecc_btn_request)));
    }
}
