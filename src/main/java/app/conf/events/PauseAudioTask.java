/*
 * Runnable that pauses conference audio through ConfUI when run; the ConfService.a argument is
 * ignored.
 */
package app.conf.events;

import com.zipow.videobox.ConfService;
import com.zipow.videobox.confapp.ConfUI;

public class PauseAudioTask implements Runnable {

    public PauseAudioTask(ConfService.a service) {
    }

    @Override
    public void run() {
        ConfUI.getInstance().pauseAudio();
    }
}
