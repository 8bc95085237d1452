/*
 * RoundedTagSpan subclass keeping the JsonEntry passed at construction in its public listener
 * field.
 */
package app.meeting.ui;

import android.content.Context;

import app.meeting.ui.events.JsonEntry;

public class PublicChatView extends RoundedTagSpan {
    public JsonEntry listener;

    public PublicChatView(Context context, JsonEntry listener) {
        super(context);
        this.listener = listener;
    }
}
