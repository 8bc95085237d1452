/*
 * Drives the meeting home activity under Robolectric and checks which tabs it builds from the
 * sign-in state set on the PTApp singleton, how its account, dial-pad and phone pages behave, and
 * what TabAnimateRunnable does to the phone tab. Each test sets the singleton's fields first,
 * because openHome builds the tabs from them. It then reads the tab tags back through tabNames.
 * The main looper is paused, so every step that posts work is followed by idle or idleFor before
 * its result is asserted.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.IMActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomProductHelper;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.chat.thread.GroupMembersFragment;
import app.chat.thread.MeetingPresenter;
import app.conf.events.TabAnimateRunnable;
import app.meeting.core.tabs.AccountTabFragment;
import app.meeting.core.tabs.FourPiesMeetingFragment;
import app.meeting.core.tabs.IMSupportTabFragment;
import app.meeting.core.tabs.ProductTabFragment;
import app.meeting.core.ui.sip.SipDialFragment;
import app.meeting.ui.PhoneNumberOpener;
import app.phone.sip.call.model.CallRecord;
import app.sip.history.CallHistoryFragment;
import app.sip.history.CallHistoryFragment2;
import app.sip.history.MissedCallFragment;
import app.sip.history.VoiceMailFragment;

/** The meeting module's home (the SDK's IMActivity): its tabs, the dial pad and the phone tab. */
@RunWith(RobolectricTestRunner.class)
public class MeetingHomeTabsTest {

    /**
     * The PTApp instance outlives each test, so its fields are cleared here. Without this, a
     * helper or messenger set in one test would add tabs to the next test's home.
     */
    @After
    public void signOut() {
        PTApp.getInstance().zoomProductHelper = null;
        PTApp.getInstance().zoomMessenger = null;
        PTApp.getInstance().loginTypeSupportsIM = false;
    }

    private static void idle() {
        // Runs every task posted to the paused main looper so far, so fragment transactions and
        // posted UI work finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static IMActivity openHome() {
        // setup takes the activity through create, start and resume, so the home builds its tabs
        // from the PTApp fields as they stand at this call.
        IMActivity home = Robolectric.buildActivity(IMActivity.class).setup().get();
        idle();
        return home;
    }

    /** The tabs' names, one per page of the adapter. */
    private static String[] tabNames(IMView view) {
        // The array gets one slot per count from view.o, so the tag at index i belongs to page i.
        String[] names = new String[view.o.getCount()];
        for (int i = 0; i < names.length; i++) {
            // A tag can only be read for the selected tab, so each tab is selected in turn.
            view.j.setCurrentTab(i);
            names[i] = view.j.getCurrentTabTag();
        }
        // Goes back to the first tab so that callers which read the current tab after this see the
        // starting selection.
        view.j.setCurrentTab(0);
        return names;
    }

    @Test
    public void nobodySignedInGivesOnlyTheMeetingsTab() {
        IMActivity home = openHome();
        // The resource flag picks which of the two meeting fragment classes the only tab is
        // expected to hold.
        boolean fourPies = home.getResources().getBoolean(R.bool.zm_config_use_4_pies_meeting_tab);
        Class<?> meetingsTab = fourPies ? FourPiesMeetingFragment.class : MeetingPresenter.class;

        assertEquals(1, home.t.o.getCount());
        assertEquals(meetingsTab.getSimpleName(), tabNames(home.t)[0]);
        // The shown fragment must have resumed, not just exist in the adapter, so it is fetched by
        // the current tab index.
        Fragment shown = home.t.o.getItem(home.t.j.getCurrentTab());
        assertSame(meetingsTab, shown.getClass());
        assertTrue(shown.isResumed());
    }

    @Test
    public void aProductHelperAndAMessengerAddProductContactsAndAccountTabs() {
        ZoomMessenger messenger = new ZoomMessenger();
        messenger.myself = new ZoomBuddy("ravi@school.example");
        PTApp.getInstance().zoomMessenger = messenger;
        // With both a messenger and a product helper, four tabs are expected: meetings, product,
        // contacts and account, in that order.
        PTApp.getInstance().zoomProductHelper = new ZoomProductHelper();

        IMActivity home = openHome();
        String[] names = tabNames(home.t);
        assertEquals(4, names.length);
        assertEquals(ProductTabFragment.class.getSimpleName(), names[1]);
        assertEquals(GroupMembersFragment.class.getSimpleName(), names[2]);
        assertEquals(AccountTabFragment.class.getSimpleName(), names[3]);

        // The account tab, embedded in the pager, shows without its title bar.
        home.t.k(AccountTabFragment.class.getSimpleName());
        idle();
        Fragment account = home.t.o.getItem(home.t.j.getCurrentTab());
        assertTrue(account instanceof AccountTabFragment);
        assertTrue(account.isResumed());
        // panelTitleBar must be GONE when the account tab sits inside the pager.
        assertEquals(View.GONE, account.requireView().findViewById(R.id.panelTitleBar).getVisibility());
        assertEquals(home.getString(R.string.zm_lbl_not_signed_in),
                ((TextView) account.requireView().findViewById(R.id.txtAccount)).getText().toString());
    }

    @Test
    public void withoutAMessengerALoginTypeWithIMGetsTheIMSupportTab() {
        PTApp.getInstance().zoomProductHelper = new ZoomProductHelper();
        // With no messenger but IM allowed for the login type, the third slot holds
        // IMSupportTabFragment in place of GroupMembersFragment, and the count is still four.
        PTApp.getInstance().loginTypeSupportsIM = true;

        IMActivity home = openHome();
        String[] names = tabNames(home.t);
        assertEquals(4, names.length);
        assertEquals(IMSupportTabFragment.class.getSimpleName(), names[2]);
    }

    @Test
    public void aPhoneNumberOpensTheDialPadShowingIt() {
        IMActivity home = openHome();
        new PhoneNumberOpener(home.t, "4155550101").run();

        // Robolectric records the started intent without launching it, so the intent is replayed
        // into a SimpleActivity of its own to get the dial fragment.
        Intent opened = shadowOf(home).getNextStartedActivityForResult().intent;
        SimpleActivity dialHost = Robolectric.buildActivity(SimpleActivity.class, opened).setup().get();
        idle();
        SipDialFragment dial = (SipDialFragment) dialHost.getSupportFragmentManager()
                .findFragmentByTag(SipDialFragment.class.getName());
        assertEquals("4155550101", dial.numberView.getText().toString());
        assertTrue(dial.numberView.isShown());

        // A key adds its digit to the number.
        GridLayout keys = dialHost.findViewById(R.id.panelKeys);
        ((Button) keys.getChildAt(9)).performClick();
        assertEquals("4155550101*", dial.numberView.getText().toString());
    }

    @Test
    public void theAnimateTaskSelectsThePhoneTabAndBringsBackItsCallsPage() {
        IMActivity home = openHome();
        // This build's pager never adds the phone tab itself (it logs the phone as off); the SDK's
        // home would hold it, so it is handed to the adapter's pages here.
        home.t.o.fragments.add(new CallHistoryFragment());
        // The adapter is told its page list changed, so the tab bar adds a second tab; its tag is
        // "SIP".
        home.t.o.notifyDataSetChanged();
        idle();
        assertEquals("SIP", tabNames(home.t)[1]);
        CallHistoryFragment phone = (CallHistoryFragment) home.t.o.getItem(1);
        // Moving to the voicemail page gives the task a page it can visibly change.
        phone.voiceMailTab.performClick();
        idle();
        assertTrue(phone.getCurrentPage() instanceof VoiceMailFragment);

        new TabAnimateRunnable(home).run();
        assertEquals("SIP", home.t.j.getCurrentTabTag());
        // run switches the tab at once, but the page is still voicemail, which shows that the page
        // change is deferred.
        assertTrue(phone.getCurrentPage() instanceof VoiceMailFragment);

        // The task was posted on the phone tab's handler, 200 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(phone.getCurrentPage() instanceof CallHistoryFragment2);
        assertTrue(phone.isResumed());
    }

    @Test
    public void forAMissedCallTheAnimateTaskScrollsTheCallsToIt() {
        IMActivity home = openHome();
        home.t.o.fragments.add(new MissedCallFragment());
        home.t.o.notifyDataSetChanged();
        idle();
        MissedCallFragment phone = (MissedCallFragment) home.t.o.getItem(1);
        CallHistoryFragment2 calls = (CallHistoryFragment2) phone.getCurrentPage();
        for (int i = 0; i < 30; i++) {
            CallRecord call = new CallRecord();
            call.recordId = "c" + i;
            call.fromNumber = "41555501" + (10 + i);
            // Only record 24 is missed. Start times step back 600 s each, from 600 s ago for i = 0
            // to 15000 s ago for i = 24.
            call.isMissed = i == 24;
            call.startTime = (int) (System.currentTimeMillis() / 1000L) - 600 * (i + 1);
            calls.listView.r.items.add(call);
        }
        calls.listView.k();
        idle();
        // The missed call must begin off-screen, or the scroll could not be seen.
        assertTrue(calls.listView.getLastVisiblePosition() < 24);

        new TabAnimateRunnable(home).run();
        // Two seconds covers the posted delay and the scroll that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("SIP", home.t.j.getCurrentTabTag());
        // Passes only when row 24 lies between the first and last visible positions.
        assertTrue(calls.listView.getFirstVisiblePosition() <= 24 && 24 <= calls.listView.getLastVisiblePosition());
    }
}
