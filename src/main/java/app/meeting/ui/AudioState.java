/*
 * Holds per-user selection and audio flags, and refreshes the audio flags from the conference
 * audio status looked up by user id.
 */
package app.meeting.ui;

import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.util.ZMConfUtil;

import java.io.Serializable;

public abstract class AudioState implements Serializable {
    public boolean selected;
    public boolean active;
    public boolean audioEnabled;
    public long audioType = 2L;


    public void updateAudioStatus(long userId){
        ConfAppProtos.CmmAudioStatus audioStatus = ZMConfUtil.getCmmAudioStatus(userId);
        // When the lookup returns null, audioEnabled and audioType keep their previous values.
        if (audioStatus != null) {
            this.audioEnabled = !audioStatus.getIsMuted();
            this.audioType = audioStatus.getAudiotype();
        }
    }

}
