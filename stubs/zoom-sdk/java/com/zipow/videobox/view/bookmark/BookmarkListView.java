// Stand-in for the conference SDK's bookmark list (not available here): a ListView over the saved
// bookmarks. A tap returns the bookmark to the listener; in edit mode it opens the edit screen for
// that position, and a row's delete button removes it from the saved list.
package com.zipow.videobox.view.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;

import app.bookmark.Bookmark;
import app.bookmark.BookmarkAdapter;
import app.bookmark.BookmarkEditDialog;
import app.bookmark.BookmarkStore;

public class BookmarkListView extends ListView implements BookmarkListItemView.a {
    /** Gets the bookmark the user picked. */
    public interface b {
        void returnBookmark(Bookmark bookmark);
    }

    public BookmarkAdapter a;
    public BookmarkStore b;
    public b h;
    private boolean editMode;

    public BookmarkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new BookmarkAdapter(context, this);
        b = new BookmarkStore();
        setAdapter(a);
        setOnItemClickListener((parent, view, position, id) -> {
            Bookmark bookmark = (Bookmark) a.getItem(position);
            if (bookmark == null) {
                return;
            }
            if (editMode) {
                Bundle args = new Bundle();
                args.putInt("bookmark_pos", position);
                if (h instanceof Fragment) {
                    SimpleActivity.G((Fragment) h, BookmarkEditDialog.class.getName(), args, 0, 0);
                }
            } else if (h != null) {
                h.returnBookmark(bookmark);
            }
        });
    }

    public int getItemCount() {
        return a.getCount();
    }

    public void setMode(boolean editMode) {
        this.editMode = editMode;
        a.editMode = editMode;
        a.notifyDataSetChanged();
    }

    /** Puts the adapter back in the list after its data was reloaded. */
    public void b() {
        if (getAdapter() != a) {
            setAdapter(a);
        }
    }

    @Override
    public void onDeleteBookmark(Bookmark bookmark) {
        int position = a.bookmarks.indexOf(bookmark);
        if (position < 0) {
            return;
        }
        a.bookmarks.remove(position);
        b.bookmarks.remove(position);
        b.saveBookmarks();
        a.notifyDataSetChanged();
    }
}
