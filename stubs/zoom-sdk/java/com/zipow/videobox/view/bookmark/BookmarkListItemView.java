// Stand-in for the conference SDK's bookmark row view (not available here): shows a bookmark's title
// and URL, with a delete button in edit mode.
package com.zipow.videobox.view.bookmark;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bookmark.Bookmark;

public class BookmarkListItemView extends LinearLayout {
    /** Told when the row's delete button is pressed. */
    public interface a {
        void onDeleteBookmark(Bookmark bookmark);
    }

    public a j;
    private Bookmark bookmark;
    private final TextView title;
    private final TextView url;
    private final Button delete;

    public BookmarkListItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        url = new TextView(context);
        texts.addView(title);
        texts.addView(url);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        delete = new Button(context);
        delete.setText(com.teldenix.thinkspace.R.string.zm_btn_delete);
        delete.setOnClickListener(v -> {
            if (j != null) {
                j.onDeleteBookmark(bookmark);
            }
        });
        addView(delete);
    }

    public void setMode(boolean editMode) {
        delete.setVisibility(editMode ? VISIBLE : GONE);
    }

    public void setBookmarkListItem(Bookmark bookmark) {
        this.bookmark = bookmark;
        title.setText(bookmark.title);
        url.setText(bookmark.url);
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
