/*
 * Dialog fragment that appends one bookmark to the persisted list. Title and URL arrive as
 * arguments and are shown in the two fields, and each edit keeps the trimmed text in bookmarkTitle
 * and bookmarkUrl. The save button is enabled only while the URL is non-empty. Saving adds to the
 * list this fragment's BookmarkStore loaded when the fragment was constructed and writes that
 * whole list back, so a list screen must reload to see the new entry.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import app.util.StringUtil;

import app.util.CommonUtil;

import us.zoom.androidlib.app.ZMDialogFragment;

public class BookmarkAddDialog extends ZMDialogFragment implements View.OnClickListener
{
    @Nullable
    public String bookmarkTitle;
    @Nullable
    public String bookmarkUrl;

    /**
     * Built with the fragment, so its list is the persisted list as of construction time; a save
     * writes that snapshot plus the new entry.
     */
    @NonNull
    public BookmarkStore store = new BookmarkStore();

    public View cancelButton;
    public View saveButton;
    public EditText titleEdit;
    public TextView urlText;

    @Override
    public void dismiss()
    {
        Activity activity = getActivity();
        // Hides the soft keyboard before finishing, since the title field may hold focus.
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
        if (v == saveButton)
        {
            // Checked again here although the button is disabled for an empty URL; the title may
            // be empty.
            if (!StringUtil.isEmpty(bookmarkUrl))
            {
                Bookmark bookmark = new Bookmark(bookmarkTitle, bookmarkUrl);
                // The add is skipped once 129 entries exist: with 128 stored the check passes and
                // the list grows to 129, with 129 it fails and nothing is saved.
                if (store.bookmarks.size() <= 128 && store.bookmarks.add(bookmark))
                {
                    store.saveBookmarks();
                }
            }
            // Dismisses whether or not anything was stored.
            dismiss();
        }
        else if (v == cancelButton)
        {
            dismiss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View inflate = layoutInflater.inflate(R.layout.zm_bookmark_add_view, viewGroup, false);
        cancelButton = inflate.findViewById(R.id.btnBack);
        saveButton = inflate.findViewById(R.id.btnStore);
        titleEdit = inflate.findViewById(R.id.edtTitle);
        urlText = inflate.findViewById(R.id.txtURL);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            bookmarkTitle = arguments.getString("bookmark_title");
            bookmarkUrl = arguments.getString("bookmark_url");
        }
        // Keeps the argument value before defaulting, so the title field receives the raw value,
        // which may be null, while bookmarkTitle itself becomes an empty string.
        String string = bookmarkTitle;
        if (string == null)
        {
            bookmarkTitle = "";
        }

        if (bookmarkUrl == null)
        {
            bookmarkUrl = "";
        }

        titleEdit.setText(string);
        urlText.setText(bookmarkUrl);
        // The button's initial state mirrors the rule the URL watcher keeps afterwards.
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

                // Trimmed text is stored, so surrounding spaces never reach the saved bookmark.
                String trim = editable.toString().trim();
                if (StringUtil.isEmpty(trim))
                {
                    bookmarkTitle = "";
                    return;
                }

                bookmarkTitle = trim;
            }
        });

        urlText.addTextChangedListener(new TextWatcher()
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
