package app.chat.ui;

/**
 * What a group update tells of the group, passed to a group's event listeners.
 */
public class GroupInfo {
}
