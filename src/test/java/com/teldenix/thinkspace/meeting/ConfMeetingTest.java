/*
 * Exercises the meeting screens and conference events inside the SDK's ConfActivityNormal under
 * Robolectric, with meeting state set by hand on the ConfMgr singleton, the Mainboard and a few
 * static flags. Each test seeds that state, builds the activity, runs an event action, listener
 * callback or dialog, drains the main looper and reads the result: a dialog or toast found by tag,
 * the visible text of its window through texts, a panel's visibility, or flags such as
 * leaveRequested and userInputPassword on ConfMgr. The After method puts the shared fields back,
 * since these singletons outlive a test.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.conf.events.ConfActivityFinishAction;
import app.conf.events.ConfAppHolder;
import app.conf.events.ConfReadyAction;
import app.conf.events.ConfScreenNameAction;
import app.conf.events.ConfSilentModeAction;
import app.conf.events.ConfUIListener;
import app.conf.events.InvitationListener;
import app.conf.events.PasswordErrorAction;
import app.conf.events.SameUserStatusAction;
import app.conf.events.ToolbarHideTask;
import app.conf.events.UnmuteCheckAction;
import app.conf.events.WaitingRoomDialogAction;
import app.meeting.dialogs.NamePasswordDialog;
import app.meeting.dialogs.UnmuteDialog;
import app.meeting.dialogs.VideoPreviewFragment;
import app.meeting.password.EndOtherMeetingDialog;
import app.meeting.ui.ConfToastHelper;
import app.meeting.ui.MeetingInfoFragment;
import app.util.widget.AlertDialog2;
import us.zipow.mdm.ZMPolicyUIHelper;

/** The meeting's own screens and events, hosted in the SDK's conference activity. */
@RunWith(RobolectricTestRunner.class)
public class ConfMeetingTest {

    @After
    public void noMeetingRuns() {
        // Covers ConfMgr fields, the breakout and Mainboard flags, the conference app holder and
        // the auto-copy policy; a field left set here would change the state the next test starts
        // from.
        ConfMgr confMgr = ConfMgr.getInstance();
        confMgr.confContext = null;
        confMgr.userInputPassword = null;
        confMgr.userInputScreenName = null;
        confMgr.leaveReason = null;
        confMgr.lastConfCmd = 0;
        confMgr.leaveRequested = false;
        confMgr.endRequested = false;
        confMgr.myself = null;
        confMgr.users.clear();
        confMgr.usersOnHold.clear();
        confMgr.confStatus = null;
        confMgr.boMgr = null;
        BOUtil.inBOMeeting = false;
        Mainboard.getMainboard().initialized = false;
        Mainboard.getMainboard().sdkConfAppCreated = false;
        ConfAppHolder.instance = null;
        ZMPolicyUIHelper.autoCopyLink = false;
    }

    private static ConfActivityNormal conference() {
        // Builds a new conference activity through create, start and resume; tests that need
        // meeting state seed ConfMgr before calling this.
        return Robolectric.buildActivity(ConfActivityNormal.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Text of each shown TextView, depth-first, each followed by a newline, so an assertion can
     * match text that ends exactly where a view's text ends.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static String toast(ConfActivityNormal activity) {
        // Throws a NullPointerException when no toast is shown, so a missing toast fails the test.
        DialogFragment toast = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfToastHelper.TAG);
        return texts(toast.getDialog().getWindow().getDecorView());
    }

    private static NamePasswordDialog passwordDialog(FragmentManager fm) {
        // Returns null when no passcode dialog is showing, since the dialog is tagged with its
        // class name.
        return (NamePasswordDialog) fm.findFragmentByTag(NamePasswordDialog.class.getName());
    }

    /** Types the passcode into the shown dialog and taps OK, which must be off while the field is empty. */
    private static void enterPasscode(NamePasswordDialog dialog, String passcode) {
        Button ok = ((AlertDialog2) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ok.isEnabled());
        dialog.passwordField.setText(passcode);
        assertTrue(ok.isEnabled());
        ok.performClick();
        idle();
    }

    @Test
    public void joinPasscodeDialogAsksAgainAfterAWrongPasscode() {
        ConfActivityNormal activity = conference();
        FragmentManager fm = activity.getSupportFragmentManager();
        NamePasswordDialog first = new NamePasswordDialog();
        Bundle args = new Bundle();
        // With showScreenName false the dialog asks only for the passcode.
        args.putBoolean("showScreenName", false);
        first.setArguments(args);
        first.show(fm, NamePasswordDialog.class.getName());
        idle();

        enterPasscode(first, "111111");
        // OK stores the typed passcode on ConfMgr and closes the dialog.
        assertEquals("111111", ConfMgr.getInstance().userInputPassword);
        assertNull(passwordDialog(fm));

        // The conference answers that the passcode is wrong.
        new PasswordErrorAction(activity, "onConfPasswordError", false, false).run(activity);
        idle();
        // A new dialog appears under the same tag, with the incorrect-passcode message and still
        // without the name field.
        NamePasswordDialog again = passwordDialog(fm);
        String shown = texts(again.getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(activity.getString(R.string.zm_lbl_incorrect_meeting_password)));
        assertFalse(again.screenNameField.isShown());

        enterPasscode(again, "424242");
        // The second passcode replaces the first, and the meeting is not left along the way.
        assertEquals("424242", ConfMgr.getInstance().userInputPassword);
        assertNull(passwordDialog(fm));
        assertFalse(ConfMgr.getInstance().leaveRequested);
    }

    @Test
    public void screenNamePromptOffersTheStoredNameAndJoinsWithIt() {
        // The value stored under screen_name is what the name field is expected to start with.
        PreferenceUtil.saveStringValue("screen_name", "Asha Rao");
        ConfActivityNormal activity = conference();
        new ConfScreenNameAction(activity, "onConfScreenName", true, true, false).run(activity);
        idle();

        NamePasswordDialog dialog = passwordDialog(activity.getSupportFragmentManager());
        assertEquals("Asha Rao", dialog.screenNameField.getText().toString());
        // Uses the variant helper, which checks nothing about the OK button's state.
        enterPasscodeWithNameGiven(dialog, "9090");
        assertEquals("9090", ConfMgr.getInstance().userInputPassword);
        assertEquals("Asha Rao", ConfMgr.getInstance().userInputScreenName);
    }

    /**
     * Unlike enterPasscode it makes no assertion on whether OK is enabled before or after typing.
     */
    private static void enterPasscodeWithNameGiven(NamePasswordDialog dialog, String passcode) {
        dialog.passwordField.setText(passcode);
        ((AlertDialog2) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void endOtherMeetingDialogEndsTheOtherMeetingOrLeavesThisOne() {
        ConfActivityNormal activity = conference();
        FragmentManager fm = activity.getSupportFragmentManager();
        new EndOtherMeetingDialog().show(fm, EndOtherMeetingDialog.class.getName());
        idle();
        AlertDialog2 dialog = (AlertDialog2) ((DialogFragment) fm.findFragmentByTag(EndOtherMeetingDialog.class.getName())).getDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.zm_msg_conffail_single_meeting_restricted_confirm)));

        // The positive button records command 69 and leave reason 1 on ConfMgr without requesting
        // a leave.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(69, ConfMgr.getInstance().lastConfCmd);
        assertEquals("1", ConfMgr.getInstance().leaveReason);
        assertFalse(ConfMgr.getInstance().leaveRequested);

        // Asked again, the user backs out: this meeting is left instead.
        new EndOtherMeetingDialog().show(fm, EndOtherMeetingDialog.class.getName());
        idle();
        ((DialogFragment) fm.findFragmentByTag(EndOtherMeetingDialog.class.getName())).getDialog().cancel();
        idle();
        // Cancelling records leave reason 17 and requests a leave.
        assertEquals("17", ConfMgr.getInstance().leaveReason);
        assertTrue(ConfMgr.getInstance().leaveRequested);
    }

    @Test
    public void meetingInfoSheetShowsTheRunningMeeting() {
        MeetingInfoProtos.MeetingInfoProto.Builder item = MeetingInfoProtos.MeetingInfoProto.newBuilder();
        item.setTopic("Physics doubt class");
        // The number 8123456789 is expected on screen grouped three, three, four as 812 345 6789.
        item.setMeetingNumber(8123456789L);
        item.setMeetingHostName("Meera Iyer");
        item.setJoinMeetingUrlForInvite("https://meet.example.org/j/8123456789");
        CmmConfContext context = new CmmConfContext();
        context.meetingItem = item.build();
        context.rawMeetingPassword = "k7Qp2";
        context.confEncryptionAlg = 2;
        // The context is installed before the activity is built, so the sheet finds it when it
        // opens.
        ConfMgr.getInstance().confContext = context;

        ConfActivityNormal activity = conference();
        new MeetingInfoFragment().show(activity.getSupportFragmentManager(), MeetingInfoFragment.TAG);
        idle();

        MeetingInfoFragment sheet = (MeetingInfoFragment) activity.getSupportFragmentManager().findFragmentByTag(MeetingInfoFragment.TAG);
        String shown = texts(sheet.getDialog().getWindow().getDecorView());
        // The trailing newline from texts makes each match end where a TextView's text ends.
        assertTrue(shown, shown.contains("Physics doubt class\n"));
        assertTrue(shown, shown.contains("812 345 6789\n"));
        assertTrue(shown, shown.contains("Meera Iyer\n"));
        assertTrue(shown, shown.contains("k7Qp2\n"));
        assertTrue(shown, shown.contains("https://meet.example.org/j/8123456789\n"));
        // The encryption line is checked against the label resource expected for this context's
        // encryption value.
        assertTrue(shown, shown.contains(activity.getString(R.string.zm_lbl_encryption_gcm_155209)));
    }

    /**
     * The qualifiers give this test alone a 360 by 640 dp phone screen at xxhdpi density.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void videoPreviewOpensOnAPhoneScreenWithItsJoinAndLeaveButtons() {
        ConfActivityNormal activity = conference();
        new VideoPreviewFragment().show(activity.getSupportFragmentManager(), VideoPreviewFragment.TAG);
        idle();

        VideoPreviewFragment preview = (VideoPreviewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VideoPreviewFragment.TAG);
        String shown = texts(preview.getDialog().getWindow().getDecorView());
        // Both buttons are found by their visible label strings.
        assertTrue(shown, shown.contains(activity.getString(R.string.confdlg_join_with_video)));
        assertTrue(shown, shown.contains(activity.getString(R.string.confdlg_leave)));
    }

    @Test
    public void theHostsUnmuteRequestForMeAsksMeToUnmute() {
        ConfActivityNormal activity = conference();
        activity.confParams.showUnmuteConfirm = true;
        CmmUser me = new CmmUser();
        me.nodeId = 1;
        me.audioStatus = new ConfAppProtos.CmmAudioStatus();
        me.audioStatus.muted = true;
        ConfMgr.getInstance().myself = me;
        ConfMgr.getInstance().confStatus = new CmmConfStatus();
        FragmentManager fm = activity.getSupportFragmentManager();

        // A request for node 9, which is not my node 1, shows no dialog.
        new UnmuteCheckAction(activity, "unmute", 9).run(activity);
        idle();
        assertNull(fm.findFragmentByTag(UnmuteDialog.class.getName()));
        // The same request for my node 1 opens the unmute dialog.
        new UnmuteCheckAction(activity, "unmute", 1).run(activity);
        idle();
        UnmuteDialog dialog = (UnmuteDialog) fm.findFragmentByTag(UnmuteDialog.class.getName());
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains(activity.getString(R.string.confdlg_unmute_request)));
    }

    @Test
    public void theOriginalHostsEventEndsTheCallAndAnothersLeavesIt() {
        CmmConfContext call = new CmmConfContext();
        // A call context whose conference number matches the event argument used below.
        call.call = true;
        call.launchReason = 1;
        call.confNumber = 8123456789L;
        call.orginalHost = true;
        ConfMgr.getInstance().confContext = call;
        ConfUIListener listener = new ConfUIListener(conference());

        // As the original host, the event ends the call and does not leave it.
        listener.onPTAppCustomEvent(1, 8123456789L);
        assertTrue(ConfMgr.getInstance().endRequested);
        assertFalse(ConfMgr.getInstance().leaveRequested);

        // The same event for a host who is not the original leaves instead; endRequested stays set
        // from before, so only leaveRequested is checked.
        call.orginalHost = false;
        listener.onPTAppCustomEvent(1, 8123456789L);
        assertTrue(ConfMgr.getInstance().leaveRequested);
    }

    @Test
    public void myOwnStatusEventAsksToUnmuteOnceTheMeetingsParamsAskForIt() {
        ConfActivityNormal activity = conference();
        CmmUser me = new CmmUser();
        me.nodeId = 1;
        ConfMgr.getInstance().myself = me;
        ConfMgr.getInstance().confStatus = new CmmConfStatus();
        FragmentManager fm = activity.getSupportFragmentManager();

        // The status event for my node 1 shows no dialog while showUnmuteConfirm is off.
        new SameUserStatusAction(activity, "onUserStatusChanged", 28, 1).run(activity);
        idle();
        assertNull(fm.findFragmentByTag(UnmuteDialog.class.getName()));
        activity.confParams.showUnmuteConfirm = true;
        // With the flag on, the same event opens the unmute dialog.
        new SameUserStatusAction(activity, "onUserStatusChanged", 28, 1).run(activity);
        idle();
        assertTrue(fm.findFragmentByTag(UnmuteDialog.class.getName()) instanceof UnmuteDialog);
    }

    @Test
    public void anUnansweredInvitationIsToldOnTheConferenceScreen() throws Exception {
        // The Mainboard flags and the conference app holder are set before the activity is built;
        // the After method resets all three.
        Mainboard.getMainboard().initialized = true;
        Mainboard.getMainboard().sdkConfAppCreated = true;
        ConfAppHolder.instance = new ConfAppHolder();
        ConfActivityNormal activity = conference();
        PTAppProtos.InvitationItem item = new PTAppProtos.InvitationItem();
        item.fromUserScreenName = "Meera Iyer";
        // The invitation goes in as Java-serialized bytes, the payload form passed to
        // onPTCommonEvent here.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes)) {
            out.writeObject(item);
        }

        // Event 2 with that payload shows the did-not-answer toast naming the caller and keeps the
        // conference open.
        new InvitationListener(activity).onPTCommonEvent(2, bytes.toByteArray());
        idle();
        assertEquals(activity.getString(R.string.zm_msg_xxx_did_not_answer_93541, "Meera Iyer") + "\n", toast(activity));
        assertFalse(activity.isFinishing());
    }

    /** A ready 1:1 meeting that I host alone, waiting for Amara Okafor. */
    private static CmmConfContext oneOnOneMeetingWithMeAlone() {
        CmmConfContext context = new CmmConfContext();
        context.orginalHost = true;
        context.oneOnOneBuddyScreenName = "Amara Okafor";
        ConfMgr.getInstance().confContext = context;
        CmmUser me = new CmmUser();
        me.nodeId = 1;
        ConfMgr.getInstance().myself = me;
        ConfMgr.getInstance().users.put(1L, me);
        return context;
    }

    private static int toasts(ConfActivityNormal activity) {
        // Counts fragments tagged as toasts, to show one toast replaced another instead of
        // stacking.
        int count = 0;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            count += ConfToastHelper.TAG.equals(fragment.getTag()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theReadyMeetingKeepsTheHintThatTheOtherHasNotJoinedYet() {
        oneOnOneMeetingWithMeAlone();
        ConfActivityNormal activity = conference();

        // Ready with me alone shows the waiting hint naming the other party.
        new ConfReadyAction(activity, "onConfReady", 0).run(activity);
        idle();
        assertEquals(activity.getString(R.string.zm_msg_conf_waiting_to_join, "Amara Okafor") + "\n", toast(activity));
    }

    @Test
    public void theOriginalHostsReadyMeetingCopiesItsInviteLinkAndSaysSo() {
        // Turns on the auto-copy policy; the After method turns it off again.
        ZMPolicyUIHelper.autoCopyLink = true;
        MeetingInfoProtos.MeetingInfoProto.Builder item = MeetingInfoProtos.MeetingInfoProto.newBuilder();
        item.setJoinMeetingUrlForInvite("https://meet.example.org/j/8123456789");
        CmmConfContext context = oneOnOneMeetingWithMeAlone();
        context.meetingItem = item.build();
        ConfActivityNormal activity = conference();

        new ConfReadyAction(activity, "onConfReady", 0).run(activity);
        idle();
        // The copied-link toast replaces the waiting hint shown in the same pass.
        assertEquals(1, toasts(activity));
        assertEquals(activity.getString(R.string.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735) + "\n", toast(activity));
        // The invite URL from the meeting item lands in the clipboard as the first item of the
        // primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://meet.example.org/j/8123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHostAdmitsEveryoneWaitingFromTheWaitingRoomPanel() {
        CmmConfContext context = new CmmConfContext();
        // Both context flags are set for the waiting-room case; users 2 and 3 go on hold below.
        context.waitingListUponEntry = true;
        context.mmrSupportWaitingRoomMsg = true;
        ConfMgr.getInstance().confContext = context;
        ConfMgr.getInstance().boMgr = new BOMgr();
        CmmUser me = new CmmUser();
        me.nodeId = 1;
        ConfMgr.getInstance().myself = me;
        // Fills nodes 1 to 3, reusing me for node 1, so the users map and myself agree.
        for (int nodeId = 1; nodeId <= 3; nodeId++) {
            CmmUser user = nodeId == 1 ? me : new CmmUser();
            user.nodeId = nodeId;
            ConfMgr.getInstance().users.put((long) nodeId, user);
        }
        ConfMgr.getInstance().usersOnHold.add(2L);
        ConfMgr.getInstance().usersOnHold.add(3L);
        ConfActivityNormal activity = conference();
        // An attendee's screen, as created, offers no Admit all.
        assertEquals(View.GONE, activity.waitingRoomPanel.getVisibility());

        // Becoming host and running the silent-mode action come before any waiting-room event.
        me.host = true;
        new ConfSilentModeAction(activity).run(activity);
        assertEquals(View.GONE, activity.Z.getVisibility());
        // The host in a breakout room admits nobody from there.
        BOUtil.inBOMeeting = true;
        // Each waiting-room event is pushed through the activity's event task manager under the
        // same key.
        activity.getEventTaskManager().push("onWaitingRoom", new WaitingRoomDialogAction(activity, "onWaitingRoom", false, false), true);
        assertEquals(View.GONE, activity.waitingRoomPanel.getVisibility());
        BOUtil.inBOMeeting = false;
        activity.getEventTaskManager().push("onWaitingRoom", new WaitingRoomDialogAction(activity, "onWaitingRoom", false, false), true);
        // Outside a breakout room the host sees the panel with the Admit all button.
        assertEquals(View.VISIBLE, activity.waitingRoomPanel.getVisibility());
        assertEquals(activity.getString(R.string.zm_btn_admit_all), activity.waitingRoomPanel.btnAdmitAll.getText().toString());

        activity.waitingRoomPanel.btnAdmitAll.performClick();
        // Admit all empties usersOnHold, and the next waiting-room event hides the panel again.
        assertTrue(ConfMgr.getInstance().usersOnHold.isEmpty());
        activity.getEventTaskManager().push("onWaitingRoom", new WaitingRoomDialogAction(activity, "onWaitingRoom", false, false), true);
        assertEquals(View.GONE, activity.waitingRoomPanel.getVisibility());
    }

    @Test
    public void theToolbarHideTaskHidesTheHintWhileTheConferenceIsUp() {
        ConfActivityNormal activity = conference();
        new ToolbarHideTask(activity).run();
        // The task runs directly, without the looper.
        assertEquals(View.INVISIBLE, activity.hintView.getVisibility());
    }

    @Test
    public void theFinishActionClosesTheConference() {
        ConfActivityNormal activity = conference();
        // The action runs directly on the activity rather than being pushed.
        new ConfActivityFinishAction(activity, "finishConfActivity", 0).run(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theReadyActionFinishesWithoutAConferenceContext() {
        ConfActivityNormal activity = conference();
        // No context is set, since the After method leaves confContext null; pushing the ready
        // event then hides both the connecting and waiting panels.
        activity.getEventTaskManager().push("onConfReady", new ConfReadyAction(activity, "onConfReady", 0), true);
        idle();
        assertEquals(View.GONE, activity.connectingPanel.getVisibility());
        assertEquals(View.GONE, activity.waitingPanel.getVisibility());
    }
}
