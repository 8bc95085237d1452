/*
 * List adapter over FavoriteContactItem entries that uses each item's user id as its key.
 * addOrUpdate replaces or appends entries, and each row view is built by the item's own bindView
 * with the stored context.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OptionListAdapter extends BaseAdapter {
  @NonNull public List<FavoriteContactItem> items = new ArrayList<>();
  @Nullable public Context context;

  public OptionListAdapter(@Nullable Context context) {
    this.context = context;
  }

  /**
   * Replaces the entry with the same user id in place, keeping its position. An item with a null
   * id is always appended, so such items can repeat. Observers are not notified here.
   */
  public void addOrUpdate(FavoriteContactItem item) {
    int pos = -1;
    String jid = item.getUserId();
    if (jid != null) {
      for (int i = 0; i < items.size(); i++) {
        if (jid.equals(items.get(i).getUserId())) {
          pos = i;
          break;
        }
      }
    }

    if (pos >= 0) {
      items.set(pos, item);
    } else {
      items.add(item);
    }
  }

  @Override public int getCount() {
    return items.size();
  }

  @Nullable @Override public Object getItem(int position) {
    if (position < 0 || position >= getCount()) {
      return null;
    }
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    // Hash of the user id. The position must be in range and the item's id non-null.
    return ((FavoriteContactItem) getItem(position)).getUserId().hashCode();
  }

  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override public int getItemViewType(int position) {
    return 0;
  }

  @Nullable @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (position < 0 || position >= getCount()) {
      return null;
    }

    FavoriteContactItem item = (FavoriteContactItem) getItem(position);
    if (item == null) {
      return null;
    }
    return item.bindView(context, convertView);
  }
}
