/*
 * Static helpers for leaving a conference and for deciding whether another ordinary participant is
 * present. hasOtherRemoteUser scans the master conference user list and passes each user to
 * isOtherNormalUser, which rejects special user kinds and the local user, matched by GUID.
 * canLeaveAndAssignHost runs that scan only after two feature checks pass. Both leave methods act
 * only when given a ConfActivity and do nothing for other activities.
 */
package app.conf.call;

import androidx.annotation.Nullable;

import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;
import com.zipow.videobox.util.IPCHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;

public class ConfUserHelper {
    public static String logTag = "c.o.b.z4.c.a";

    public static boolean hasOtherRemoteUser() {
        BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
        if (boMgr == null) {
            return false;
        }
        CmmUserList userList = boMgr.getMasterConfUserList();
        // Fewer than two users returns false without checking who the single user is.
        if (userList == null || userList.getUserCount() < 2) {
            return false;
        }

        int count = userList.getUserCount();
        for (int i = 0; i < count; i++) {
            CmmUser user = userList.getUserAt(i);
            if (isOtherNormalUser(user)) {
                return true;
            }
        }
        return false;
    }

    public static void leaveConfOrStopPresent(ZMActivity activity) {
        if (activity instanceof ConfActivity) {
            // The leave notification with its two numeric codes goes out before either branch, so
            // it is sent for both direct-share stop and normal leave.
            IPCHelper.getInstance().notifyLeaveAndPerformAction(3, 45);
            if (ConfCallUtil.isDirectShareClient()) {
                PTAppDelegation.getInstance().stopPresentToRoom(true);
            } else {
                ConfCallUtil.leaveConfWithStatus((ConfActivity) activity);
            }
        }
    }

    public static void leaveConfWithPhoneCall(ZMActivity activity) {
        if (activity instanceof ConfActivity) {
            int confStatus = ConfMgr.getInstance().getConfStatus();
            // Status 8 or 9 reports leave reason 8, and every other status reports reason 1; each
            // reason is passed as a decimal string.
            if (confStatus == 8 || confStatus == 9) {
                ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(8), true);
            } else {
                ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(1), true);
            }
            ZMLog.info(logTag, "leave meeting with telephone connected", new Object[0]);
            ConfMgr.getInstance().handleConfCmd(52);
        }
    }

    public static boolean isOtherNormalUser(@Nullable CmmUser user) {
        boolean isOtherObserver;
        // A null user and every special user kind (silent, H.323, view-only, pure call-in, MMR)
        // give false without looking up the local user.
        if (user != null && !user.inSilentMode() && !user.isH323User() && !user.isViewOnlyUserCanTalk() && !user.isViewOnlyUser() && !user.isPureCallInUser() && !user.isMMRUser()) {
            isOtherObserver = true;
        } else {
            isOtherObserver = false;
        }

        if (isOtherObserver) {
            CmmUser myself = ConfMgr.getInstance().getMyself();
            if (myself == null) {
                return false;
            }
            String userGUID = user.getUserGUID();
            // Null GUIDs become empty strings so equals cannot throw; as a result, two users
            // without GUIDs compare as the same user and yield false.
            if (userGUID == null) {
                userGUID = "";
            }
            String myGuid = myself.getUserGUID();
            if (myGuid == null) {
                myGuid = "";
            }
            return !userGUID.equals(myGuid);
        }
        return false;
    }

    public static boolean canLeaveAndAssignHost() {
        if (!ConfCallUtil.isLeaveAssignHostEnabled()) {
            return false;
        }
        CmmConfContext context = ConfMgr.getInstance().getConfContext();
        // The local leave-assign flag and the conference context flag must both be on before the
        // user scan runs.
        if (context != null && context.isLeaveAssignNewHostEnabled()) {
            return hasOtherRemoteUser();
        }
        return false;
    }
}
