/*
 * Plain selectable list entry with a title and an optional subtitle; it always reports itself as
 * unselected, and refresh does nothing, so its text changes only through setItem.
 */
package app.meeting.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.list.SelectableItem;

public class BuddyItem implements SelectableItem{
    public @Nullable String title;
    public @Nullable String subtitle;
    @Override
    public String getLabel() {
        return title;
    }
    @Override
    public String getSubLabel() {
        return subtitle;
    }
    @Override
    public boolean isSelected() {
        return false;
    }
    public void setItem(Context context, String title, String subtitle) {
        this.title = title;
        // An empty subtitle is stored as null, so getSubLabel returns either null or non-empty
        // text.
        if (TextUtils.isEmpty(subtitle)) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
    }
    public void refresh(Context paramContext) {}
}
