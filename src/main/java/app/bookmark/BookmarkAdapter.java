/*
 * Feeds a list view with one BookmarkListItemView row per entry in the public bookmarks list.
 * Callers fill or replace bookmarks and set editMode, then call notifyDataSetChanged. getView
 * reads both fields on every bind, so each row picks up the current mode and entry.
 */
package app.bookmark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.view.bookmark.BookmarkListItemView;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {
    @NonNull
    public ArrayList<Bookmark> bookmarks = new ArrayList<>();
    public boolean editMode = false;
    public BookmarkListItemView.a listener;
    public Context context;

    public BookmarkAdapter(Context context, BookmarkListItemView.a listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.bookmarks.size();
    }

    @Override
    @Nullable
    public Object getItem(int i) {
        // Out-of-range positions give null rather than throwing, and getView returns that null as
        // its result.
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return this.bookmarks.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an entry's id changes when an entry above it is removed.
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    @Nullable
    public View getView(int i, View view, ViewGroup viewGroup) {
        BookmarkListItemView itemView;
        Object item = getItem(i);
        if (item == null) {
            return null;
        }
        Bookmark bookmark = (Bookmark) item;
        // Recycled rows are reused as they are; the listener is set only on newly created rows,
        // since every row this adapter creates gets it then.
        if (view instanceof BookmarkListItemView) {
            itemView = (BookmarkListItemView) view;
        } else {
            itemView = new BookmarkListItemView(this.context);
            itemView.j = this.listener;
        }
        itemView.setMode(this.editMode);
        itemView.setBookmarkListItem(bookmark);
        return itemView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
