/*
 * Listens for common events and turns types 1 and 2 into a queued InvitationStatusAction. For
 * those types the payload is parsed as an InvitationItem; a parse failure is logged and the event
 * is dropped. The action is handed to activity.u().d under the name sinkCallInvitationStatus when
 * the mainboard is initialized, ConfAppHolder has an instance and the SDK conference app exists.
 * If the mainboard is initialized but either of the other two checks fails, the activity is
 * finished instead. Other types are only logged.
 */
package app.conf.events;

import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTAppProtos;
import com.zipow.videobox.ptapp.PTUI;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.androidlib.util.ZMLog;

public class InvitationListener implements PTUI.IPTCommonEventListener {
    public final ConfActivityNormal activity;

    public InvitationListener(ConfActivityNormal activity) {
        this.activity = activity;
    }

    @Override
    public void onPTCommonEvent(int type, byte[] data) {
        ZMLog.g(ConfActivityNormal.o1, "onPTCommonEvent, cmd=%d", type);

        if (type == 1 || type == 2) {
            PTAppProtos.InvitationItem item;
            try {
                item = PTAppProtos.InvitationItem.parseFrom(data);
            } catch (InvalidProtocolBufferException e) {
                ZMLog.b(ConfActivityNormal.o1, e, "parse InvitationItem failed!");
                return;
            }
            Mainboard mainboard = Mainboard.getMainboard();
            // With no mainboard, or one not yet initialized, the parsed item is dropped and the
            // activity stays open.
            if (mainboard != null && mainboard.isInitialized()) {
                if (ConfAppHolder.getInstance() != null && mainboard.isSDKConfAppCreated()) {
                    activity.u().d("sinkCallInvitationStatus", new InvitationStatusAction(activity, type, item), true);
                } else {
                    activity.finish();
                }
            }
        }
    }
}
