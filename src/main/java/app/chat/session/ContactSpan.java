package app.chat.session;

import android.text.style.ForegroundColorSpan;

/** A recipient in the recipient field of a new SMS: marks the recipient's name and holds the member. */
public class ContactSpan extends ForegroundColorSpan {
    public final ConversationMember member;

    public ContactSpan(int color, ConversationMember member) {
        super(color);
        this.member = member;
    }
}
