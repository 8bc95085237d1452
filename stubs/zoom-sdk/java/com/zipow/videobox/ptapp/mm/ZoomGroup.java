// Stand-in for the conference SDK's chat group (native-backed, not available here): the group a test
// hands in, held plainly.
package com.zipow.videobox.ptapp.mm;

public class ZoomGroup {
    private final String groupId;
    private final boolean room;

    public ZoomGroup(String groupId, boolean room) {
        this.groupId = groupId;
        this.room = room;
    }

    public String getGroupID() {
        return groupId;
    }

    public boolean isRoom() {
        return room;
    }
}
