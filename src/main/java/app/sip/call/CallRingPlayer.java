/*
 * Plays the ring sound and vibration for an incoming call through one lazily created shared
 * instance. startRing reads the ringer mode twice. The first read decides whether to play the
 * tone, which happens only in normal mode. The second read decides whether to vibrate: in vibrate
 * mode, or in normal mode when any of three system vibration settings is on. The player and
 * vibrator are kept in fields so stopRing can stop both and clear them, and the next startRing
 * builds a fresh player.
 */
package app.sip.call;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.annotation.Nullable;

import app.meeting.ui.AudioPlayer;
import app.sip.call.manager.LinkRouter;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.util.ZMLog;

public class CallRingPlayer {

    public static final String TAG = "e";

    @Nullable
    public Vibrator vibrator;

    /**
     * Passed to Vibrator.vibrate with repeat index 0. The pattern waits 2000 ms, vibrates 1000 ms,
     * waits 2000 ms, vibrates 1000 ms, then loops from the start until cancel.
     */
    public static final long[] VIBRATE_PATTERN = {2000, 1000, 2000, 1000};

    public static CallRingPlayer instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static CallRingPlayer getInstance() {
        if (null == instance) {
            synchronized (CallRingPlayer.class) {
                if (null == instance) {
                    instance = new CallRingPlayer();
                }
            }
        }
        return instance;
    }


    @Nullable
    public AudioPlayer ringPlayer = null;

    public void startRing(@Nullable Context context) {
        ZMLog.g(TAG, "startRing");

        if (context == null) {
            return;
        }

        // If reading the ringer mode throws, the tone still plays. Silent and vibrate modes leave
        // playTone false.
        boolean playTone = false;
        try {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int ringMode = audioManager.getRingerMode();
                playTone = ringMode == AudioManager.RINGER_MODE_NORMAL;
            }
        } catch (Exception e) {
            ZMLog.j("SIPAudioUtil", e, "startRing, get ringle mode exception");
            // treated as normal ringer mode
            playTone = true;
        }

        if (playTone) {
            if (ringPlayer == null) {
                // The stream is fixed when the player is first created. It stays until stopRing
                // drops the player, even if LinkRouter's answer changes in the meantime.
                if (LinkRouter.isAvailable() && LinkRouter.getInstance().shouldRingOnVoiceCallStream()) {
                    ringPlayer = new AudioPlayer(R.raw.zm_ring, AudioManager.STREAM_VOICE_CALL);
                } else {
                    ringPlayer = new AudioPlayer(R.raw.zm_ring, AudioManager.STREAM_RING);
                }
            }
            // Skipping a player that is already playing lets startRing be called repeatedly
            // without restarting the tone.
            if (ringPlayer != null && !ringPlayer.isPlaying()) {
                ringPlayer.startPlay();
            }
        }

        boolean vibrate = false;
        boolean audioAvailable = true;
        // Starts as normal so an exception still allows vibration through the settings check. A
        // null AudioManager instead sets audioAvailable false, which turns vibration off.
        int ringMode = AudioManager.RINGER_MODE_NORMAL;
        try {
            AudioManager audioManager =
                    (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                ringMode = audioManager.getRingerMode();
            } else {
                audioAvailable = false;
            }
        } catch (Exception e) {
            ZMLog.j("SIPAudioUtil", e, "startRing, get ringle mode exception");
            ringMode = AudioManager.RINGER_MODE_NORMAL;
        }
        if (audioAvailable) {
            // For example, in vibrate mode this is true without reading any setting. In normal
            // mode it is true only when vibrate_when_ringing, vibrate_in_normal or
            // telephony_vibration_enabled reads 1, and a missing setting counts as 0. Silent mode
            // yields false.
            vibrate =
                    ringMode == AudioManager.RINGER_MODE_VIBRATE
                            || ringMode == AudioManager.RINGER_MODE_NORMAL && (1
                            == Settings.System.getInt(
                            context.getContentResolver(), "vibrate_when_ringing", 0)
                            || 1
                            == Settings.System.getInt(
                            context.getContentResolver(), "vibrate_in_normal",
                            0)
                            || 1
                            == Settings.Global.getInt(
                            context.getContentResolver(),
                            "telephony_vibration_enabled", 0));
        }

        if (vibrate) {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }

            if (vibrator != null) {
                if (vibrator.hasVibrator()) {
                    // Repeat index 0 keeps the pattern looping until stopRing calls cancel.
                    vibrator.vibrate(VIBRATE_PATTERN, 0);
                }
            }
        }
    }

    public void stopRing() {

        ZMLog.g(TAG, "stopRing");
        // A player that is not playing is still dropped, so the next startRing creates a new one
        // on the stream chosen at that time.
        if (ringPlayer != null) {
            if (ringPlayer.isPlaying()) {
                ringPlayer.stopRing();
            }

            ringPlayer = null;
        }

        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
