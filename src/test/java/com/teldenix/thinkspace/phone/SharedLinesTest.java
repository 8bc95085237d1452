/*
 * Opens the phone tab's call-history fragment in a test activity, with a line manager, a
 * shared-line hub and an address book filled by hand, and reads the rows of the shared-line list.
 * Setup provides the signed-in user and one user who shares a line and has call c1 on it. It also
 * adds parked call p1, whose number matches one address-book contact. Each test lays the activity
 * out so the RecyclerView makes its rows, then checks texts, visibilities, a partial duration
 * update, the fast-dial intent, or how reloading reacts to a hub reset. Every singleton filled in
 * setup is reset or nulled after each test.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.sip.call.LineMgrEventHub;
import com.app.core.sip.call.SipCallItem;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.ABContactsCache;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.server.ISIPLineMgrAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.phone.sip.call.model.SharedCall;
import app.sip.history.CallHistoryFragment;

/**
 * The shared lines on the phone tab, hosted as the SDK hosts its fragments: the signed-in user Asha,
 * Ravi who shares a line with her and has a call on it, and a parked call.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedLinesTest {

    private SimpleActivity activity;
    private CallHistoryFragment tab;

    private static PTAppProtos.CmmSIPUser user(String id, String name, String extension) {
        PTAppProtos.CmmSIPUser user = new PTAppProtos.CmmSIPUser();
        user.id = id;
        user.jid = id + "@xmpp.example.com";
        user.name = name;
        user.extension = extension;
        return user;
    }

    @Before
    public void signInWithSharedLines() {
        ISIPLineMgrAPI lines = new ISIPLineMgrAPI();
        lines.a = 1L;
        lines.mySelf = user("u1", "Asha", "101");
        lines.sharedUsers = new PTAppProtos.CmmSIPUsers();
        lines.sharedUsers.users.add(user("u2", "Ravi", "102"));
        PTApp.getInstance().sipLineMgrAPI = lines;
        PTApp.getInstance().zoomMessenger = new ZoomMessenger();

        LineMgrEventHub hub = LineMgrEventHub.getInstance();
        hub.calls.put("c1", new SharedCall("c1"));
        // Groups call c1 under user u2, which is why the call's row is expected directly after the
        // sharing user's row.
        hub.memberGroups.put("c1", "u2");
        // The parked call comes without a name: the row finds it in the address book by the number.
        SipCallItem parked = new SipCallItem();
        parked.sid = "p1";
        parked.phoneNumber = "4155550123";
        // Start time is in seconds, 65 s before now; that is the lower bound the parked row's
        // timer is checked against.
        parked.startTime = System.currentTimeMillis() / 1000 - 65;
        hub.parkedCalls.put("p1", parked);
        ABContactsCache.Contact meera = new ABContactsCache.Contact();
        meera.displayName = "Meera";
        meera.number = "4155550123";
        ABContactsCache.getInstance().contacts.add(meera);
    }

    @After
    public void signOut() {
        // Resetting the hub singleton keeps the calls, groups and parked call from setup out of
        // the next test.
        LineMgrEventHub.getInstance().reset();
        ABContactsCache.getInstance().contacts.clear();
        PTApp.getInstance().sipLineMgrAPI = null;
        PTApp.getInstance().zoomMessenger = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView openTab() {
        // The intent names the fragment class with no arguments; setup() takes the activity to
        // resumed, and idle() runs what that posted before the fragment is looked up by its class
        // name as tag.
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                CallHistoryFragment.class.getName(), null)).setup().get();
        idle();
        tab = (CallHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag(CallHistoryFragment.class.getName());
        // Laying out at 1080 by 1920 makes the RecyclerView create its rows; the second idle runs
        // anything posted during that pass.
        PhoneViews.layOut(activity);
        idle();
        return tab.sharedLineList;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachUserWithTheCallsOnTheirLineThenTheParkedCall() {
        RecyclerView list = openTab();
        // Four rows: the signed-in user, the sharing user, the call on that user's line, and the
        // parked call.
        assertEquals(4, list.getChildCount());

        View self = list.getChildAt(0);
        assertEquals("Asha (me)", text(self, R.id.tv_user_name));
        assertEquals(View.GONE, self.findViewById(R.id.tv_group_name).getVisibility());
        assertEquals(View.GONE, self.findViewById(R.id.iv_fast_dial).getVisibility());
        // No call on Asha's line: her row ends with a divider.
        assertEquals(View.VISIBLE, self.findViewById(R.id.bottom_divider).getVisibility());

        View ravi = list.getChildAt(1);
        assertEquals("Ravi", text(ravi, R.id.tv_user_name));
        assertEquals("Shared lines", text(ravi, R.id.tv_group_name));
        assertEquals(View.VISIBLE, ravi.findViewById(R.id.tv_group_name).getVisibility());
        assertEquals(View.VISIBLE, ravi.findViewById(R.id.iv_fast_dial).getVisibility());
        // Ravi's call follows right under him, without a divider between.
        assertEquals(View.GONE, ravi.findViewById(R.id.bottom_divider).getVisibility());
        assertNotNull(list.getChildAt(2).findViewById(R.id.btn_hang_up));

        View parked = list.getChildAt(3);
        assertEquals("Meera", text(parked, R.id.tv_caller_user_name));
        // Its timer counts from when the call began, 65 s before the tab opened, whatever time the opening took.
        String[] shown = text(parked, R.id.tv_duration).split(":");
        // The duration reads as minutes:seconds, so 01:05 gives 1 × 60 + 5 = 65.
        long seconds = Long.parseLong(shown[0]) * 60 + Long.parseLong(shown[1]);
        long began = LineMgrEventHub.getInstance().parkedCalls.get("p1").startTime;
        assertTrue(seconds + " s", seconds >= 65 && seconds <= System.currentTimeMillis() / 1000 - began);
        assertEquals(View.VISIBLE, parked.findViewById(R.id.tv_group_name).getVisibility());
    }

    @Test
    public void aDurationUpdateShowsTheTimeOfTheRowsOwnCall() {
        PTAppProtos.CmmSIPLineCallItem talking = new PTAppProtos.CmmSIPLineCallItem();
        talking.status = 3;
        // 125 s is 2 × 60 + 5, hence the expected 02:05; the item is keyed by c1, the id of the
        // call in the hub.
        talking.durationTime = 125;
        PTApp.getInstance().sipLineMgrAPI.lineCallItems.put("c1", talking);
        RecyclerView list = openTab();

        // The payload asks for a partial update of row 2, the call row; laying out again lets the
        // RecyclerView rebind it before its text is read.
        tab.sharedLineAdapter.notifyItemChanged(2, "UPDATE_CALL_DURATION");
        PhoneViews.layOut(activity);
        assertEquals("02:05", text(list.getChildAt(2), R.id.tv_duration));
    }

    @Test
    public void fastDialOnASharedUserDialsTheirExtension() {
        RecyclerView list = openTab();
        list.getChildAt(1).findViewById(R.id.iv_fast_dial).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The shared user's extension 102 becomes the tel: URI of a dial intent rather than a
        // placed call.
        assertEquals("tel:102", dial.getDataString());
    }

    @Test
    public void usersAreReadFromTheLineOnlyAgainAfterTheHubIsReset() {
        openTab();
        // Ravi stops sharing his line: the users already read stay until the hub forgets them.
        PTApp.getInstance().sipLineMgrAPI.sharedUsers.users.clear();
        // Reloading still gives four items after the shared users are cleared, because the users
        // read when the tab opened are kept.
        tab.sharedLineAdapter.reloadItems();
        assertEquals(4, tab.sharedLineAdapter.getItemCount());

        LineMgrEventHub.getInstance().reset();
        tab.sharedLineAdapter.reloadItems();
        // After the hub is reset, reloading reads the line again and only the signed-in user's row
        // is left; the call rows are gone as well.
        assertEquals(1, tab.sharedLineAdapter.getItemCount());
    }
}
