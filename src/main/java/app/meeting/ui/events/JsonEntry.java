package app.meeting.ui.events;

/**
 * Listens to a public chat's tag (PublicChatView).
 */
public interface JsonEntry {
}
