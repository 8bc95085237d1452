/*
 * Opens the SMS conversation info fragment with a member list passed as arguments and checks its
 * two layouts. A two-member conversation shows self and peer numbers and offers a block action. A
 * group conversation shows a member count that opens the members fragment. Dialogs are taken from
 * the latest one shown, and an item is tapped by finding the list row that holds its text.
 * Blocking is checked on the block manager's singleton, and copying on the system clipboard.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.chat.session.ConversationInfoFragment;
import app.chat.session.ConversationMember;
import app.chat.session.ConversationMembersFragment;
import app.sip.pbx.service.manager.PBXBlockManager;
import app.util.widget.AlertDialog2;

/** The info page of an SMS conversation and its member list, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class SmsConversationInfoTest {

    private SimpleActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the list row holding the view, then idles so the dialog or action the click starts
     * exists before the next lookup.
     */
    private static void tapListRow(View inRow) {
        PhoneViews.clickListRow(inRow);
        idle();
    }

    private static ConversationMember member(String number) {
        ConversationMember member = new ConversationMember();
        member.phoneNumber = number;
        return member;
    }

    private ConversationInfoFragment open(String fragmentClass, ArrayList<ConversationMember> members) {
        Bundle args = new Bundle();
        // The members travel as a Serializable ArrayList under ARG_LIST, which is why the tests
        // build an ArrayList.
        args.putSerializable("ARG_LIST", members);
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                fragmentClass, args)).setup().get();
        idle();
        Object fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentClass);
        // Returns null when the fragment under that tag is not a ConversationInfoFragment.
        return fragment instanceof ConversationInfoFragment ? (ConversationInfoFragment) fragment : null;
    }

    @Test
    public void aTwoPersonConversationShowsBothNumbersAndBlocksThePeerForSpamMessages() {
        ArrayList<ConversationMember> members = new ArrayList<>();
        members.add(member("4155550100"));
        members.add(member("4155550112"));
        ConversationInfoFragment info = open(ConversationInfoFragment.class.getName(), members);

        // With two members, the first number is shown as self and the second as peer, and the
        // members panel stays hidden.
        assertEquals("4155550100", info.selfNameText.getText().toString());
        assertEquals("4155550112", info.peerNameText.getText().toString());
        assertEquals(View.GONE, info.membersPanel.getVisibility());

        info.blockLayout.performClick();
        idle();
        AlertDialog2 reasons = (AlertDialog2) ShadowDialog.getLatestDialog();
        // Blocking from a conversation offers the message reason.
        tapListRow(findText(reasons.getWindow().getDecorView(), "Spam messages"));
        AlertDialog2 confirm = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "Block 4155550112?"));
        // Confirming is what blocks the peer, and the reason picked in the first dialog is stored
        // with the block.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(PBXBlockManager.getInstance().isBlocked("4155550112"));
        assertEquals("Spam messages", PBXBlockManager.getInstance().getBlockReason("4155550112"));
    }

    @Test
    public void aGroupConversationCountsItsMembersAndListsThemWhereANumberIsCopied() {
        ArrayList<ConversationMember> members = new ArrayList<>();
        members.add(member("4155550100"));
        members.add(member("4155550113"));
        members.add(member("4155550114"));
        ConversationInfoFragment info = open(ConversationInfoFragment.class.getName(), members);

        // Three members give the count 3, and the info and block panels are hidden for a group.
        assertEquals("Members (3)", info.membersCountText.getText().toString());
        assertEquals(View.GONE, info.infoPanel.getVisibility());
        assertEquals(View.GONE, info.blockPanel.getVisibility());

        info.membersCountLayout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationMembersFragment.class.getName(), started.getStringExtra(SimpleActivity.EXTRA_FRAGMENT));

        // The members page is built from the exact intent the info page started, so it receives
        // whatever the info page put in it.
        activity = Robolectric.buildActivity(SimpleActivity.class, started).setup().get();
        idle();
        // Layout is needed for the RecyclerView to create its three rows.
        PhoneViews.layOut(activity);
        ConversationMembersFragment list = (ConversationMembersFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConversationMembersFragment.class.getName());
        RecyclerView rows = list.memberList;
        assertEquals(3, rows.getChildCount());
        assertNotNull(findText(rows.getChildAt(2), "4155550114"));

        // Clicking a member row opens a menu whose Copy number item puts that row's number on the
        // clipboard.
        rows.getChildAt(2).performClick();
        idle();
        AlertDialog2 menu = (AlertDialog2) ShadowDialog.getLatestDialog();
        tapListRow(findText(menu.getWindow().getDecorView(), "Copy number"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4155550114", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
