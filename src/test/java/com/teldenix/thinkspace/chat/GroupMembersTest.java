/*
 * Drives the group members screen inside SimpleActivity against an in-memory ZoomMessenger holding
 * one group of three members, and checks remove mode, removal without a connection, and deleting
 * the group. signIn installs the messenger on the PTApp singleton before each test and signOut
 * clears it, so each test starts from the same group and sees no messenger left by another. Each
 * test opens the screen through groupScreen, which also drains the main looper. Member cells are
 * then found by their shown name through cell and holds. startRemoving relies on the grid still
 * ending with the Remove cell, so it is called once, right after the screen opens.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMChatBuddyItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.chat.ui.GroupFragment;
import app.util.widget.AlertDialog2;

/** A chat group's members (the SDK's chat activity hosting the group screen). */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    /**
     * Kept so tests can flip connectionGood or look groups up after the screen is open.
     */
    private ZoomMessenger messenger;
    /**
     * The same object the screen shows, so getBuddyCount reads the result of a removal directly.
     */
    private ZoomGroup group;

    /**
     * Builds a member with the given id, display name and presence; presence decides, as
     * removeModeLetsOnlyOfflineOthersBeRemoved asserts, whether a remove button appears.
     */
    private static ZoomBuddy buddy(String jid, String name, boolean online) {
        ZoomBuddy buddy = new ZoomBuddy(jid);
        buddy.screenName = name;
        buddy.online = online;
        return buddy;
    }

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        // The signed-in user is also added to the group, giving three members: Me and Asha online,
        // Ravi offline.
        messenger.myself = buddy("me@school.example", "Me", true);
        messenger.connectionGood = true;
        group = new ZoomGroup("g1", false);
        group.groupName = "Physics 11";
        group.addMember(messenger.myself);
        group.addMember(buddy("asha@school.example", "Asha", true));
        group.addMember(buddy("ravi@school.example", "Ravi", false));
        messenger.groups.put("g1", group);
        // Installed on the process-wide PTApp instance, which the screen reads when it is built;
        // signOut must undo it.
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    private static void idle() {
        // Runs work the screen posted to the main looper; without it, posted updates to the grid
        // and dialogs would not have happened yet when asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SimpleActivity groupScreen() {
        Bundle args = new Bundle();
        args.putString(GroupFragment.ARG_GROUP_ID, "g1");
        // The group id goes in as the fragment's argument; setup drives the activity to resumed,
        // and the following idle lets posted list updates land.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), GroupFragment.class.getName(), args)).setup().get();
        idle();
        return activity;
    }

    /**
     * Depth-first search for the first MMChatBuddyItemView whose subtree holds a TextView with
     * exactly the given text; returns null if none, which tests use to assert a member is gone.
     */
    private static MMChatBuddyItemView cell(View root, String name) {
        if (root instanceof MMChatBuddyItemView && holds(root, name)) {
            return (MMChatBuddyItemView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                MMChatBuddyItemView found = cell(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares with contentEquals so a styled CharSequence still matches; the match is exact, so
     * "Ravi" does not match a longer name.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The cell's remove button, when shown. */
    private static View removeButton(MMChatBuddyItemView cell) {
        // Takes the cell's last child as the remove button and returns it only when VISIBLE, so a
        // hidden button reads as null.
        View remove = cell.getChildAt(cell.getChildCount() - 1);
        return remove.getVisibility() == View.VISIBLE ? remove : null;
    }

    /**
     * Clicks the image button of the grid's last cell, which is the Remove cell while the grid
     * lists members, Add and Remove; as the first test shows, the grid then drops the Add and
     * Remove cells.
     */
    private static void startRemoving(SimpleActivity activity) {
        ViewGroup grid = activity.findViewById(R.id.gridMembers);
        View removeCell = grid.getChildAt(grid.getChildCount() - 1);
        removeCell.findViewById(R.id.imageButton).performClick();
        idle();
    }

    @Test
    public void removeModeLetsOnlyOfflineOthersBeRemoved() {
        SimpleActivity activity = groupScreen();
        ViewGroup grid = activity.findViewById(R.id.gridMembers);
        assertEquals("Physics 11", ((TextView) activity.findViewById(R.id.txtGroupName)).getText().toString());
        // Three members, then the Add and Remove cells.
        assertEquals(5, grid.getChildCount());

        startRemoving(activity);
        // Remove mode leaves 3 cells: the 5 before, minus the Add and Remove cells.
        assertEquals(3, grid.getChildCount());
        // No button on the user's own cell nor on an online member's; only Ravi, offline and not
        // the user, can be removed.
        assertNull(removeButton(cell(grid, "Me")));
        assertNull(removeButton(cell(grid, "Asha")));
        removeButton(cell(grid, "Ravi")).performClick();
        idle();

        // The removal reaches the shared group object, and the grid redraws without Ravi while
        // Asha stays.
        assertEquals(2, group.getBuddyCount());
        assertNull(cell(grid, "Ravi"));
        assertNotNull(cell(grid, "Asha"));
    }

    @Test
    public void removingWhileOfflineKeepsTheMember() {
        SimpleActivity activity = groupScreen();
        // Cut after the screen is open, so only the removal meets the lost connection.
        messenger.connectionGood = false;
        startRemoving(activity);

        removeButton(cell(activity.findViewById(R.id.gridMembers), "Ravi")).performClick();
        idle();

        // The member count stays 3 and the user is told by toast that the network is unavailable.
        assertEquals(3, group.getBuddyCount());
        assertEquals(activity.getString(R.string.zm_mm_msg_network_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheGroupAsksFirstAndClosesTheScreenOnTheAnswer() {
        SimpleActivity activity = groupScreen();

        activity.findViewById(R.id.btnDeleteGroup).performClick();
        idle();
        AlertDialog2 prompt = (AlertDialog2) ShadowDialog.getLatestDialog();
        // Showing the prompt alone deletes nothing.
        assertNotNull(messenger.getGroupById("g1"));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes the group from the messenger at once, yet the screen stays open until
        // the messenger's callback below.
        assertNull(messenger.getGroupById("g1"));

        // The messenger's answer: the group is deleted.
        for (ZoomMessengerUI.IZoomMessengerUIListener listener : new ArrayList<>(ZoomMessengerUI.getInstance().listeners)) {
            // Each listener gets the call with the group id and a second argument of 0; the loop
            // walks a copy so a listener that unregisters while handling it does not change the
            // list being iterated.
            listener.onDestroyGroup("g1", 0);
        }
        // The screen finishes only on that callback.
        assertTrue(activity.isFinishing());
    }
}
