/*
 * Tests of a call's CallMenuFragment and of the SwitchRowHolder pill, both run on a
 * SipInCallActivity built for each test instance. Calls live in the SIP call API's shared calls
 * list: the call helper adds to it, and tearDown clears it and resets the meeting flag, because
 * both sit on process-wide singletons that would otherwise carry over into the next test. The menu
 * is opened through showForCall and found by its class-name tag, and its entries are read from the
 * adapter of the first ListView in its dialog. Choosing "Move to my mobile number" opens
 * SwitchToCarrierDialog for the call, either at once or, during a meeting, after a confirm.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.view.SimpleAnimCloseView;
import com.zipow.videobox.view.sip.SipInCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.sip.history.CallMenuFragment;
import app.sip.history.SwitchRowHolder;
import app.sip.history.SwitchToCarrierDialog;
import app.sip.pbx.service.manager.MeetingCallState;
import app.util.widget.AlertDialog2;

/** A call's menu and the move-to-mobile row on the in-call screen, shown there as the SDK's screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class CallMenuTest {

    /**
     * Holds the same list object PTApp serves, so adding here is what the menu sees as the live
     * calls.
     */
    private final List<CmmSIPCallItem> phoneCalls = PTApp.getInstance().getSipCallAPI().calls;
    /**
     * JUnit 4 makes a new test instance per test, so each test gets its own activity built to
     * resumed.
     */
    private final SipInCallActivity screen = Robolectric.buildActivity(SipInCallActivity.class).setup().get();

    @After
    public void tearDown() {
        phoneCalls.clear();
        MeetingCallState.getInstance().inMeeting = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every call has the same peerNumber, which the menu shows as its title.
     */
    private CmmSIPCallItem call(String id, boolean connected) {
        CmmSIPCallItem call = new CmmSIPCallItem();
        call.callId = id;
        call.connected = connected;
        call.peerNumber = "4155550120";
        phoneCalls.add(call);
        return call;
    }

    /**
     * The idle lets the fragment transaction commit, so the tag lookup in menu() can find the
     * fragment.
     */
    private CallMenuFragment openMenu(String callId) {
        CallMenuFragment.showForCall(screen.getSupportFragmentManager(), callId);
        idle();
        return menu();
    }

    private CallMenuFragment menu() {
        return (CallMenuFragment) screen.getSupportFragmentManager().findFragmentByTag(CallMenuFragment.class.getName());
    }

    private SwitchToCarrierDialog carrierDialog() {
        return (SwitchToCarrierDialog) screen.getSupportFragmentManager().findFragmentByTag(SwitchToCarrierDialog.class.getName());
    }

    /** Taps the row of the dialog's list that shows the text, as a finger does. */
    private static void pick(android.app.Dialog dialog, String text) {
        View child = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, child);
        PhoneViews.clickListRow(child);
        idle();
    }

    /**
     * Labels come from the adapter, not from laid-out rows, so every entry counts; each item is
     * cast to ListItem, and any other item type would throw ClassCastException.
     */
    private static List<String> entries(CallMenuFragment menu) {
        ListView list = (ListView) findList(menu.getDialog().getWindow().getDecorView());
        List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(((app.util.widget.ListItem) list.getAdapter().getItem(i)).getLabel());
        }
        return labels;
    }

    /**
     * Depth-first walk of the view tree that returns the first ListView found, or null when the
     * subtree holds none.
     */
    private static View findList(View view) {
        if (view instanceof ListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRingingCallIsAnsweredThenEndedFromItsMenu() {
        CmmSIPCallItem ringing = call("r1", false);
        CallMenuFragment menu = openMenu("r1");
        assertEquals("4155550120", menu.titleView.getText().toString());
        // A ringing call offers Answer first, before the move and End call.
        assertEquals(java.util.Arrays.asList("Answer", "Move to my mobile number", "End call"), entries(menu));

        pick(menu.getDialog(), "Answer");
        // Answering marks the call connected and closes the menu, so menu() finds no fragment.
        assertTrue(ringing.connected);
        assertNull(menu());

        // A connected call is not offered to be answered again.
        menu = openMenu("r1");
        assertEquals(java.util.Arrays.asList("Move to my mobile number", "End call"), entries(menu));
        pick(menu.getDialog(), "End call");
        // End call takes the call out of the shared list and closes the menu without opening the
        // carrier dialog.
        assertTrue(phoneCalls.isEmpty());
        assertNull(menu());
        assertNull(carrierDialog());
    }

    @Test
    public void movingACallToTheMobileNumberAsksFirstDuringAMeeting() {
        call("c1", true);
        // With the meeting flag on, the move asks before doing anything.
        MeetingCallState.getInstance().inMeeting = true;
        CallMenuFragment menu = openMenu("c1");

        pick(menu.getDialog(), "Move to my mobile number");
        AlertDialog2 confirm = (AlertDialog2) ShadowDialog.getLatestDialog();
        assertNotNull(findText(confirm.getWindow().getDecorView(), "You are in a meeting"));
        assertNull(carrierDialog());
        // Cancel leaves the call where it is, with its menu still open.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(carrierDialog());
        // The negative button closes only the confirm; the menu stays, so the same dialog can be
        // picked from again.
        assertNotNull(menu());

        pick(menu.getDialog(), "Move to my mobile number");
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("c1", carrierDialog().callId);
        assertNull(menu());
        assertEquals(1, phoneCalls.size());
    }

    @Test
    public void outsideAMeetingTheMoveOpensAtOnce() {
        call("c2", true);
        // Outside a meeting no confirm is shown; the carrier dialog opens straight away.
        pick(openMenu("c2").getDialog(), "Move to my mobile number");
        assertEquals("c2", carrierDialog().callId);
        assertNull(menu());
    }

    @Test
    public void theMoveRowShrinksAfterAWhileAndATapOnItOffersTheMove() {
        call("c3", true);
        SimpleAnimCloseView pill = new SimpleAnimCloseView(screen);
        // a and b are given 400 and 120, the same widths as the pill's layout params and its
        // button.
        pill.a = 400;
        pill.b = 120;
        Button button = new Button(screen);
        pill.addView(button, new FrameLayout.LayoutParams(120, 120));
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(pill, new FrameLayout.LayoutParams(400, 120));
        idle();
        new SwitchRowHolder(screen, "c3", button, pill);

        // The clock is moved past CLOSE_DELAY_MS by another 400 ms; by then the pill's width has
        // shrunk from 400 to 120, the width of its button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SwitchRowHolder.CLOSE_DELAY_MS + 400));
        assertEquals(120, pill.getLayoutParams().width);

        // A tap on the shrunken pill opens a dialog that offers the move for the holder's call.
        pill.performClick();
        idle();
        pick(ShadowDialog.getLatestDialog(), "Move to my mobile number");
        assertEquals("c3", carrierDialog().callId);
    }
    @Test
    public void aScreenReaderIsTakenToTheCallerOnTheMenu() {
        // The device's screen reader is on, as the accessibility settings would report it.
        android.view.accessibility.AccessibilityManager manager = (android.view.accessibility.AccessibilityManager)
                screen.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        // The shadow manager reports accessibility as on and lists one spoken-feedback service,
        // the state a running screen reader gives.
        shadowOf(manager).setEnabled(true);
        android.accessibilityservice.AccessibilityServiceInfo reader = new android.accessibilityservice.AccessibilityServiceInfo();
        reader.feedbackType = android.accessibilityservice.AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf(manager).setEnabledAccessibilityServiceList(java.util.Collections.singletonList(reader));
        call("r2", false);
        CallMenuFragment menu = openMenu("r2");
        List<Integer> events = new java.util.ArrayList<>();
        // The delegate is set after openMenu has already idled, so it only records events sent by
        // work that runs later.
        menu.titleView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                events.add(eventType);
            }
        });

        // After 500 ms exactly one event has come: focus moved onto the title, from work scheduled
        // after the menu opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(java.util.Collections.singletonList(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED), events);
    }
}
