/*
 * Tests how CallRingPlayer rings for an incoming call: which audio stream it uses and whether it
 * vibrates, given the ringer mode and whether another call is connected. Each test sets the ringer
 * mode on the AudioManager, calls startRing and inspects ringPlayer; stopRing leaves ringPlayer
 * null. tearDown stops the ring again and clears the shared call list, so a connected call left by
 * one test cannot change the stream in the next.
 */
package com.teldenix.thinkspace.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.sip.server.CmmSIPCallItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sip.call.CallRingPlayer;

/** The ring of an incoming phone call, as the SDK starts it when a call comes in. */
@RunWith(RobolectricTestRunner.class)
public class CallRingPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A fresh player for each test instance.
     */
    private final CallRingPlayer player = new CallRingPlayer();

    @After
    public void tearDown() {
        player.stopRing();
        PTApp.getInstance().getSipCallAPI().calls.clear();
    }

    private void ringerMode(int mode) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
    }

    @Test
    public void aCallComingInAloneRingsOnTheRingStream() {
        ringerMode(AudioManager.RINGER_MODE_NORMAL);
        player.startRing(context);

        // delayMs is compared with the ring stream constant.
        assertEquals(AudioManager.STREAM_RING, player.ringPlayer.delayMs);
        assertTrue(player.ringPlayer.isPlaying());
        // Normal mode without any vibrate setting: no vibration.
        assertFalse(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // tearDown calls stopRing again afterwards, on a player that is already stopped.
        player.stopRing();
        assertNull(player.ringPlayer);
    }

    @Test
    public void aCallComingInDuringAConnectedCallRingsOnTheVoiceCallStream() {
        CmmSIPCallItem talking = new CmmSIPCallItem();
        talking.callId = "call-1";
        talking.connected = true;
        // A connected call in the shared list makes the ring go to the voice-call stream instead.
        PTApp.getInstance().getSipCallAPI().calls.add(talking);
        ringerMode(AudioManager.RINGER_MODE_NORMAL);

        player.startRing(context);

        assertEquals(AudioManager.STREAM_VOICE_CALL, player.ringPlayer.delayMs);
    }

    @Test
    public void vibrateModeVibratesWithoutATone() {
        ringerMode(AudioManager.RINGER_MODE_VIBRATE);
        player.startRing(context);

        // In vibrate mode no tone player is created.
        assertNull(player.ringPlayer);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of 0 makes Android repeat the pattern from its start until it is
        // cancelled, here by stopRing.
        assertEquals(0, shadowOf(vibrator).getRepeat());

        player.stopRing();
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
