// Stand-in for the conference SDK's CmmSIPAudioFileItemBean (a recording or voicemail audio file of
// the phone system, not available here): plain data a test hands in.
package com.zipow.videobox.sip.server;

public class CmmSIPAudioFileItemBean {
    /** Whether the file has been downloaded. */
    public boolean j;
    /** The local path of the file. */
    public String k;
    /** The length in seconds. */
    public int l;
    /** Whether it may be played. */
    public boolean m;
    /** Whether it may be deleted. */
    public boolean o;
}
