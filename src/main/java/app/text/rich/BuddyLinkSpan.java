/*
 * A clickable text span for a contact reference, drawn in zm_white without underline. On click it
 * opens the details screen for contactBuddy through AddrBookItemDetailsActivity.G. The guard tests
 * for_inspection_buddy, while the screen is built from contactBuddy.
 */
package app.text.rich;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.conf.events.AppContextHolder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.AddrBookItemDetailsActivity;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

public final class BuddyLinkSpan extends ClickableSpan {
    public final ZoomBuddy for_inspection_buddy;
    public final ZoomBuddy contactBuddy;
    public final String jid;

    public BuddyLinkSpan(ZoomBuddy for_inspection_buddy, String for_inspection_jid, ZoomBuddy contactBuddy) {
        this.for_inspection_buddy = for_inspection_buddy;
        this.jid = for_inspection_jid;
        this.contactBuddy = contactBuddy;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Does nothing when for_inspection_buddy is null or its jid equals this span's jid;
        // TextUtils.equals also counts two nulls as equal.
        if (for_inspection_buddy == null || TextUtils.equals(for_inspection_buddy.getJid(), jid)) return;
        Context context = widget.getContext();
        // Unwraps ContextWrapper layers until it reaches a ZMActivity; if the chain ends without
        // one, the click has no effect.
        for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof ZMActivity) {
                AddrBookItemDetailsActivity.G((ZMActivity) context,
                        IMAddrBookItem.h(contactBuddy), false, false, 0);
                break;
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The color is resolved from the global application context, not from the widget's
        // context.
        ds.setColor(ContextCompat.getColor(AppContextHolder.getGlobalContext(), R.color.zm_white));
        ds.setUnderlineText(false);
    }
}
