package app.chat.ui;

/**
 * A link preview shown under a message; link preview views carry it as the tag of the preview they
 * draw.
 */
public class LinkInfo {
}
