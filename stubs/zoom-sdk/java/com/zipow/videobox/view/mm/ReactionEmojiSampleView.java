// Stand-in for the conference SDK's row of sample reaction emojis (native-backed UI kit, not available
// here): one button per sample emoji, which reports its index and emoji, and a last button that asks
// for the full emoji panel.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.ui.MessageTemplate;

public class ReactionEmojiSampleView extends LinearLayout {
    public static final String[] SAMPLES = {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22"};

    private MessageTemplate message;
    private a listener;

    public interface a {
        void a(View view, int index, CharSequence emoji, Object object);

        void d(MessageTemplate item);
    }

    public ReactionEmojiSampleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SAMPLES.length; i++) {
            final int index = i;
            TextView emoji = new TextView(context);
            emoji.setText(SAMPLES[i]);
            emoji.setTextSize(24);
            emoji.setPadding(16, 8, 16, 8);
            emoji.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(v, index, SAMPLES[index], null);
                }
            });
            addView(emoji);
        }
        TextView more = new TextView(context);
        more.setText("+");
        more.setTextSize(24);
        more.setPadding(16, 8, 16, 8);
        more.setOnClickListener(v -> {
            if (listener != null) {
                listener.d(message);
            }
        });
        addView(more);
    }

    /** Binds the message the emojis react to. */
    public void a(MessageTemplate message) {
        this.message = message;
    }

    public void setOnReactionEmojiSampleListener(a listener) {
        this.listener = listener;
    }
}
