/*
 * Callbacks a group screen receives when a group, identified by its ID, changes avatar, members,
 * name or details, or is closed or deleted.
 */
package app.chat.ui;

import java.util.List;

public interface GroupEventListener {
    void onGroupAvatarChanged(String groupId);
    void onGroupClosed(String groupId);
    void onGroupDeleted(String groupId);
    void onGroupMembersChanged(String groupId, List<String> memberIds);
    void onGroupRenamed(String groupId);
    void onGroupUpdated(String groupId, GroupInfo groupInfo, boolean isModerator, boolean isAdmin);
}
