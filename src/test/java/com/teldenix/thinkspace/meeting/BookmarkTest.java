/*
 * Runs the bookmark screens end to end through SimpleActivity, which is told which screen to host
 * by class name: the list, then the add and edit screens it starts. Robolectric does not launch
 * started activities itself, so each intent is taken from the shadow and opened by hand. A fresh
 * BookmarkStore and a second list screen then read the saved data back.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.view.bookmark.BookmarkListItemView;
import com.zipow.videobox.view.bookmark.BookmarkListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.bookmark.BookmarkListDialog;
import app.bookmark.BookmarkStore;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * setup runs create, start and resume, so the views are ready to click when this returns.
     */
    private static ActivityController<SimpleActivity> open(Intent intent) {
        return Robolectric.buildActivity(SimpleActivity.class, intent).setup();
    }

    private static String row(BookmarkListView list, int position) {
        // Asks the adapter for a row with no recycled view and reads the bookmark bound to it, so
        // no layout pass is needed.
        BookmarkListItemView row = (BookmarkListItemView) list.getAdapter().getView(position, null, list);
        return row.getBookmark().title + " " + row.getBookmark().url;
    }

    @Test
    public void addEditAndListAfterRestartOfTheStore() {
        ActivityController<SimpleActivity> listScreen = open(SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                BookmarkListDialog.class.getName(), null));
        SimpleActivity list = listScreen.get();
        // With nothing stored the empty text shows and the edit button is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoBookmark).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btnEdit).getVisibility());

        // Add: the save button waits for a URL, and the values are stored trimmed.
        list.findViewById(R.id.btnAdd).performClick();
        SimpleActivity add = open(shadowOf(list).getNextStartedActivity()).get();
        View store = add.findViewById(R.id.btnStore);
        ((EditText) add.findViewById(R.id.edtTitle)).setText("Docs");
        // A title alone leaves save disabled.
        assertFalse(store.isEnabled());
        ((EditText) add.findViewById(R.id.txtURL)).setText(" https://docs.example.com ");
        assertTrue(store.isEnabled());
        store.performClick();
        assertTrue(add.isFinishing());

        // The list is cycled through pause and resume, as on returning from the add screen, before
        // its rows are read.
        listScreen.pause().resume();
        BookmarkListView bookmarks = list.findViewById(R.id.bookmarkListView);
        assertEquals(1, bookmarks.getItemCount());
        assertEquals("Docs https://docs.example.com", row(bookmarks, 0));
        assertEquals(View.GONE, list.findViewById(R.id.txtNoBookmark).getVisibility());

        // Edit: in edit mode a tap on the row opens the edit screen for that position.
        list.findViewById(R.id.btnEdit).performClick();
        assertEquals(View.GONE, list.findViewById(R.id.btnAdd).getVisibility());
        // A null view and id 0 are passed; only the position 0 matters to the assertions that
        // follow.
        bookmarks.performItemClick(null, 0, 0);
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        // The edit screen gets the row's position under bookmark_pos inside the EXTRA_ARGUMENTS
        // bundle.
        assertEquals(0, editIntent.getBundleExtra(SimpleActivity.EXTRA_ARGUMENTS).getInt("bookmark_pos"));
        SimpleActivity edit = open(editIntent).get();
        EditText title = edit.findViewById(R.id.edtTitle);
        assertEquals("Docs", title.getText().toString());
        title.setText("Team docs");
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(edit.isFinishing());

        // A new store reads the saved list back; a new list screen shows it.
        BookmarkStore restarted = new BookmarkStore();
        // A store built from nothing finds one entry with the edited title and the trimmed URL, so
        // the edit replaced the entry rather than adding one.
        assertEquals(1, restarted.bookmarks.size());
        assertEquals("Team docs", restarted.bookmarks.get(0).title);
        assertEquals("https://docs.example.com", restarted.bookmarks.get(0).url);
        SimpleActivity again = open(SimpleActivity.intent(RuntimeEnvironment.getApplication(),
                BookmarkListDialog.class.getName(), null)).get();
        assertEquals("Team docs https://docs.example.com", row(again.findViewById(R.id.bookmarkListView), 0));
    }
}
