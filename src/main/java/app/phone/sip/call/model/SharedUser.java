package app.phone.sip.call.model;

import com.zipow.videobox.ptapp.PTAppProtos;

/**
 * A user of the phone system's shared lines: the signed-in user or one who shares a line with them.
 * The rows call the user's id the group id, since the calls on the user's line are listed under it.
 */
public class SharedUser {
    public final String groupId;
    public final String jid;
    public final String name;
    /** The user's extension, dialled by the row's fast-dial button. */
    public final String extension;

    public SharedUser(PTAppProtos.CmmSIPUser user) {
        this.groupId = user.getID();
        this.jid = user.getJid();
        this.name = user.getName();
        this.extension = user.getExtension();
    }
}
