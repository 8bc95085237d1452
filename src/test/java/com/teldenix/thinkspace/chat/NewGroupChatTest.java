/*
 * Walks a new group chat from naming to the contact picker and back: the name enables Next, Next
 * starts MMSelectContactsActivity for a result, and the picker's answer makes the naming screen
 * return the group's name and picks to its caller and finish. signIn sets a messenger group limit
 * of 50 on the PTApp singleton and signOut clears it. The picker is built from the very intent
 * that was started, answered through its header, and its result handed back with receiveResult.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.MMSelectContactsActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.mm.MMSelectContactsListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.chat.thread.NewGroupChatFragment;
import app.chat.ui.SelectContactsHeader;

/** A new group chat: its name, then the contact picker (everyone picked), whose pick returns with the name. */
@RunWith(RobolectricTestRunner.class)
public class NewGroupChatTest {
    @Before
    public void signIn() {
        ZoomMessenger messenger = new ZoomMessenger();
        // With a limit of 50, the picker is asked for at most 49 picks, 50 minus the user.
        messenger.groupLimitCount = 50;
        PTApp.getInstance().zoomMessenger = messenger;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
    }

    @Test
    public void theNamedGroupGoesThroughThePickerAndBack() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), NewGroupChatFragment.class.getName(), null)).setup().get();
        // With an empty subject Next is disabled.
        assertFalse(activity.findViewById(R.id.btnNext).isEnabled());

        ((EditText) activity.findViewById(R.id.edtSubject)).setText("Physics 101");
        // An 11-character subject leaves 49 characters.
        assertEquals("49 characters left", ((TextView) activity.findViewById(R.id.txtCharatersLeft)).getText().toString());
        activity.findViewById(R.id.btnNext).performClick();

        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MMSelectContactsActivity.class.getName(), picker.getComponent().getClassName());
        // The user is one of the group's members.
        assertEquals(49, picker.getIntExtra(MMSelectContactsActivity.EXTRA_MAX_SELECT, 0));
        Bundle resultData = picker.getBundleExtra(MMSelectContactsActivity.EXTRA_RESULT_DATA);
        // The subject also travels inside the result-data bundle the picker is given.
        assertEquals("Physics 101", resultData.getString("group.subject"));

        // The name is changed while the picker is up; the picker's answer carries the latest one.
        ((EditText) activity.findViewById(R.id.edtSubject)).setText("Physics 102");
        // The picker, with its list and the project's "everyone" row; its fragment holds the
        // caller's extras.
        MMSelectContactsActivity pickerActivity = Robolectric.buildActivity(MMSelectContactsActivity.class, picker).setup().get();
        Fragment pickerFragment = new Fragment();
        Bundle pickerArgs = new Bundle();
        pickerArgs.putBundle("resultData", resultData);
        pickerFragment.setArguments(pickerArgs);
        // commitNow attaches the fragment synchronously, so it is in place with its arguments
        // before the header is clicked.
        pickerActivity.getSupportFragmentManager().beginTransaction().add(pickerFragment, "picker").commitNow();
        MMSelectContactsListView list = new MMSelectContactsListView(pickerActivity);
        // The list reaches that fragment through its field A.
        list.A = pickerFragment;
        // Clicking the everyone header sets the picker's result and finishes it.
        new SelectContactsHeader(pickerActivity, list).performClick();
        Intent picked = shadowOf(pickerActivity).getResultIntent();
        assertTrue(pickerActivity.isFinishing());
        // Hands the picker's result to the naming activity as if the picker had returned.
        shadow.receiveResult(picker, Activity.RESULT_OK, picked);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The subject returned is the edited one, not the one in the bundle, and the only pick is
        // the everyone id.
        assertEquals("Physics 102", shadow.getResultIntent().getStringExtra("group.subject"));
        assertEquals(Collections.singletonList("jid_select_everyone"),
                shadow.getResultIntent().getStringArrayListExtra(MMSelectContactsActivity.RESULT_SELECTED_ITEMS));
        assertTrue(activity.isFinishing());
    }
}
