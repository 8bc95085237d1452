package app.core.client.call.pbx;

import android.text.TextUtils;

import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;

import java.util.ArrayList;
import java.util.List;

/** One voicemail: who left it and when (in seconds), its audio files, and whether it was heard. */
public class VoiceMailEntry {
    public String id;
    public String number;
    public String formattedNumber;
    /** The caller's name, when known. */
    public String name;
    public long createTime;
    public boolean unread;
    /** The caller hid the number: no call-back or contact actions. */
    public boolean restricted;
    /** Whose mailbox it is in: -1 or 0 the user's own, any other type a shared one named ownerName. */
    public int ownerType;
    public String ownerName;
    public List<CmmSIPAudioFileItemBean> audioFiles = new ArrayList<>();

    /** What screen readers say for the name and for the number. */
    public String nameDescription;
    public String numberDescription;

    /** The caller's name, else the formatted number, else the number. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return !TextUtils.isEmpty(formattedNumber) ? formattedNumber : number;
    }
}
