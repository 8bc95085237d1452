// Stand-in for the conference SDK's shared-line API (native-backed, not available here): only the
// members the project calls. The signed-in user and the users sharing lines with them are data a
// test hands in, answered as the serialized messages the SDK gives; `a` is the native handle, 0 when
// there is none. The line call items are those a test hands in, by call id.
package com.zipow.videobox.sip.server;

import com.zipow.videobox.ptapp.PTAppProtos;

public class ISIPLineMgrAPI {
    public long a;
    public PTAppProtos.CmmSIPUser mySelf;
    public PTAppProtos.CmmSIPUsers sharedUsers;
    public final java.util.Map<String, PTAppProtos.CmmSIPLineCallItem> lineCallItems = new java.util.HashMap<>();

    public byte[] getMySelfProtoImpl(long handle) {
        return mySelf == null ? null : mySelf.toByteArray();
    }

    public byte[] getSharedUsersImpl(long handle) {
        return sharedUsers == null ? null : sharedUsers.toByteArray();
    }

    public byte[] getLineCallItemProtoByIDImpl(long handle, String id) {
        PTAppProtos.CmmSIPLineCallItem item = lineCallItems.get(id);
        return item == null ? null : item.toByteArray();
    }
}
