package app.template;

import java.util.List;

/**
 * The content of a template message (a card an app posts into a chat): a header and the body's
 * nodes.
 */
public class MessageContent {
    public TemplateHeader header;
    public List<MessageNode> body;
}
