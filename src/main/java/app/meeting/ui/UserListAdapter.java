/*
 * Adapter for a waiting list of WaitingListItem entries keyed by nodeId. updateItem decides on
 * each call whether an item stays, is replaced or is removed, using ConfMgr's on-hold check for
 * the matching CmmUser. indexOfItemId finds an entry by linear search, and row views come from
 * each item's bindView.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;

import java.util.ArrayList;

public class UserListAdapter extends BaseAdapter {
  public Context context;
  @NonNull public ArrayList<WaitingListItem> items = new ArrayList<>();

  public UserListAdapter(Context context) {
    this.context = context;
  }

  /**
   * Returns the first matching position, or -1 when no entry has that nodeId.
   */
  public final int indexOfItemId(long nodeId) {
    int index = 0;
    for (WaitingListItem item : items) {
      if (item.nodeId == nodeId) {
        return index;
      }
      index++;
    }
    return -1;
  }

  @Nullable @Override public WaitingListItem getItem(int position) {
    if (position < 0 || position >= getCount()) {
      return null;
    }
    return items.get(position);
  }

  /**
   * An item is kept only while the user is on hold and actionCode is not 1. For example, an
   * existing entry with actionCode 1 is removed, and a new user not on hold is never added.
   * Observers are not notified here.
   */
  public void updateItem(@NonNull CmmUser user, @NonNull WaitingListItem item, int actionCode) {
    boolean isUserOnHold = ConfMgr.getInstance().isUserOnHold(user);
    int pos = indexOfItemId(item.nodeId);
    if (pos >= 0) {
      // Update.
      if (isUserOnHold && actionCode != 1) {
        items.set(pos, item);
      } else {
        items.remove(pos);
      }
    } else {
      // Add.
      if (isUserOnHold && actionCode != 1) {
        items.add(item);
      }
    }
  }

  @Override public int getCount() {
    return items.size();
  }

  /**
   * Uses nodeId as the stable id; out-of-range positions give 0.
   */
  @Override public long getItemId(int position) {
    WaitingListItem item = getItem(position);
    if (item != null) {
      return item.nodeId;
    }
    return 0;
  }

  @Nullable @Override public View getView(int position, View convertView, ViewGroup parent) {
    WaitingListItem item = getItem(position);
    if (item == null) {
      return null;
    }
    return item.bindView(context, convertView);
  }
}
