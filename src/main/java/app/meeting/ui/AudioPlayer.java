/*
 * Loops a raw audio resource through an AudioTrack on a background thread. startPlay starts a
 * PlayThread, which reads the whole resource into memory and writes it in chunks, repeating until
 * stopRequested is set. stopRing sets that flag and drops the reference, and the thread then stops
 * and releases the track by itself. The thread reads the owner's resId and delayMs when it runs,
 * and isPlaying reports whether the current thread is alive.
 */
package app.meeting.ui;

import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.annotation.Nullable;

import java.io.InputStream;

import us.zoom.androidlib.util.ZMLog;

import app.conf.events.AppContextHolder;

public class AudioPlayer {

    public static final String TAG = "e";

    public static class PlayThread extends Thread {
        /**
         * Volatile because stopRing writes it from the caller's thread while run polls it once per
         * chunk.
         */
        public volatile boolean stopRequested = false;
        public AudioTrack audioTrack;
        public AudioPlayer owner;
        /**
         * A value of -1 or 0 loops forever; a positive value stops after that many full passes,
         * and startPlay always passes -1.
         */
        public int loopCount = -1;

        public PlayThread(AudioPlayer owner, int loop) {
            super("PlayThread");
            this.owner = owner;
            this.loopCount = loop;
        }

        @Override
        public void run() {
            ZMLog.g(TAG, "PlayThread, run");
            // Get the required byte buffer size
            int buffSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

            // A non-positive size is the error result of getMinBufferSize for 8 kHz mono 16-bit,
            // so no track is created and the thread ends.
            if (buffSize <= 0) {
                ZMLog.i(TAG, "call getMinBufferSize() failed");
                //Being here means that we haven't be able to play the ring, just return;
                stopRequested = true;
                return;
            }

            try {
                audioTrack = new AudioTrack(owner.delayMs, 8000, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, buffSize, AudioTrack.MODE_STREAM);
                audioTrack.play();
            } catch (Exception e) {
                ZMLog.b(TAG, e, "play failure");
                //Being here means that we haven't be able to play the ring, just return;
                stopRequested = true;
                return;
            }
            //===========================
            //release stream when finish
            //===========================

            byte[] tempBytes;
            int readByteNum;
            try (InputStream is = AppContextHolder.getAppContext().getResources()
                    .openRawResource(owner.resId)){
                // available() is used as the full length of the raw resource and one read fills
                // the buffer; readByteNum is the count that read actually returned.
                tempBytes = new byte[is.available()];
                readByteNum = is.read(tempBytes);
            } catch (Exception e) {
                ZMLog.j(TAG, e, "audio play exception");
                audioTrack.stop();
                audioTrack.release();
                return;
            }

            // If nothing was read, the whole write loop is skipped.
            if (readByteNum > 0) {
                // At 8000 Hz mono 16-bit, 1600 bytes is 800 samples, or 0.1 s of sound, which
                // matches the sleep below: a full chunk waits 1600*100/1600 = 100 ms and a
                // 400-byte tail waits 25 ms.
                int playBufLen = 1600;
                int pos = 0;
                int loop = 0;

                do {
                    // len is the bytes left, capped at one chunk; for example 4000 bytes read
                    // gives chunks of 1600, 1600 and 800, and then pos wraps to 0.
                    int len = readByteNum - pos;
                    if (len >= playBufLen){
                        len = playBufLen;
                    }
                    if (len > 0) {
                        // Data is written only while the track is initialized and playing;
                        // otherwise the loop sleeps about as long as the chunk would have played,
                        // so it keeps pace and still counts passes.
                        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                                && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.write(tempBytes, pos, len);
                        } else {
                            try {
                                Thread.sleep(len * 100 / playBufLen);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                    pos += len;

                    // Reaching the end rewinds to the start and counts one pass; with loopCount 3,
                    // the third wrap sets stopRequested and the loop exits.
                    if (pos >= readByteNum){
                        pos = 0;
                        loop = loop + 1;
                        if (loopCount > 0 && loopCount <= loop) {
                            stopRequested = true;
                        }
                    }
                } while (!stopRequested);

                // pause before flush lets flush discard audio that is queued but not yet played,
                // so the sound stops at once instead of draining.
                try {
                    audioTrack.pause();
                    audioTrack.flush();
                    audioTrack.stop();
                } catch (IllegalStateException e) {
                    ZMLog.b(TAG, e, "stopPlay failure");
                    audioTrack.release();
                    return;
                }

                audioTrack.release();
            }
        }
    }

    //ringId, the resource id of ring
    public int resId = 0;
    // audio stream type used for playback
    public int delayMs = 0;

    @Nullable
    public PlayThread playThread;

    public AudioPlayer(int resId, int delayTime) {
        super();
        this.resId = resId;
        this.delayMs = delayTime;
        // A negative delayTime is clamped to 0.
        if (this.delayMs < 0) {
        this.delayMs = 0;
        }
    }

    /**
     * start to play the ring
     */
    public void startPlay() {
        ZMLog.g(TAG, "startPlay");
        // We didn't play it, or it was finished, then start to play
        if (playThread == null || !playThread.isAlive()) {
            playThread = new PlayThread(this, -1);
            playThread.start();
        }
    }

    /**
     * stop playing the ring
     */
    public void stopRing() {
        ZMLog.g(TAG, "stopRing");
        // Tell the thread to clear the audio track
        if (playThread != null && playThread.isAlive()) {
            // Only the flag is set; the thread finishes its current chunk, then stops and releases
            // the track by itself.
            playThread.stopRequested = true;
        }

        // Clearing the reference at once makes isPlaying return false and lets startPlay start a
        // new thread while the old one may still be winding down.
        playThread = null;
    }

    /**
     * check if current audio player is playing some sound
     */
    public boolean isPlaying() {
        return playThread != null && playThread.isAlive();
    }
}
