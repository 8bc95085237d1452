package app.client.features.chat;

/**
 * A link found in a message's text: where it starts and ends, its type (3 opens a chat link inside
 * the app) and its address.
 */
public class LinkAttribute {
    public int start;
    public int end;
    public int type;
    public String url;
}
