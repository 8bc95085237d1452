package app.chat.ui;

/**
 * Listens to a chat item's tag (ChatItemView).
 */
public interface ChatItemListener {
}
