/*
 * Builds the phone tab's CallHistoryFragment, switches it to its voicemail page and puts one
 * VoiceMailEntry into that page's list to check how the row shows it. openVoiceMailWith() does the
 * hosting, the tab switch and the layout in a fixed order and returns the first row, so every test
 * starts from a laid-out row view. voiceMail() makes an entry created five minutes back with one
 * audio file; the tests set the owner fields or the unread flag to choose which parts of the row
 * appear, and the last test deletes the entry through the row's menu and checks the empty state.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.client.call.pbx.VoiceMailEntry;
import app.sip.history.CallHistoryFragment;
import app.sip.history.VoiceMailFragment;
import app.util.widget.AlertDialog2;

/** The voicemail page of the phone tab, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMailTest {

    private SimpleActivity activity;
    private VoiceMailFragment page;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first idle runs work posted by the last action, layOut creates and places the row views,
     * and the second idle runs whatever the layout posted in turn.
     */
    private void relayout() {
        idle();
        PhoneViews.layOut(activity);
        idle();
    }

    private View openVoiceMailWith(VoiceMailEntry entry) {
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                CallHistoryFragment.class.getName(), null)).setup().get();
        idle();
        CallHistoryFragment tab = (CallHistoryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CallHistoryFragment.class.getName());
        // The tab click followed by idle lets the page switch finish before getCurrentPage() is
        // asked for the voicemail page.
        tab.voiceMailTab.performClick();
        idle();
        page = (VoiceMailFragment) tab.getCurrentPage();
        // The entry goes straight into the list's data rather than being loaded, and relayout()
        // then turns it into the row at child 0.
        page.voiceMailList.r.items.add(entry);
        page.voiceMailList.k();
        relayout();
        return page.voiceMailList.getChildAt(0);
    }

    private static VoiceMailEntry voiceMail(String id, String number, String name, boolean unread) {
        VoiceMailEntry entry = new VoiceMailEntry();
        entry.id = id;
        entry.number = number;
        entry.name = name;
        entry.unread = unread;
        // createTime is in seconds, hence the division by 1000; subtracting 300 puts it five
        // minutes in the past.
        entry.createTime = System.currentTimeMillis() / 1000L - 300;
        CmmSIPAudioFileItemBean audio = new CmmSIPAudioFileItemBean();
        audio.l = 42;
        entry.audioFiles.add(audio);
        return entry;
    }

    @Test
    public void anUnheardVoiceMailForASharedMailboxShowsItsCallerLengthAndMailbox() {
        VoiceMailEntry entry = voiceMail("v1", "4155550103", "Meera", true);
        // With ownerType 1 and an owner name, the row adds a "For <owner>" line under the caller.
        entry.ownerType = 1;
        entry.ownerName = "Front desk";
        View row = openVoiceMailWith(entry);

        assertNotNull(findText(row, "Meera"));
        assertNotNull(findText(row, "4155550103"));
        assertNotNull(findText(row, "00:42"));
        assertNotNull(findText(row, "For Front desk"));
        // An unread entry shows imgOutCall.
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgOutCall).getVisibility());
        // "1 2 3 …": a screen reader speaks the number digit by digit.
        assertEquals("4 1 5 5 5 5 0 1 0 3", row.findViewById(R.id.txtCallNo).getContentDescription().toString());
    }

    @Test
    public void aHeardVoiceMailOfTheUsersOwnMailboxHasNoMarkAndNoMailboxLine() {
        View row = openVoiceMailWith(voiceMail("v2", "4155550104", null, false));

        assertNotNull(findText(row, "4155550104"));
        // INVISIBLE, not GONE: the mark keeps its space in the row, while the mailbox line is
        // taken out of the layout.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.imgOutCall).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txtSlaInfo).getVisibility());
    }

    @Test
    public void deleteFromTheRowMenuRemovesTheVoiceMail() {
        View row = openVoiceMailWith(voiceMail("v3", "4155550105", "Kiran", false));
        row.findViewById(R.id.showDialog).performClick();
        idle();
        // The row menu is an AlertDialog2 taken as the latest dialog Robolectric recorded; its
        // "Delete" text sits inside a list row, and that row is what receives the click.
        AlertDialog2 menu = (AlertDialog2) ShadowDialog.getLatestDialog();
        View delete = findText(menu.getWindow().getDecorView(), "Delete");
        PhoneViews.clickListRow(delete);
        relayout();

        // After relayout the list holds no data and the page shows its empty title.
        assertEquals(0, page.voiceMailList.getDataCount());
        assertNull(findText(page.voiceMailList, "Kiran"));
        assertEquals("No voicemails", page.emptyTitleView.getText().toString());
    }
}
