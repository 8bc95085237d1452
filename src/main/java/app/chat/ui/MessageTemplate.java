package app.chat.ui;

import android.content.Context;

import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.view.mm.AbsMessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A chat message as its list row and its context menu show it: its type and category, whether it
 * is the user's own, and the emoji reactions it has.
 */
public class MessageTemplate {
    public String sessionId;
    public String messageId;
    public String templateId;
    public int type;
    public int category;
    public boolean isSelf;
    public long serverSideTime;
    public List<EmojiReaction> reactions = new ArrayList<>();

    public static MessageTemplate fromZoomMessage(ZoomMessage message, String sessionId, boolean isSelf) {
        MessageTemplate template = new MessageTemplate();
        template.sessionId = sessionId;
        template.messageId = message.getMessageID();
        template.type = message.getMessageType();
        template.isSelf = isSelf;
        template.serverSideTime = message.getServerSideTime();
        for (Map.Entry<String, Long> reaction : message.getReactions().entrySet()) {
            template.reactions.add(new EmojiReaction(reaction.getKey(), reaction.getValue()));
        }
        return template;
    }

    /** Reactions go only to a message the server has taken. */
    public boolean isReactionEnabled() {
        return serverSideTime > 0;
    }

    /** A view of an own message of the given type, for the context menu's header. */
    public static AbsMessageView createSampleView(Context context, int type) {
        return new AbsMessageView(context);
    }

    /** A view of someone else's message of the given type, for the context menu's header. */
    public static AbsMessageView createMessageView(Context context, int type) {
        return new AbsMessageView(context);
    }
}
