/*
 * View built on RoundedTagSpan that keeps the ChatItemListener passed at construction in a public
 * field.
 */
package app.meeting.ui;

import android.content.Context;

import app.chat.ui.ChatItemListener;

public class ChatItemView extends RoundedTagSpan {
    public ChatItemListener listener;

    public ChatItemView(Context context, ChatItemListener listener) {
        super(context);
        this.listener = listener;
    }
}
