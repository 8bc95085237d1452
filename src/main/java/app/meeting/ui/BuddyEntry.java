package app.meeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.util.MemCache;
import com.zipow.videobox.view.InviteBuddyItemView;

import java.io.Serializable;

/**
 * One contact row of the meeting's buddy lists (attendees, invitees), keyed by jid. Subclasses
 * build their own row view in createView.
 */
public class BuddyEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    @Nullable
    public String jid;
    @Nullable
    public String name;
    /** Shown when name is empty. */
    @Nullable
    public String altName;
    @Nullable
    public String screenName;
    @Nullable
    public String email;
    @Nullable
    public String sortKey;
    @Nullable
    public String avatarPath;

    public BuddyEntry() {
    }

    /** An entry for a messenger buddy; the proto carries no fields the lists read. */
    public BuddyEntry(@Nullable IMProtos.BuddyItem buddyItem, int type) {
    }

    /** The row view of this entry, reusing convertView where the subclass can. */
    @Nullable
    public View createView(Context context, View convertView, MemCache<String, Bitmap> iconCache, boolean forceFillContent) {
        InviteBuddyItemView view = convertView instanceof InviteBuddyItemView
                ? (InviteBuddyItemView) convertView : new InviteBuddyItemView(context);
        view.setBuddyItem(this);
        return view;
    }

    @Nullable
    public View bindView(Context context, View convertView, @Nullable MemCache<String, Bitmap> iconCache, boolean forceFillContent) {
        return createView(context, convertView, iconCache, forceFillContent);
    }
}
