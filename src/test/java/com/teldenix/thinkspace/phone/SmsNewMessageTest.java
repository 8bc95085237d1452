/*
 * Drives SmsFragment with no session id inside SimpleActivity and checks how text typed in its
 * recipient field becomes recipients: a name matched against the shared contacts cache and picked
 * from a list, or a number confirmed with Enter. Each test builds a fresh activity through open(),
 * acts on the fragment's public fields and views, and idles the main looper so posted UI work runs
 * before asserting. Contacts are put into the ABContactsCache singleton before open() and removed
 * after each test, because the cache outlives any single test.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.view.KeyEvent;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.TestViews;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.ABContactsCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.chat.session.ContactSpan;
import app.chat.session.SmsFragment;

/** A new SMS (no session yet), hosted as the SDK hosts its fragments: recipients are typed in or picked. */
@RunWith(RobolectricTestRunner.class)
public class SmsNewMessageTest {

    private SimpleActivity activity;
    private SmsFragment fragment;

    /**
     * The empty Bundle carries no session id, which is what makes the fragment start as a new
     * message; the fragment is then found under its class name as tag, so a different tag would
     * leave the field null.
     */
    private void open() {
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), SmsFragment.class.getName(), new Bundle())).setup().get();
        // Idling lets the fragment transaction commit and its posted setup run; before that,
        // findFragmentByTag can still return null.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SmsFragment) activity.getSupportFragmentManager().findFragmentByTag(SmsFragment.class.getName());
    }

    @After
    public void clearContacts() {
        // The cache is a process-wide singleton, so without clearing it a contact added by one
        // test would still be offered in the next.
        ABContactsCache.getInstance().contacts.clear();
    }

    @Test
    public void aContactOfferedForTheTypedNameIsPickedAsRecipient() {
        ABContactsCache.Contact ann = new ABContactsCache.Contact();
        ann.displayName = "Ann Lee";
        ann.number = "14155550199";
        // Added before open() so the contact is already present when the fragment starts matching
        // typed text.
        ABContactsCache.getInstance().contacts.add(ann);
        open();

        fragment.inputField.append("ann");
        // idle() runs only tasks already due; idleFor moves the looper clock 300 ms forward so
        // work that typing posted with a delay also runs and the picker appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(fragment.isPickerVisible);
        PhoneViews.layOut(activity);
        // layOut measures and lays out the window so the picker's rows exist as views before they
        // are searched for text.
        assertTrue(TestViews.shows(fragment.recipientView, "14155550199"));
        PhoneViews.clickListRow(TestViews.findText(fragment.recipientView, "Ann Lee"));
        shadowOf(Looper.getMainLooper()).idle();

        Editable text = fragment.inputField.getText();
        ContactSpan[] spans = text.getSpans(0, text.length(), ContactSpan.class);
        assertEquals(1, spans.length);
        // Picking replaces the typed "ann" with one span for the contact followed by ", ", while
        // recipientNames keeps the contact's number rather than its display name.
        assertEquals("Ann Lee, ", text.toString());
        assertEquals(Collections.singletonList("14155550199"), fragment.recipientNames);
    }

    @Test
    public void typedNumbersBecomeRecipientsAndTheSecondMakesItAGroupMessage() {
        open();

        fragment.inputField.append("14155550106");
        // Enter, not a pick from the list, commits the typed digits as a recipient span.
        fragment.inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();

        Editable text = fragment.inputField.getText();
        ContactSpan[] spans = text.getSpans(0, text.length(), ContactSpan.class);
        assertEquals(1, spans.length);
        assertEquals("14155550106", spans[0].member.phoneNumber);
        assertEquals(Collections.singletonList("14155550106"), fragment.recipientNames);
        // The recipients are passed on to the chat input fragment as well, and with one recipient
        // the title stays the plain new-message string.
        assertEquals(fragment.recipientNames, fragment.chatInputFragment.recipients);
        assertEquals(activity.getString(R.string.zm_sip_title_new_sms_117773), fragment.titleText.getText().toString());

        fragment.inputField.append("16505550123");
        fragment.inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("14155550106", "16505550123"), fragment.recipientNames);
        assertEquals("14155550106, 16505550123, ", fragment.inputField.getText().toString());
        // A second recipient switches the title to the group string and disables the attach button
        // in the chat input.
        assertEquals(activity.getString(R.string.zm_sip_title_new_group_sms_117773), fragment.titleText.getText().toString());
        assertFalse(fragment.chatInputFragment.getView().findViewById(R.id.btnAttach).isEnabled());
    }
}
