package app.chat.ui;

/**
 * One emoji reaction on a message: the emoji and how many people reacted with it.
 */
public class EmojiReaction {
    public final String emoji;
    public long count;

    public EmojiReaction(String emoji, long count) {
        this.emoji = emoji;
        this.count = count;
    }
}
