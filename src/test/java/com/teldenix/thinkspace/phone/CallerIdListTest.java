/*
 * Tests the rows of CallerIdAdapter: a PBX number row shows its name over its number, and a shared
 * line row shows the owner's name over the shared-line wording with the owner's number. A
 * SimpleActivity hosting a plain Fragment supplies a themed context for the inflated rows. Each
 * item is prepared before it joins the adapter: prepare on the number item and updateSubLabel on
 * the line item. The list becomes the content view and the looper is idled, so the ListView lays
 * out both rows before they are read.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTAppProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.meeting.ui.PbxNumberItem;
import app.meeting.ui.SipLineItem;
import app.sip.history.CallerIdAdapter;

/** The caller-id list: the user's PBX number and a shared line, as rows of the caller-id adapter in the SDK's activity. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdListTest {

    @Test
    public void aPbxNumberShowsItsNameAndNumberAndASharedLineItsOwnerAndTheSharedWording() {
        // A bare Fragment is hosted only so the activity can be built and used as a context.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), Fragment.class.getName(), null)).setup().get();

        PTAppProtos.PBXNumber number = new PTAppProtos.PBXNumber();
        number.name = "Main office";
        number.number = "4155550123";
        PbxNumberItem numberItem = new PbxNumberItem();
        numberItem.pbxNumber = number;
        // prepare gets the activity before the item joins the adapter.
        numberItem.prepare(activity);

        PTAppProtos.CmmSipLineInfoForCallerID line = new PTAppProtos.CmmSipLineInfoForCallerID();
        line.lineOwnerName = "Front desk";
        line.lineOwnerNumber = "4155550188";
        SipLineItem lineItem = new SipLineItem(line);
        // The sub-label is updated with the activity before binding, because the expected text
        // comes from a string resource.
        lineItem.updateSubLabel(activity);

        CallerIdAdapter<PbxNumberItem> adapter = new CallerIdAdapter<>(activity);
        adapter.items.add(numberItem);
        adapter.items.add(lineItem);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The ListView only creates its children during layout, which this idle lets run.
        shadowOf(Looper.getMainLooper()).idle();

        // getChildAt indexes attached rows; with two short rows from the top, child 0 and child 1
        // match adapter positions 0 and 1.
        View first = list.getChildAt(0);
        assertEquals("Main office", ((TextView) first.findViewById(R.id.txtLabel)).getText().toString());
        assertEquals("4155550123", ((TextView) first.findViewById(R.id.txtSubLabel)).getText().toString());
        View second = list.getChildAt(1);
        assertEquals("Front desk", ((TextView) second.findViewById(R.id.txtLabel)).getText().toString());
        // The expected text is the shared-line resource formatted with the owner's number, so the
        // test follows the resource wording.
        assertEquals(activity.getString(R.string.zm_pbx_caller_id_shared_104244, "4155550188"),
                ((TextView) second.findViewById(R.id.txtSubLabel)).getText().toString());
    }
}
