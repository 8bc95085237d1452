/*
 * Screen that lists stored bookmarks, switches an edit mode and leads to the add screen. On every
 * resume it reloads the persisted list into the list view's store and adapter, because the add and
 * edit dialogs save through their own BookmarkStore instances. refreshState then derives the empty
 * message and the visible buttons from the item count and editMode. editMode survives recreation
 * through the saved instance state, and the argument title and URL are forwarded for adding.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.bookmark.BookmarkListView;

import java.util.ArrayList;

import app.util.StringUtil;

import us.zoom.androidlib.app.ZMDialogFragment;

public class BookmarkListDialog extends ZMDialogFragment implements View.OnClickListener, BookmarkListView.b
{
    public static final int DEFAULT_CODE = 0;

    public BookmarkListView list;
    public View doneButton;
    public View editButton;
    public View addButton;
    public View emptyView;
    public boolean editMode;
    @Nullable
    public String bookmarkTitle;
    @Nullable
    public String bookmarkUrl;

    public BookmarkListDialog()
    {
        editMode = false;
    }

    /**
     * Shown as a dialog, it only closes; otherwise it hands the chosen URL back to the host
     * activity under bookmark_url with result code -1, which is Activity.RESULT_OK, and finishes
     * that activity.
     */
    public void returnBookmark(@Nullable Bookmark bookmark)
    {
        if (getShowsDialog())
        {
            // Calls the base dismiss, bypassing the override below that calls finishFragment.
            super.dismiss();
        }
        else
        {
            Activity activity = getActivity();
            if (activity != null)
            {
                Intent intent = new Intent();
                intent.putExtra("bookmark_url", bookmark.url);
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }

    @Override
    public void dismiss()
    {
        finishFragment(true);
    }

    public final void refreshState()
    {
        // With no items the edit button is hidden, so edit mode can't be entered from an empty
        // list.
        if (list.getItemCount() <= 0)
        {
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        }

        // Edit mode hides add and done and relabels the edit button with the done string, making
        // that button the only way out of the mode.
        if (!editMode)
        {
            ((Button) editButton).setText(R.string.zm_btn_edit);
            addButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.VISIBLE);
        }
        else
        {
            ((Button) editButton).setText(R.string.zm_btn_done);
            addButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
        }
        list.setMode(editMode);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reload the stored bookmarks into the list's adapter
        list.a.bookmarks.clear();
        BookmarkStore store = list.b;
        // Cleared first because loadBookmarks leaves the list untouched when nothing is stored;
        // without this, deleting every bookmark elsewhere would leave stale entries shown.
        store.bookmarks.clear();
        store.loadBookmarks();
        BookmarkAdapter adapter = list.a;
        ArrayList<Bookmark> loaded = list.b.bookmarks;
        if (loaded != null)
        {
            adapter.bookmarks.addAll(loaded);
        }
        list.b();
        list.a.notifyDataSetChanged();
        refreshState();
    }

    @Override
    public void onClick(View v)
    {
        if (v == addButton)
        {
            Bundle bundle = new Bundle();
            // Only non-empty values are forwarded, so the add dialog falls back to empty strings
            // for the rest.
            if (!StringUtil.isEmpty(bookmarkTitle))
            {
                bundle.putString("bookmark_title", bookmarkTitle);
            }

            if (!StringUtil.isEmpty(bookmarkUrl))
            {
                bundle.putString("bookmark_url", bookmarkUrl);
            }
            // Passes the add dialog's class name and the bundle to SimpleActivity.G with
            // DEFAULT_CODE; anything added there reaches this list only through the reload in
            // onResume.
            SimpleActivity.G(this, BookmarkAddDialog.class.getName(), bundle, 0, DEFAULT_CODE);
            return;
        }

        if (v == doneButton)
        {
            dismiss();
        }
        else if (v == editButton)
        {
            // Toggles only while items exist; on an empty list a press always ends with editMode
            // false.
            editMode = list.getItemCount() > 0 && !editMode;
            refreshState();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View inflate = layoutInflater.inflate(R.layout.zm_bookmark_list_view, viewGroup, false);
        emptyView = inflate.findViewById(R.id.txtNoBookmark);
        addButton = inflate.findViewById(R.id.btnAdd);
        doneButton = inflate.findViewById(R.id.btnDone);
        editButton = inflate.findViewById(R.id.btnEdit);
        list = inflate.findViewById(R.id.bookmarkListView);
        emptyView.setVisibility(View.GONE);
        addButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        list.h = this;
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            bookmarkTitle = arguments.getString("bookmark_title");
            bookmarkUrl = arguments.getString("bookmark_url");
        }
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        if (bundle != null)
        {
            // Restores the mode saved under bk_edit by onSaveInstanceState; a first creation
            // starts with editMode false.
            editMode = bundle.getBoolean("bk_edit", false);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("bk_edit", editMode);
    }
}
