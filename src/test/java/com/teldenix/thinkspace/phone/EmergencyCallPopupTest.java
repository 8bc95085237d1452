/*
 * Tests two emergency-call screens hosted in SimpleActivity: SipEmergencyPopFragment, opened with
 * a serialized SipCallItem, and SipIncomeEmergencyFragment, opened with a call id string. Both
 * look the call up in the SIP call API's live list, so each test first adds the calls it needs; a
 * popup whose call is missing finishes its activity at once. Taking a call connects it and hangs
 * up the call the user was on. tearDown clears that list and resets SipCallManager's current call
 * and listeners, since these singletons last across tests. The microphone permission is granted
 * before each screen opens, and two tests then deny it to check that no new request follows a
 * refusal.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.app.core.sip.call.SipCallItem;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import com.zipow.videobox.ptapp.PhoneProtos;

import app.sip.history.SipEmergencyPopFragment;
import app.sip.history.SipIncomeEmergencyFragment;
import app.sip.pbx.service.manager.SipCallManager;

/** The pop-up of an incoming emergency call, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyCallPopupTest {

    /**
     * The same list object PTApp serves; tests add calls here before opening a screen.
     */
    private final List<CmmSIPCallItem> phoneCalls = PTApp.getInstance().getSipCallAPI().calls;
    private SimpleActivity activity;
    private SipEmergencyPopFragment popup;

    @After
    public void tearDown() {
        phoneCalls.clear();
        SipCallManager.getInstance().currentCall = null;
        SipCallManager.getInstance().sipCallStateListeners.clear();
    }

    /**
     * Builds a call but does not add it to the list; callers choose whether it is live.
     */
    private static CmmSIPCallItem phoneCall(String id, boolean connected) {
        CmmSIPCallItem call = new CmmSIPCallItem();
        call.callId = id;
        call.connected = connected;
        return call;
    }

    /**
     * The popup matches sid against a callId in phoneCalls; the address parts are separated by a
     * slash.
     */
    private static SipCallItem emergencyCall(String sid) {
        SipCallItem call = new SipCallItem();
        call.sid = sid;
        call.isEmergency = true;
        call.callType = 2;
        call.address = "911";
        call.phoneNumber = "4155550107";
        call.displayName = "Nisha";
        call.e911Addr = "12 Main St/Springfield";
        return call;
    }

    private void open(SipCallItem call) {
        // The user allowed the microphone, as a device asks on the first call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Bundle args = new Bundle();
        // The call goes in under the key the popup reads its item from.
        args.putSerializable("ARG_NOS_SIP_CALL_ITEM", call);
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                SipEmergencyPopFragment.class.getName(), args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by its class name as the tag, after the idle has committed the transaction.
        popup = (SipEmergencyPopFragment) activity.getSupportFragmentManager().findFragmentByTag(SipEmergencyPopFragment.class.getName());
    }

    @Test
    public void aColleaguesEmergencyCallShowsWhoWhereAndIsListenedTo() {
        phoneCalls.add(phoneCall("e1", false));
        SipCallItem call = emergencyCall("e1");
        open(call);

        assertEquals("Emergency call to 911", popup.emergencyTitleView.getText().toString());
        assertEquals("Nisha", popup.buddyNameView.getText().toString());
        assertEquals("4155550107", popup.peerNumberView.getText().toString());
        assertEquals("Calling 911", popup.statusView.getText().toString());
        assertEquals("Address", popup.e911AddrTitleView.getText().toString());
        // Each slash-separated part of the address gets its own line ending in CRLF, so two parts
        // give two CRLFs.
        assertEquals("12 Main St\r\nSpringfield\r\n", popup.e911AddrView.getText().toString());
        assertEquals("Listen", popup.listenerCallLabel.getText().toString());
        // The call timer stays hidden while the call is not yet connected.
        assertEquals(View.GONE, popup.callTimerView.getVisibility());

        // Listening connects the matching call, makes it SipCallManager's current call and
        // disables the listen button.
        popup.listenerCallButton.performClick();

        assertTrue(phoneCalls.get(0).connected);
        assertEquals("e1", SipCallManager.getInstance().currentCall.sid);
        assertFalse(popup.listenerCallButton.isEnabled());
    }

    @Test
    public void takingItEndsTheCallTheUserIsOn() {
        // The user is already on a connected call when the emergency call comes in.
        phoneCalls.add(phoneCall("talking", true));
        phoneCalls.add(phoneCall("e2", false));
        open(emergencyCall("e2"));

        popup.listenerCallButton.performClick();

        // Listening hangs up the other call, so only the emergency call remains, now connected.
        assertEquals(1, phoneCalls.size());
        assertEquals("e2", phoneCalls.get(0).callId);
        assertTrue(phoneCalls.get(0).connected);
    }

    @Test
    public void aCallThatHasEndedClosesThePopup() {
        // No call with id "gone" is in the list, so the popup finishes its activity as it opens
        // and sets no current call.
        open(emergencyCall("gone"));

        assertTrue(activity.isFinishing());
        assertNull(SipCallManager.getInstance().currentCall);
    }

    /**
     * Passes only the call id under "callID"; this screen reads the rest from the matching
     * CmmSIPCallItem.
     */
    private SipIncomeEmergencyFragment openIncoming(String callId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Bundle args = new Bundle();
        args.putString("callID", callId);
        activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                SipIncomeEmergencyFragment.class.getName(), args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SipIncomeEmergencyFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SipIncomeEmergencyFragment.class.getName());
    }

    /**
     * The details shown come from emergencyInfo; emAddr uses the same slash separation as the
     * popup's address.
     */
    private static CmmSIPCallItem incomingEmergency(String id) {
        CmmSIPCallItem call = phoneCall(id, false);
        call.peerNumber = "4155550108";
        call.emergencyInfo = new PhoneProtos.CmmSIPCallEmergencyInfo();
        call.emergencyInfo.emNationalNumber = "911";
        call.emergencyInfo.emAddr = "5 Oak Ave/Riverton";
        call.emergencyInfo.emAddrType = 1;
        call.emergencyInfo.emSafetyTeamCallType = 2;
        return call;
    }

    @Test
    public void theSafetyTeamListensToAnIncomingEmergencyCallAfterHangingUpTheOthers() {
        phoneCalls.add(phoneCall("talking", true));
        phoneCalls.add(incomingEmergency("e3"));
        SipIncomeEmergencyFragment screen = openIncoming("e3");

        assertEquals("Emergency call to 911", screen.emergencyTitle.getText().toString());
        assertEquals("4155550108", screen.peerNumber.getText().toString());
        assertEquals("Detected address", screen.e911AddressTitle.getText().toString());
        // The incoming screen breaks the address at the slash into CRLF-ended lines, as the popup
        // does.
        assertEquals("5 Oak Ave\r\nRiverton\r\n", screen.e911Address.getText().toString());
        assertEquals("Calling 911", screen.statusText.getText().toString());
        assertEquals("Listen", screen.listenLabel.getText().toString());

        // Listening ends the connected call first and then connects the emergency one.
        screen.listenButton.performClick();

        assertEquals(1, phoneCalls.size());
        assertEquals("e3", phoneCalls.get(0).callId);
        assertTrue(phoneCalls.get(0).connected);
    }

    @Test
    public void theIncomingEmergencyScreenClosesWhenItsCallEnds() {
        phoneCalls.add(incomingEmergency("e4"));
        SipIncomeEmergencyFragment screen = openIncoming("e4");
        assertFalse(activity.isFinishing());

        // The phone system reports another call's end, then this one's.
        screen.callEventListener.OnCallTerminate("other", 0);
        assertFalse(activity.isFinishing());
        screen.callEventListener.OnCallTerminate("e4", 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedMicrophoneOnTheIncomingScreenIsNotAskedForAgain() {
        phoneCalls.add(incomingEmergency("e5"));
        SipIncomeEmergencyFragment screen = openIncoming("e5");
        // The permission is denied on the app before the result arrives, so any later check still
        // sees it refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);

        // The user refused the microphone when asked.
        screen.onRequestPermissionsResult(111, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A null last-requested permission shows the screen made no fresh request after the
        // denial.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aDeniedMicrophoneOnThePopupIsNotAskedForAgain() {
        phoneCalls.add(phoneCall("e6", false));
        open(emergencyCall("e6"));
        // As on the incoming screen, the refusal is applied before the result is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);

        popup.onRequestPermissionsResult(111, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // No request follows the denied result on the popup either.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
