// Stand-in for the conference SDK's chat group (native-backed, not available here): the group a test
// hands in, held plainly: its id, name and members.
package com.zipow.videobox.ptapp.mm;

public class ZoomGroup {
    private final String groupId;
    private final boolean room;
    public String groupName;
    private final java.util.List<ZoomBuddy> members = new java.util.ArrayList<>();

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

    public String getGroupName() {
        return groupName;
    }

    public void addMember(ZoomBuddy buddy) {
        members.add(buddy);
    }

    public void removeMember(String jid) {
        members.removeIf(buddy -> buddy.getJid().equals(jid));
    }

    public int getBuddyCount() {
        return members.size();
    }

    public ZoomBuddy getBuddyAt(int index) {
        return members.get(index);
    }
}
