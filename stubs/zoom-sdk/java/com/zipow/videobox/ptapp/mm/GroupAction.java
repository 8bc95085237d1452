// Stand-in for the conference SDK's report of a change to a chat group (native-backed, not available
// here): the report a test hands in, held plainly.
package com.zipow.videobox.ptapp.mm;

import java.util.List;

public class GroupAction {
    private final int actionType;
    private final String groupId;
    private final List<String> notAllowBuddies;

    public GroupAction(int actionType, String groupId, List<String> notAllowBuddies) {
        this.actionType = actionType;
        this.groupId = groupId;
        this.notAllowBuddies = notAllowBuddies;
    }

    public int getActionType() {
        return actionType;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getNotAllowBuddies() {
        return notAllowBuddies;
    }

    /** Why some contacts could not be added; 0 when none was refused for a reason given. */
    public int getBuddyNotAllowReason() {
        return 0;
    }

    public int getGroupDescAction() {
        return 0;
    }
}
