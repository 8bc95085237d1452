/*
 * Robolectric tests of the phone tab's call history, driven through clicks the way a user would.
 * Each test first calls openWithTwoCalls, which hosts CallHistoryFragment in SimpleActivity, takes
 * its current page, adds two records to the page's list data and lays the screen out. After that,
 * the tests cover three flows: select mode ending in a confirmed delete, blocking a caller through
 * three dialogs in a row, and opening a downloaded recording. After every click that posts work or
 * shows a dialog, the main looper is idled and often the view is laid out again, so rows and
 * dialogs exist before they are asserted on.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.phone.sip.call.model.CallRecord;
import app.sip.history.BlockNumberDialogFragment;
import app.sip.history.CallHistoryFragment;
import app.sip.history.CallHistoryFragment2;
import app.sip.pbx.service.manager.PBXBlockManager;
import app.util.widget.AlertDialog2;

/** The phone tab's call history, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryTest {

    /**
     * Set only by openWithTwoCalls, which every test calls first, so these are null until then.
     */
    private SimpleActivity activity;
    private CallHistoryFragment tab;
    private CallHistoryFragment2 page;

    /**
     * Runs every task queued on the main looper, so fragment transactions, posted work and dialog
     * shows finish before the next assertion reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a record that started ten minutes ago and lasted 65 seconds; an outgoing call keeps
     * the number in toNumber and an incoming one in fromNumber, the side the peer is on.
     */
    private static CallRecord call(String id, String number, String name, boolean outgoing, boolean missed) {
        CallRecord record = new CallRecord();
        record.recordId = id;
        record.isOutgoing = outgoing;
        if (outgoing) {
            record.toNumber = number;
        } else {
            record.fromNumber = number;
        }
        record.peerName = name;
        record.isMissed = missed;
        // startTime is in whole seconds, so the millisecond clock is divided by 1000 and cast
        // before 600 seconds are taken off.
        record.startTime = (int) (System.currentTimeMillis() / 1000L) - 600;
        record.duration = 65;
        return record;
    }

    /** Opens the tab with two calls: a missed one from Asha and one the user made to Ravi. */
    private void openWithTwoCalls() {
        // SimpleActivity.intent names the fragment class to host; setup() runs the activity
        // through to resumed.
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                CallHistoryFragment.class.getName(), null)).setup().get();
        idle();
        // The hosted fragment is looked up with its class name as the tag.
        tab = (CallHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag(CallHistoryFragment.class.getName());
        page = (CallHistoryFragment2) tab.getCurrentPage();
        // Records go straight into r.items, followed by k() and a relayout; the first is an
        // incoming missed call, the second an outgoing answered one.
        page.listView.r.items.add(call("c1", "4155550101", "Asha", false, true));
        page.listView.r.items.add(call("c2", "4155550102", "Ravi", true, false));
        page.listView.k();
        relayout();
    }

    /**
     * ListView only creates child rows during a layout pass, so row() finds nothing until this
     * runs; the second idle runs work posted during layout.
     */
    private void relayout() {
        idle();
        PhoneViews.layOut(activity);
        idle();
    }

    /**
     * Scans only the attached child views, not the adapter, and returns the first row whose
     * subtree shows the text, or null if none does.
     */
    private View row(String name) {
        ListView list = page.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void twoCallsShowThenOneIsSelectedAndDeleted() {
        openWithTwoCalls();
        ListView list = page.listView;
        assertEquals(2, list.getChildCount());
        View asha = row("Asha");
        assertNotNull(findText(asha, "Missed"));
        // A missed call's name is drawn in the missed-call colour, read from resources so the test
        // follows the theme value.
        assertEquals(activity.getColor(R.color.zm_call_history_name_miss),
                ((TextView) asha.findViewById(R.id.txtBuddyName)).getCurrentTextColor());
        // For the outgoing call the row shows toNumber, the number that was dialled.
        assertNotNull(findText(row("Ravi"), "4155550102"));
        // Outside select mode the filter row shows and the rows have no check box.
        assertEquals(View.VISIBLE, page.filterLayout.getVisibility());
        assertFalse(asha.findViewById(R.id.checkDeleteItem).isShown());

        // Entering select mode hides the filter row and shows a check box on each row; the
        // relayout lets the rows rebind.
        tab.selectButton.performClick();
        relayout();
        assertEquals(View.GONE, page.filterLayout.getVisibility());
        CheckBox box = row("Asha").findViewById(R.id.checkDeleteItem);
        assertTrue(box.isShown());
        box.performClick();
        // The ticked selection is kept by record id, so "c1" is looked for in w rather than a
        // position.
        assertTrue(page.listView.w.contains("c1"));

        tab.deleteButton.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // With one record ticked, the confirm text gives the count: "Delete 1 item?".
        assertNotNull(findText(confirm.getWindow().getDecorView(), "Delete 1 item?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        relayout();

        // Only the outgoing call's row is left after the missed call is removed.
        assertEquals(1, page.listView.getChildCount());
        assertNotNull(row("Ravi"));
        // Deleting ends select mode: the filter row is back and Select shows again.
        assertFalse(tab.flagged);
        assertEquals(View.VISIBLE, page.filterLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.selectButton.getVisibility());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheCalls() {
        openWithTwoCalls();
        tab.selectButton.performClick();
        relayout();
        // "Select all" is found by its visible text inside the tab's view.
        findText(tab.getView(), "Select all").performClick();
        relayout();
        assertTrue(((CheckBox) row("Asha").findViewById(R.id.checkDeleteItem)).isChecked());
        assertTrue(((CheckBox) row("Ravi").findViewById(R.id.checkDeleteItem)).isChecked());

        tab.deleteButton.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // When every record is ticked, the wording changes from a count to "all items".
        assertNotNull(findText(confirm.getWindow().getDecorView(), "Delete all items?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        relayout();

        // getDataCount reads the list's data rather than its child views, so this checks that the
        // records themselves are gone and the empty state with its title shows.
        assertEquals(0, page.listView.getDataCount());
        assertTrue(page.emptyView.isShown());
        assertEquals("No calls", page.emptyTitleView.getText().toString());
    }

    @Test
    public void aCallersNumberIsBlockedFromTheRowMenuForTheChosenReason() {
        openWithTwoCalls();
        // The row's showDialog view opens an AlertDialog2 menu that offers "Block caller".
        row("Asha").findViewById(R.id.showDialog).performClick();
        idle();
        AlertDialog2 menu = (AlertDialog2) ShadowDialog.getLatestDialog();
        View blockItem = findText(menu.getWindow().getDecorView(), "Block caller");
        assertNotNull(blockItem);
        PhoneViews.clickListRow(blockItem);
        idle();

        AlertDialog2 reasons = (AlertDialog2) ShadowDialog.getLatestDialog();
        // The reason list is the dialog of BlockNumberDialogFragment, found by its class name as
        // the tag.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(BlockNumberDialogFragment.class.getName()) != null);
        PhoneViews.clickListRow(findText(reasons.getWindow().getDecorView(), "Spam calls"));
        idle();

        AlertDialog2 confirm = (AlertDialog2) ShadowDialog.getLatestDialog();
        // The final confirm names the caller and the incoming call's fromNumber together.
        assertNotNull(findText(confirm.getWindow().getDecorView(), "Block Asha 4155550101?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // PBXBlockManager is a singleton, so the block recorded here is read back from the same
        // instance, with the reason that was picked; the outgoing call's number stays unblocked.
        assertTrue(PBXBlockManager.getInstance().isBlocked("4155550101"));
        assertEquals("Spam calls", PBXBlockManager.getInstance().getBlockReason("4155550101"));
        assertFalse(PBXBlockManager.getInstance().isBlocked("4155550102"));
    }

    @Test
    public void aDownloadedRecordingGoesToThePlayerAsAFileItMayRead() throws Exception {
        openWithTwoCalls();
        // A third, incoming record is built alone so that only it carries a recording.
        CallRecord call = call("c3", "4155550103", "Meera", false, false);
        File recording = new File(RuntimeEnvironment.getApplication().getFilesDir(), "c3.mp3");
        // Writes one byte so the file exists and is not empty in the app's files directory.
        Files.write(recording.toPath(), new byte[] {1});
        call.hasRecording = true;
        call.audioFile = new CmmSIPAudioFileItemBean();
        // j is set and k takes the file's path before the record joins the list.
        call.audioFile.j = true;
        call.audioFile.k = recording.getPath();
        page.listView.r.items.add(call);
        page.listView.k();
        relayout();

        // Tapping the recording panel starts an activity; its intent must carry a content URI
        // rather than a file path, an audio MIME type, and the read-URI grant flag so the
        // receiving app may open it.
        row("Meera").findViewById(R.id.recordingPanel).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", played.getData().getScheme());
        assertEquals("audio/*", played.getType());
        assertTrue((played.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
