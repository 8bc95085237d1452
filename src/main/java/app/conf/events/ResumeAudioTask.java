/*
 * Runnable that calls resumeAudio on the ConfUI singleton each time it runs; it keeps no state.
 */
package app.conf.events;

import com.zipow.videobox.ConfService;
import com.zipow.videobox.confapp.ConfUI;

public class ResumeAudioTask implements Runnable {

    public ResumeAudioTask(ConfService.a cmd) {
    }

    @Override // java.lang.Runnable
    public void run() {
        ConfUI.getInstance().resumeAudio();
    }
}
