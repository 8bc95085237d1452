package app.client.features.events;

import app.chat.ui.MessageItem;

/**
 * A link in a message was tapped: its address and the message it is in. Posted on the event bus for
 * the chat screen to open.
 */
public class LinkClickEvent {
    public final String url;
    public final MessageItem message;

    public LinkClickEvent(String url, MessageItem message) {
        this.url = url;
        this.message = message;
    }
}
