/*
 * Carries an invitation event type and its parsed item, and acts on them when run. Type 1 calls
 * y1() on the activity. Type 2 shows a toast for 3000 ms saying the sender did not answer, with
 * k0() passed as the last argument. Any other type does nothing. The element passed to run is not
 * used; the activity stored at construction is.
 */
package app.conf.events;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.ptapp.PTAppProtos;

import app.meeting.ui.ConfToastHelper;
import app.util.StringUtil;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

public class InvitationStatusAction extends EventAction {
    public final ConfActivityNormal normal;
    public final int type;
    public final PTAppProtos.InvitationItem item;

    public InvitationStatusAction(ConfActivityNormal normal, int type, PTAppProtos.InvitationItem item) {
        super();
        this.normal = normal;
        this.type = type;
        this.item = item;
    }


    @Override
    public void run(IUIElement object) {
        switch (type) {
            case 1:
                normal.y1();
                break;
            case 2:
                String fromUserScreenName = item.getFromUserScreenName();
                // No toast when the sender's screen name is empty, since the message has no one to
                // name.
                if (!StringUtil.isEmpty(fromUserScreenName)) {
                    ConfToastHelper.show(normal.getSupportFragmentManager(),
                            normal.getString(R.string.zm_msg_xxx_did_not_answer_93541, fromUserScreenName), 3000L,
                            normal.k0());
                }
                break;
        }
    }
}
