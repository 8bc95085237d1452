/*
 * Dialog fragment that replaces one stored bookmark in place. The bookmark_pos argument picks an
 * index into the list this fragment's BookmarkStore loaded at construction, and that entry fills
 * the title and URL fields. Edits keep trimmed copies in bookmarkTitle and bookmarkUrl. Saving
 * overwrites the entry at that index and writes the whole list back to preferences, while the save
 * button follows whether the URL is non-empty.
 */
package app.bookmark;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import app.util.StringUtil;

import app.util.CommonUtil;

import us.zoom.androidlib.app.ZMDialogFragment;

public class BookmarkEditDialog extends ZMDialogFragment implements View.OnClickListener
{
    public String bookmarkTitle;
    public String bookmarkUrl;

    public EditText titleEdit;
    public EditText urlEdit;
    @NonNull
    public BookmarkStore store = new BookmarkStore();
    /**
     * Index of the entry being edited; -1 until arguments supply one.
     */
    public int position;

    public View cancelButton;
    public View saveButton;

    public BookmarkEditDialog()
    {
        position = -1;
    }

    @Override
    public void dismiss()
    {
        Activity activity = getActivity();
        CommonUtil.hideKeyboard(activity, getView(), 0);
        finishFragment(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onClick(View v)
    {
        // Cancel leaves the store untouched; only the save branch writes.
        if (v == cancelButton)
        {
            dismiss();
            return;
        }

        if (v == saveButton)
        {
            // With an empty URL nothing is written and the old entry stays, though the dialog
            // still closes.
            if (!StringUtil.isEmpty(bookmarkUrl))
            {
                // Relies on position being a valid index into the store's list; a new Bookmark
                // object replaces the old one rather than the old one being changed.
                store.bookmarks.set(position, new Bookmark(bookmarkTitle, bookmarkUrl));
                store.saveBookmarks();
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View inflate = layoutInflater.inflate(R.layout.zm_bookmark_edit_view, viewGroup, false);
        cancelButton = inflate.findViewById(R.id.btnBack);
        saveButton = inflate.findViewById(R.id.btnSave);
        titleEdit = inflate.findViewById(R.id.edtTitle);
        urlEdit = inflate.findViewById(R.id.txtURL);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // A missing key gives -1, which skips the lookup below and leaves both fields empty.
            position = arguments.getInt("bookmark_pos", -1);
            // The list is indexed only for a non-negative position, so a missing argument never
            // reaches get(-1).
            Bookmark bookmark = position >= 0 ? store.bookmarks.get(position) : null;
            if (position >= 0 && bookmark != null)
            {
                bookmarkTitle = bookmark.title;
                bookmarkUrl = bookmark.url;
            }
        }

        // Null and empty values both become an empty string, so the fields and later saves never
        // see null.
        if (StringUtil.isEmpty(bookmarkUrl))
        {
            bookmarkUrl = "";
        }

        urlEdit.setText(bookmarkUrl);

        if (StringUtil.isEmpty(bookmarkTitle))
        {
            bookmarkTitle = "";
        }

        titleEdit.setText(bookmarkTitle);
        // Example: a stored entry with an empty URL opens with save disabled until a URL is typed.
        saveButton.setEnabled(!StringUtil.isEmpty(bookmarkUrl));
        titleEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable)
            {
                if (editable == null)
                {
                    return;
                }

                // Titles are trimmed too, and a title of only spaces is saved as empty.
                String trim = editable.toString().trim();
                if (StringUtil.isEmpty(trim))
                {
                    bookmarkTitle = "";
                }
                else
                {
                    bookmarkTitle = trim;
                }

            }
        });

        urlEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }

            @Override
            public void afterTextChanged(@Nullable Editable editable)
            {
                if (editable == null)
                {
                    return;
                }

                // Because of trimming, a URL of only spaces counts as empty and disables save.
                String trim = editable.toString().trim();
                if (StringUtil.isEmpty(trim))
                {
                    bookmarkUrl = "";
                }
                else
                {
                    bookmarkUrl = trim;
                }
                saveButton.setEnabled(!StringUtil.isEmpty(bookmarkUrl));
            }
        });
        return inflate;
    }
}
