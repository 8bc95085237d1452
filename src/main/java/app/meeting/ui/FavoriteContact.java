/*
 * Serializable wrapper around a ZoomContact for a favorites list. The constructor derives a
 * display name from the contact's first and last name and a locale-based sort key. bindView fills
 * a FavoriteItemView with the name and email and with an avatar from buildAvatar, which looks up a
 * locally stored picture path by email.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.FavoriteMgr;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomContact;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.FavoriteItemView;

import java.io.Serializable;

import app.util.CommonUtil;
import app.util.common.SortKeyUtils;
import app.util.StringUtil;

public class FavoriteContact implements Serializable {
    private static final long serialVersionUID = 1L;

    public String displayName = "";
    public String sortKey = "";
    public ZoomContact contact;

    public FavoriteContact() {

    }

    public FavoriteContact(ZoomContact c) {
        this.contact = c;
        String fullName = StringUtil.formatPersonName(contact.getFirstName(), contact.getLastName(), PTApp.getInstance().getRegionCodeForNameFormating());
        // When the formatted name equals the email it is dropped, so the row shows the email once
        // rather than twice.
        displayName = fullName.equals(getEmail()) ? "" : fullName;
        // The sort key comes from the display name, or from the email when the display name is
        // empty.
        sortKey = SortKeyUtils.getSortKey(StringUtil.isEmptyOrNull(displayName) ? getEmail() : displayName, CommonUtil.getCurrentLocale());
    }

    @Nullable
    public AvatarView.a buildAvatar() {
        // No contact gives null instead of an avatar with no picture.
        if (contact == null) {
            return null;
        }

        String photoPath = null;
        // Lookup errors, including UnsatisfiedLinkError, which is an Error and so not caught by
        // catch Exception, are printed and leave photoPath null.
        try {
            FavoriteMgr favoriteMgr = PTApp.getInstance().getFavoriteMgr();
            if (favoriteMgr != null) {
                photoPath = favoriteMgr.getLocalPicturePath(contact.getEmail());
            }
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AvatarView.a avatarParams = new AvatarView.a();
        avatarParams.a = photoPath;
        return avatarParams;
    }

    @Nullable
    public View bindView(Context ctx, View convertView) {
        FavoriteItemView itemView;
        // A FavoriteItemView passed in is reused; any other view, or null, is replaced by a new
        // one.
        if (convertView instanceof FavoriteItemView) {
            itemView = (FavoriteItemView) convertView;
        } else {
            itemView = new FavoriteItemView(ctx);
        }
        itemView.a = this;
        String leftLabel = displayName;
        String rightLabel = null;
        // With no display name the email becomes the main label and the right label is null;
        // otherwise the name is on the left and the email on the right.
        if (StringUtil.isEmptyOrNull(displayName)) {
            leftLabel = itemView.a.getEmail();
        } else {
            rightLabel = itemView.a.getEmail();
        }
        itemView.b(rightLabel);
        if (itemView.b != null && leftLabel != null) {
            itemView.b.setText(leftLabel);
        }
        if (itemView.h != null) {
            itemView.h.d(itemView.a.buildAvatar());
        }
        return itemView;
    }

    public String getUserId() {
        // Both getters return an empty string when there is no contact.
        return contact == null ? "" : contact.getUserID();
    }

    public String getEmail() {
        return contact == null ? "" : contact.getEmail();
    }
}
