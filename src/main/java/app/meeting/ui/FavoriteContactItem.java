/*
 * Favorite contact with a checked flag that binds itself into an AddFavoriteItemView for a list.
 * bindView reuses the given view when it is already an AddFavoriteItemView and builds a new one
 * otherwise. It then stores this item in the view's a field and fills the name text, b, the check
 * box and the avatar from it. Later reads go through view.a, which at that point is this item.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.ZoomContact;
import com.zipow.videobox.view.AddFavoriteItemView;

import app.util.StringUtil;

public class FavoriteContactItem extends FavoriteContact {
    private static final long serialVersionUID = 1;

    /**
     * Selection state copied to the check box on each bind; a new item starts unchecked.
     */
    public boolean checked = false;

    public FavoriteContactItem() {
        super();
    }

    public FavoriteContactItem(ZoomContact contact) {
        super(contact);
    }

    @Nullable
    @Override
    public View bindView(Context context, View view) {
        AddFavoriteItemView addFavoriteItemView;

        if (view instanceof AddFavoriteItemView) {
            addFavoriteItemView = (AddFavoriteItemView) view;
        } else {
            addFavoriteItemView = new AddFavoriteItemView(context);
        }

        addFavoriteItemView.a = this;

        String displayName = this.displayName;

        // With no display name the email is used as the name and b gets null; with a name, b gets
        // the email.
        if (StringUtil.isEmpty(displayName)) {
            displayName = addFavoriteItemView.a.getEmail();
            addFavoriteItemView.b(null);
        } else {
            addFavoriteItemView.b(addFavoriteItemView.a.getEmail());
        }

        if (displayName != null) {
            if (addFavoriteItemView.b != null) {
                addFavoriteItemView.b.setText(displayName);
            }
        }

        boolean isChecked = addFavoriteItemView.a.checked;

        if (addFavoriteItemView.i != null) {
            addFavoriteItemView.i.setChecked(isChecked);
        }

        if (addFavoriteItemView.h != null) {
            addFavoriteItemView.h.d(addFavoriteItemView.a.buildAvatar());
        }

        return addFavoriteItemView;
    }
}
