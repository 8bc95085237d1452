/*
 * Runs the screen that lists the messenger's contacts and adds them to a group by name. Two
 * contacts and one group are registered on a messenger placed on the PTApp singleton before the
 * screen is built, so the list shows both contacts at once. The first test follows a successful
 * add through to the messenger's later answer, delivered by running the result action on the
 * screen by hand; the second checks that an unknown group name is reported on its input field and
 * that no member is added.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.GroupAction;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.chat.thread.AddBuddiesResultAction;
import app.chat.thread.GroupMembersFragment;

/** The contacts tab: the contacts, the first-time hint, and adding contacts to a group. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
    /**
     * Kept to count members after an add; it is the only group registered, under id g1.
     */
    private ZoomGroup physics;

    /**
     * Registers a contact with a display name under its id, so the screen lists it.
     */
    private static ZoomBuddy buddy(ZoomMessenger messenger, String jid, String name) {
        ZoomBuddy buddy = new ZoomBuddy(jid);
        buddy.screenName = name;
        messenger.buddies.put(jid, buddy);
        return buddy;
    }

    @Before
    public void signIn() {
        ZoomMessenger messenger = new ZoomMessenger();
        messenger.connectionGood = true;
        buddy(messenger, "asha@school.example", "Asha");
        buddy(messenger, "kiran@school.example", "Kiran");
        physics = new ZoomGroup("g1", false);
        physics.groupName = "Physics";
        messenger.groups.put("g1", physics);
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    private static void type(SimpleActivity activity, int inputId, String text) {
        // The ids name TextInputLayouts, so text goes into the EditText each one wraps.
        EditText editText = ((TextInputLayout) activity.findViewById(inputId)).getEditText();
        editText.setText(text);
    }

    @Test
    public void contactsAreAddedToTheNamedGroup() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), GroupMembersFragment.class.getName(), null)).setup().get();
        GroupMembersFragment tab = (GroupMembersFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GroupMembersFragment.class.getName());
        // One row per registered contact.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.listContacts)).getChildCount());

        // The first-time hint goes for good once tapped.
        View hint = activity.findViewById(R.id.layoutFTE);
        hint.performClick();
        assertEquals(View.GONE, tab.fteView.getVisibility());
        // The dismissal is stored as a preference, not only as view state.
        assertTrue(PreferenceUtil.readBooleanValue("fte_addrbook_add_contact", false));

        type(activity, R.id.inputGroupName, "Physics");
        type(activity, R.id.inputMembers, "asha@school.example, kiran@school.example");
        activity.findViewById(R.id.btnAddToGroup).performClick();
        // Idle so the add request and the waiting dialog it shows are processed before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, physics.getBuddyCount());
        // The waiting dialog stays up until the messenger's answer is handled.
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag(GroupMembersFragment.WAITING_DIALOG_TAG));

        // The messenger's answer: one of them was not allowed in.
        new AddBuddiesResultAction(tab, tab.logTag, 0, new GroupAction(0, "g1", Arrays.asList("", "Kiran"))).run(tab);
        // The answer's list holds an empty entry and one name; handling it dismisses the waiting
        // dialog, and the latest toast is expected to be the not-allowed message formatted with
        // that name.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.getChildFragmentManager().findFragmentByTag(GroupMembersFragment.WAITING_DIALOG_TAG));
        assertEquals(activity.getString(R.string.zm_mm_msg_add_buddies_not_allowed_59554, "Kiran"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownGroupNameIsMarkedAndNothingIsSent() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), GroupMembersFragment.class.getName(), null)).setup().get();
        type(activity, R.id.inputGroupName, "Chemistry");
        type(activity, R.id.inputMembers, "asha@school.example");
        // No idling follows: the error is expected on the field as soon as the button is pressed.
        activity.findViewById(R.id.btnAddToGroup).performClick();

        assertEquals(activity.getString(R.string.zm_mm_msg_group_not_found),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.inputGroupName)).getError()));
        // The known group is untouched, so no contact was added anywhere.
        assertEquals(0, physics.getBuddyCount());
    }
}
