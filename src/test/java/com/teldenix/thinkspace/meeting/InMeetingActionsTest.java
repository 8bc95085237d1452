/*
 * Robolectric tests that drive single in-meeting UI pieces: a tip fragment, click listeners, a
 * video-group listener, runnables and adapters. Each test works directly on the shared singletons
 * `ConfMgr`, `RendererManager` and `PTApp`, builds only the views it needs, then checks view state
 * or the singletons' fields. Fragment transactions and posted work only take effect once `idle()`
 * drains the main looper. `endMeeting` clears the singleton state after each test so the next one
 * starts empty.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zipow.videobox.CmmSavedMeeting;
import com.zipow.videobox.ConfActivity;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.VideoUnit;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookItem;
import com.zipow.videobox.view.IMAddrBookListView;
import com.zipow.videobox.view.IMSearchView;
import com.zipow.videobox.sdk.SDKShareView;
import com.zipow.videobox.view.JoinConfView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.chat.thread.AddBuddyFragment;
import app.chat.thread.InviteBuddyFragment;
import app.chat.thread.GroupMembersFragment;
import app.conf.events.render.RendererManager;
import app.meeting.VideoGroupListener;
import app.meeting.ui.AddrBookClickListener;
import app.meeting.ui.BuddyUpdateTask;
import app.meeting.ui.ChatListAdapter;
import app.meeting.ui.RaiseHandTipFragment;
import app.meeting.ui.RemoveBuddiesRunnable;
import app.meeting.ui.SavedMeetingClickListener;
import us.zoom.sdk.MobileRTCVideoView;

/**
 * In-meeting actions: the waiting room's admit all, the raised-hand tip, a saved meeting picked to join, a video
 * group's events, the contacts tab's address-book row, buddies taken out of a search.
 */
@RunWith(RobolectricTestRunner.class)
public class InMeetingActionsTest {

    /**
     * `ConfMgr.getInstance()` returns a process-wide singleton, so whatever one test writes here
     * is still there in the next test unless `endMeeting` clears it.
     */
    private final ConfMgr meeting = ConfMgr.getInstance();

    /**
     * Clears everything these tests write into the singletons. Without it, users added by `join`
     * or renderer groups added in the video test would leak into later tests in the same JVM.
     */
    @After
    public void endMeeting() {
        meeting.myself = null;
        meeting.confContext = null;
        meeting.users.clear();
        meeting.usersOnHold.clear();
        // The renderer group map is singleton state as well; the video test puts group 3 into it
        // directly.
        RendererManager.getInstance().groups.clear();
        PTApp.getInstance().zoomMessenger = null;
    }

    /**
     * Runs every task queued on the paused main looper. `show()`, `dismiss` and posted clicks are
     * asynchronous, so assertions made before this would see the old state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `setup()` takes the activity through create, start and resume. Naming a bare `Fragment`
     * gives a live `Context` and window for the views a test builds, with no real screen content.
     */
    private static SimpleActivity screen() {
        return Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                Fragment.class.getName(), null)).setup().get();
    }

    /**
     * Registers the user in `meeting.users` under its node id widened to `long`. Lookups by node
     * id, such as node 9 in the video test, find the user through this map.
     */
    private CmmUser join(int nodeId, String name) {
        CmmUser user = new CmmUser();
        user.nodeId = nodeId;
        user.screenName = name;
        meeting.users.put((long) nodeId, user);
        return user;
    }

    /**
     * The message comes from the `"message"` argument. The content description prefixes it with
     * `"Raised hand alert: "`. `dismissTip` answers `true` only while a tip is there to remove.
     */
    @Test
    public void raisedHandTipShowsItsMessageUntilDismissed() {
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        RaiseHandTipFragment tip = new RaiseHandTipFragment();
        Bundle args = new Bundle();
        args.putString("message", "Asha raised a hand");
        tip.setArguments(args);
        tip.show(fm, RaiseHandTipFragment.class.getName());
        // `show()` only queues the transaction, so `isShown` and `getTip()` need the looper
        // drained first.
        idle();

        assertTrue(RaiseHandTipFragment.isShown(fm));
        TextView message = tip.getTip().findViewById(com.teldenix.thinkspace.R.id.txtMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Asha raised a hand", message.getText().toString());
        assertEquals("Raised hand alert: Asha raised a hand", message.getContentDescription().toString());

        // The second `dismissTip` finds no tip under the tag and answers `false`.
        assertTrue(RaiseHandTipFragment.dismissTip(fm));
        idle();
        assertNull(fm.findFragmentByTag(RaiseHandTipFragment.class.getName()));
        assertFalse(RaiseHandTipFragment.dismissTip(fm));
    }

    /**
     * Both saved meetings go through the same listener and `SavedMeetingCallback`. A bare number
     * is expected in `a_4` with `o` left empty, while a link is expected in `o`.
     */
    @Test
    public void pickingASavedMeetingFillsTheNumberOrTheLinkOfTheJoinView() {
        SimpleActivity activity = screen();
        JoinConfView joinView = new JoinConfView(activity);
        JoinConfView.e_2 savedMeetings = new JoinConfView.e_2();
        savedMeetings.a = new JoinConfView.SavedMeetingCallback(joinView);
        CmmSavedMeeting byNumber = new CmmSavedMeeting();
        byNumber.a = "8123456789";
        CmmSavedMeeting byLink = new CmmSavedMeeting();
        byLink.a = "https://meet.example.com/j/8123456789";

        // The first click uses the number-only meeting, whose `a` field holds just digits.
        new SavedMeetingClickListener(savedMeetings, byNumber).onClick(joinView);
        assertEquals("8123456789", joinView.a_4.getText().toString());
        assertEquals("", joinView.o.getText().toString());

        // The second click reuses the same join view, so the field set by the first click keeps
        // its text.
        new SavedMeetingClickListener(savedMeetings, byLink).onClick(joinView);
        assertEquals("https://meet.example.com/j/8123456789", joinView.o.getText().toString());
        assertEquals(joinView.b_3.length(), joinView.b_3.getSelectionEnd());
    }

    /**
     * The group is stored under key 3 and the video view's `k` is also 3, so the listener reaches
     * this group through that shared key.
     */
    @Test
    public void videoGroupShowsAUsersVideoOnceReadyAndIsReleasedWhenTheMeetingEnds() {
        SimpleActivity activity = screen();
        RendererManager renderers = RendererManager.getInstance();
        RendererManager.Group group = new RendererManager.Group();
        group.videoUnit = new VideoUnit();
        renderers.groups.put(3, group);
        MobileRTCVideoView.a view = new MobileRTCVideoView.a();
        view.k = 3;
        SDKShareView shareView = new SDKShareView(activity);
        // The share view starts paused so the later status event can be seen to clear it.
        shareView.setSharePauseStatuChanged(true);
        VideoGroupListener listener = new VideoGroupListener(view, shareView);
        CmmUser ravi = join(9, "Ravi");
        // The share status with `isReceiving` set is what the listener is expected to copy into
        // `receiving`.
        ravi.shareStatus = new ConfAppProtos.CmmShareStatus();
        ravi.shareStatus.isReceiving = true;

        // Before the renderer is ready, a video event waits in order.
        listener.onUserStatusChanged(4, 9L, 0);
        // The event is queued rather than applied, so the group's `userId` stays at its default 0.
        // Polling and running the queued task binds node 9.
        assertEquals(1, listener.pendingTasks.size());
        assertEquals(0, group.userId);
        listener.pendingTasks.poll().run();
        assertEquals(9, group.userId);

        // With `ready` set, events apply at once. Status 6 sets `userId` back to 0, and status 53
        // reads node 9's share status, setting `receiving` and clearing `sharePaused`.
        listener.ready = true;
        listener.onUserStatusChanged(6, 9L, 0);
        assertEquals(0, group.userId);
        listener.onUserStatusChanged(53, 9L, 0);
        assertTrue(listener.receiving);
        assertFalse(shareView.sharePaused);

        // The conference status event takes group 3 out of the shared renderer map.
        listener.onConfStatusChanged2(1, 0);
        assertFalse(renderers.groups.containsKey(3));
    }

    @Test
    public void addressBookRowOfTheContactsTabOpensAddContact() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), GroupMembersFragment.class.getName(), null)).setup().get();
        IMAddrBookListView contacts = new IMAddrBookListView(activity);
        // `SimpleActivity` adds its fragment under its class name as tag, which is what this
        // lookup relies on. The click starts the next activity through this fragment.
        contacts.s = (GroupMembersFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GroupMembersFragment.class.getName());
        View addressBookRow = new View(activity);
        addressBookRow.setOnClickListener(new AddrBookClickListener(contacts));

        // The click is checked by the next started intent, whose `EXTRA_FRAGMENT` extra names
        // `AddBuddyFragment`.
        addressBookRow.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBuddyFragment.class.getName(), started.getStringExtra(SimpleActivity.EXTRA_FRAGMENT));
    }

    /**
     * Only one of the two jids is known to the messenger. The runnable removes the known one from
     * `k` and its row from the list, and leaves the unknown one in `k`. For example, {known, gone}
     * becomes {gone}.
     */
    @Test
    public void removingBuddiesFromTheSearchSkipsUnknownOnes() {
        ZoomMessenger messenger = new ZoomMessenger();
        ZoomBuddy asha = new ZoomBuddy("asha@school.example");
        messenger.buddies.put(asha.getJid(), asha);
        PTApp.getInstance().zoomMessenger = messenger;
        IMSearchView search = new IMSearchView(screen());
        search.k = new HashSet<>(Arrays.asList("asha@school.example", "gone@school.example"));
        // One list item is built from the known buddy so that its removal shows as an empty item
        // list.
        search.a_4.items.add(IMAddrBookItem.h(asha));

        new RemoveBuddiesRunnable(search, Arrays.asList("asha@school.example", "gone@school.example")).run();

        assertEquals(Collections.singleton("gone@school.example"), search.k);
        assertTrue(search.a_4.items.isEmpty());
    }

    /**
     * Builds `SimpleActivity` around `InviteBuddyFragment` and finds the fragment by its
     * class-name tag.
     */
    private static InviteBuddyFragment inviteScreen() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), InviteBuddyFragment.class.getName(), null)).setup().get();
        return (InviteBuddyFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(InviteBuddyFragment.class.getName());
    }

    /**
     * Types the filter into the edit field, taps the search button, then drains the looper so any
     * posted search work runs before the caller asserts.
     */
    private static void search(InviteBuddyFragment invite, String filter) {
        View view = invite.requireView();
        ((EditText) view.findViewById(R.id.edtInviteFilter)).setText(filter);
        view.findViewById(R.id.btnInviteSearch).performClick();
        idle();
    }

    @Test
    public void inviteSearchLooksForTheTypedTextAndShowsTheWaitingDialog() {
        ZoomMessenger messenger = new ZoomMessenger();
        // With `connectionGood` set, the search key reaches `searchedKeys` and the waiting dialog
        // is created and shown.
        messenger.connectionGood = true;
        PTApp.getInstance().zoomMessenger = messenger;
        InviteBuddyFragment invite = inviteScreen();

        search(invite, "asha");

        assertEquals(Collections.singletonList("asha"), messenger.searchedKeys);
        assertTrue(invite.waitingDialog.isShowing());
    }

    @Test
    public void inviteSearchWhileOfflineDoesNothing() {
        // `connectionGood` keeps its default here. The search must record no key and never create
        // `waitingDialog`, so it stays `null`.
        ZoomMessenger messenger = new ZoomMessenger();
        PTApp.getInstance().zoomMessenger = messenger;
        InviteBuddyFragment invite = inviteScreen();

        search(invite, "asha");

        assertTrue(messenger.searchedKeys.isEmpty());
        assertNull(invite.waitingDialog);
    }

    /**
     * The updated group is a different object that has the same id, so the adapter is expected to
     * match entries by id. Only the first matching entry, at index 2 after the header and the
     * group-less entry, is rebound and has its `requestTime` reset.
     */
    @Test
    public void buddyGroupUpdateRefreshesOnlyTheFirstRowOfThatGroup() {
        MMZoomBuddyGroup teachers = new MMZoomBuddyGroup();
        teachers.id = "teachers";
        MMZoomBuddyGroup updated = new MMZoomBuddyGroup();
        updated.id = "teachers";
        ChatListAdapter adapter = new ChatListAdapter();
        ChatListAdapter.BuddyEntry noGroup = new ChatListAdapter.BuddyEntry(null);
        ChatListAdapter.BuddyEntry first = new ChatListAdapter.BuddyEntry(teachers);
        ChatListAdapter.BuddyEntry second = new ChatListAdapter.BuddyEntry(teachers);
        // All three start at 5000 so that the single entry reset to 0 shows which one was
        // refreshed.
        noGroup.requestTime = first.requestTime = second.requestTime = 5000L;
        adapter.items.addAll(Arrays.asList("header", noGroup, first, second));
        List<Integer> rebound = new ArrayList<>();
        // The observer records each `positionStart` the adapter reports as changed, giving the
        // list of rebound positions.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rebound.add(positionStart);
            }
        });

        new BuddyUpdateTask(adapter, updated).run();

        assertEquals(Collections.singletonList(2), rebound);

        assertEquals(5000L, noGroup.requestTime);
        assertEquals(0L, first.requestTime);
        assertEquals(5000L, second.requestTime);
    }
}
