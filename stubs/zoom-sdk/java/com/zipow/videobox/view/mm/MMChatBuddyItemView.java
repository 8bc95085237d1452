// Stand-in for the conference SDK's cell of one group member (native-backed UI kit, not available
// here): avatar `b`, name, info line `h`, content `i`, and a remove button shown when removal is on.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zipow.videobox.view.AvatarView;

public class MMChatBuddyItemView extends LinearLayout {
    public AvatarView b;
    public TextView h;
    public View i;
    private final TextView name;
    private final TextView remove;

    public MMChatBuddyItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        b = new AvatarView(context);
        addView(b);
        name = new TextView(context);
        addView(name);
        h = new TextView(context);
        addView(h);
        remove = new TextView(context);
        remove.setText("\u2715");
        remove.setVisibility(GONE);
        addView(remove);
        i = this;
    }

    public void setScreenName(String screenName) {
        name.setText(screenName);
    }

    public void setRemoveEnabled(boolean enabled) {
        remove.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setOnButtonRemoveClickListener(OnClickListener listener) {
        remove.setOnClickListener(listener);
    }

    public void setOnAvatarClickListener(OnClickListener listener) {
        b.setOnClickListener(listener);
    }
}
