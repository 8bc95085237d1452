/*
 * Plain mutable holder for one participant's display and conference state, with no logic; visible
 * defaults to true, selected and pinned to false, and audioStatus and user to null.
 */
package app.meeting.ui;

import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;

public class ParticipantState {
    public String screenName;
    public boolean visible = true;
    public boolean selected = false;
    public boolean pinned = false;
    @Nullable
    public ConfAppProtos.CmmAudioStatus audioStatus;
    public boolean isHost;
    public boolean handRaised;
    @Nullable
    public CmmUser user;
    public long joinTime;
    public boolean isTalking;
    public boolean videoOn;
    public long nodeId;
}
