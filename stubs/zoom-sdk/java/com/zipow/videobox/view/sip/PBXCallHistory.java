// Stand-in for the conference SDK's PBXCallHistory (a call of the phone system's history, not
// available here): the call's number, name and recording, taken from the project's row.
package com.zipow.videobox.view.sip;

import com.zipow.videobox.sip.server.CmmSIPAudioFileItemBean;

import app.phone.sip.call.model.CallRecord;

public class PBXCallHistory {
    /** The other party's number. */
    public String i;
    /** The other party's name. */
    public String l;
    /** The recording. */
    public CmmSIPAudioFileItemBean j;

    public PBXCallHistory(CallRecord record) {
        i = record.getPeerNumber();
        l = record.getDisplayName();
        j = record.audioFile;
    }

    public PBXCallHistory(app.core.client.call.pbx.VoiceMailEntry entry) {
        i = entry.number;
        l = entry.getDisplayName();
        j = entry.audioFiles == null || entry.audioFiles.isEmpty() ? null : entry.audioFiles.get(0);
    }
}
