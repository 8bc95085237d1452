/*
 * A text row that, in its constructor, sets its label, sets a SelectEveryoneClickListener that
 * holds this row, and adds itself as the header of the given contact list.
 */
package app.chat.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.mm.MMSelectContactsListView;

/**
 * The contact picker's first row, picking everyone at once.
 */
public class SelectContactsHeader extends TextView {
    @Nullable
    public final MMSelectContactsListView listView;

    public SelectContactsHeader(@NonNull Context context, @Nullable MMSelectContactsListView listView) {
        super(context);
        this.listView = listView;
        setText(R.string.zm_lbl_select_everyone);
        setOnClickListener(new SelectEveryoneClickListener(this));
        // With no list, the row is still built but is not added to any list.
        if (listView != null) {
            listView.addHeaderView(this);
        }
    }
}
