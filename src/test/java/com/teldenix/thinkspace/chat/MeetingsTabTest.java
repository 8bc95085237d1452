/*
 * Opens the meetings tab, a MeetingPresenter fragment, in SimpleActivity and checks two reactions:
 * the network notice appearing when the data network drops, and the failure report after a group
 * chat could not be made. open returns the fragment and hands the activity back through a one-slot
 * array. Both tests then drive the tab through its own hooks, the network listener and a
 * GroupCreatedAction, as the messenger would.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;


import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.mm.GroupAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.thread.GroupCreatedAction;
import app.chat.thread.MeetingPresenter;
import app.util.widget.AlertDialog2;
import us.zoom.androidlib.app.ZMDialogFragment;

/** The meetings tab: the offline notice, and a group chat that could not be made from it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTabTest {
    /**
     * The one-slot array carries the activity out alongside the returned fragment; the fragment is
     * looked up under its class name as tag.
     */
    private static MeetingPresenter open(SimpleActivity[] host) {
        host[0] = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), MeetingPresenter.class.getName(), null)).setup().get();
        return (MeetingPresenter) host[0].getSupportFragmentManager().findFragmentByTag(MeetingPresenter.class.getName());
    }

    @Test
    public void losingTheNetworkShowsTheNotice() {
        SimpleActivity[] host = new SimpleActivity[1];
        MeetingPresenter tab = open(host);
        // The notice starts hidden while connected.
        assertEquals(View.GONE, host[0].findViewById(R.id.txtNetworkStatus).getVisibility());

        // The device loses its network; the SDK tells the tab's listener.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes any connectivity check the tab makes agree with the
        // false status passed to the listener next.
        shadowOf(cm).setActiveNetworkInfo(null);
        tab.networkListener.onDataNetworkStatusChanged(false);
        assertEquals(View.VISIBLE, host[0].findViewById(R.id.txtNetworkStatus).getVisibility());
    }

    @Test
    public void aFailedGroupIsReportedOnceTheWaitingDialogGoes() {
        SimpleActivity[] host = new SimpleActivity[1];
        MeetingPresenter tab = open(host);
        // A waiting dialog is shown under the tag the tab dismisses when the answer comes, and the
        // looper is drained so the fragment is actually added.
        new ZMDialogFragment().show(host[0].getSupportFragmentManager(), "WaitingMakeGroupDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // The messenger's answer: the group could not be made (error 3).
        new GroupCreatedAction(tab, 3, new GroupAction(0, null, null)).run(tab);
        // Lets the dismissal and the error dialog, both posted, take effect.
        shadowOf(Looper.getMainLooper()).idle();

        // The waiting dialog is gone, and the error dialog's message is the failure string
        // formatted with the same code, 3.
        assertNull(host[0].getSupportFragmentManager().findFragmentByTag("WaitingMakeGroupDialog"));
        AlertDialog2 error = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertEquals(host[0].getString(R.string.zm_mm_msg_make_group_failed, 3), error.builder.message.toString());
    }
}
