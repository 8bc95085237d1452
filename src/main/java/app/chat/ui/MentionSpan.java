/*
 * A clickable text span that draws its text in a fixed colour without underline. When clicked with
 * type 3, it opens a chat for its url through the nearest ZMActivity. With any other type, it
 * posts a LinkClickEvent carrying the url and callback on the default EventBus. getType always
 * reports 1 whatever the type field holds.
 */
package app.chat.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.zipow.videobox.MMChatActivity;

import org.greenrobot.eventbus.EventBus;

import app.client.features.chat.LinkAttribute;
import app.client.features.events.LinkClickEvent;
import lib.core.base.widget.SpanType;
import us.zoom.androidlib.app.ZMActivity;

public class MentionSpan extends ClickableSpan implements SpanType {
    public int start;
    public int end;
    public int color;
    public int type = 0;
    public String url;
    public MessageItem callback;

    public MentionSpan(@ColorInt int color, @NonNull LinkAttribute attributeList, MessageItem callback) {
        this.start = attributeList.start;
        this.end = attributeList.end;
        this.color = color;
        this.type = attributeList.type;
        this.url = attributeList.url;
        this.callback = callback;
    }

    /**
     * This constructor leaves type at 0, so its spans always report clicks through the EventBus.
     */
    public MentionSpan(@ColorInt int color, int start, int end, String url, MessageItem callback) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void onClick(@NonNull View widget) {

        if (type == 3) {
            Context context = widget.getContext();
            // Unwraps nested ContextWrappers until a ZMActivity is found. If none is found, the
            // loop stops at the first context that is not a wrapper and the click does nothing,
            // not even posting the event.
            while (context instanceof ContextWrapper) {
                if (context instanceof ZMActivity)
                    break;
                context = ((ContextWrapper) context).getBaseContext();
            }
            if(context instanceof ZMActivity) {
                MMChatActivity.F((ZMActivity) context, url, null);
            }
            return;
        }
        EventBus.getDefault().post(new LinkClickEvent(url, callback));

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        // Only the colour is applied; the default link underline is turned off.
        ds.setUnderlineText(false);
    }
}
