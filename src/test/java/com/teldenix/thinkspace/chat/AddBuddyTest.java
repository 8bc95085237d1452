/*
 * Tests the add-contact screen, AddBuddyFragment, inside SimpleActivity, with a ZoomMessenger
 * installed on PTApp as the signed-in session. Each test types an address and clicks the action
 * panel. The messenger's answers are then delivered by calling the registered ZoomMessengerUI
 * listeners by hand, which is how the screen learns of search results, sent invitations and
 * refusals. Checks read the screen's panels and the messenger's invitedEmails.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import app.chat.thread.AddBuddyFragment;

/** Adding a contact by e-mail (the SDK's one-fragment activity hosting the screen). */
@RunWith(RobolectricTestRunner.class)
public class AddBuddyTest {
    private ZoomMessenger messenger;
    private ActivityController<SimpleActivity> controller;
    private SimpleActivity activity;

    @Before
    public void signIn() {
        messenger = new ZoomMessenger();
        ZoomBuddy me = new ZoomBuddy("ravi@school.example");
        // The own e-mail differs in case from the id and from the address typed in the self test,
        // so its refusal shows that the comparison ignores case.
        me.email = "Ravi@School.example";
        messenger.myself = me;
        messenger.connectionGood = true;
        // Installed before setup() below, so the fragment finds a messenger as soon as it starts.
        PTApp.getInstance().zoomMessenger = messenger;
        controller = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), AddBuddyFragment.class.getName(), null)).setup();
        activity = controller.get();
    }

    @After
    public void signOut() {
        controller.destroy();
        // Cleared so the PTApp singleton does not hand this messenger to the next test.
        PTApp.getInstance().zoomMessenger = null;
    }

    private void typeAndAdd(String email) {
        ((EditText) activity.findViewById(R.id.editText)).setText(email);
        activity.findViewById(R.id.actionPanel).performClick();
        // Runs what the click posted on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUnknownAddressIsInvitedAndShownAsSent() {
        typeAndAdd("Meera@Home.example");
        // Progress stays up until the messenger answers.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // The messenger's answers: nobody found for the address, then the invitation sent.
        for (ZoomMessengerUI.IZoomMessengerUIListener listener : new ArrayList<>(ZoomMessengerUI.getInstance().listeners)) {
            // No buddy is found for the lower-cased address, and the screen then invites it.
            listener.onSearchBuddyByKey("meera@home.example", 0);
        }
        // The invitation uses the lower-cased address, while the sent panel below shows it as
        // typed.
        assertEquals(Collections.singletonList("meera@home.example"), messenger.invitedEmails);
        IMProtos.SubscribeRequestParam sent = new IMProtos.SubscribeRequestParam();
        sent.email = "meera@home.example";
        for (ZoomMessengerUI.IZoomMessengerUIListener listener : new ArrayList<>(ZoomMessengerUI.getInstance().listeners)) {
            listener.Notify_SubscribeRequestSentV2(sent);
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.sentPanel).getVisibility());
        assertEquals("Meera@Home.example", ((TextView) activity.findViewById(R.id.emailText)).getText().toString());
    }

    @Test
    public void theUsersOwnAddressIsRefusedWhateverItsCase() {
        typeAndAdd("ravi@school.EXAMPLE");

        TextView error = activity.findViewById(R.id.errorText);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The message is the SDK's own string resource.
        assertEquals(activity.getString(R.string.zm_mm_lbl_can_not_add_self_48295), error.getText().toString());
        // The refusal happens on the screen, so no invitation reaches the messenger.
        assertEquals(Collections.emptyList(), messenger.invitedEmails);
    }

    @Test
    public void aRestrictedAddRequestReturnsTheScreenToInput() {
        typeAndAdd("Meera@Home.example");
        for (ZoomMessengerUI.IZoomMessengerUIListener listener : new ArrayList<>(ZoomMessengerUI.getInstance().listeners)) {
            listener.onSearchBuddyByKey("meera@home.example", 0);
        }
        // The messenger refuses the invitation: too many contacts added lately (428).
        IMProtos.SubscriptionReceivedParam refused = new IMProtos.SubscriptionReceivedParam();
        refused.email = "meera@home.example";
        for (ZoomMessengerUI.IZoomMessengerUIListener listener : new ArrayList<>(ZoomMessengerUI.getInstance().listeners)) {
            // After this refusal the screen leaves its waiting state and shows the input again
            // with the error.
            listener.Notify_SubscriptionIsRestrictV3(refused, 428);
        }

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionText).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());
    }
}
