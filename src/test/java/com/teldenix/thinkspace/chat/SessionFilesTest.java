/*
 * Fills an in-memory MMFileContentMgr with four files, feeds them to a FileListAdapter, and checks
 * the rows: month headers, newest month first, and each month's files newest first. signIn
 * installs both a messenger with one known contact and the file manager on the PTApp singleton,
 * and signOut clears them. The adapter is loaded with addOrUpdateFile for each id, then
 * onSectionsChanged is called before the rows are read.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;

import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.chat.ui.FileListAdapter;

/** A chat's shared files, newest first under a header per month. */
@RunWith(RobolectricTestRunner.class)
public class SessionFilesTest {
    private MMFileContentMgr files;

    /**
     * Calendar months count from 0, so month 4 is passed as 3, which is April; clear and a fixed
     * noon time keep the file order dependent only on the day.
     */
    private static long at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Before
    public void signIn() {
        ZoomMessenger messenger = new ZoomMessenger();
        ZoomBuddy asha = new ZoomBuddy("asha@school.example");
        asha.screenName = "Asha";
        // Asha, the only known contact, owns f1 to f3.
        messenger.buddies.put(asha.getJid(), asha);
        files = new MMFileContentMgr();
        files.files.put("f1", new ZoomFile("f1", "notes-march.pdf", 100, "asha@school.example", "s1", at(2026, 3, 10)));
        files.files.put("f2", new ZoomFile("f2", "notes-april.pdf", 100, "asha@school.example", "s1", at(2026, 4, 2)));
        files.files.put("f3", new ZoomFile("f3", "quiz-april.pdf", 100, "asha@school.example", "s1", at(2026, 4, 20)));
        // Shared by someone who is not a known contact: no owner name, so it is not listed.
        files.files.put("f4", new ZoomFile("f4", "unknown.pdf", 100, "old@school.example", "s1", at(2026, 4, 21)));
        PTApp.getInstance().zoomMessenger = messenger;
        PTApp.getInstance().zoomFileContentMgr = files;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomMessenger = null;
        PTApp.getInstance().zoomFileContentMgr = null;
    }

    @Test
    public void filesAreGroupedByMonthNewestFirst() {
        FileListAdapter adapter = new FileListAdapter(RuntimeEnvironment.getApplication(), true);
        for (String id : new String[]{"f1", "f2", "f3", "f4"}) {
            adapter.addOrUpdateFile(id);
        }
        adapter.onSectionsChanged();

        // Five rows: two month headers plus three files; f4 is left out.
        assertEquals(5, adapter.rows.size());
        // Headers read year, dash, month number without padding.
        assertEquals("2026-4", adapter.getRow(0).text);
        assertEquals("quiz-april.pdf", adapter.getRow(1).file.fileName);
        assertEquals("notes-april.pdf", adapter.getRow(2).file.fileName);
        assertEquals("2026-3", adapter.getRow(3).text);
        assertEquals("notes-march.pdf", adapter.getRow(4).file.fileName);
        // The rows and the loading footer.
        assertEquals(6, adapter.getItemCount());
    }
}
