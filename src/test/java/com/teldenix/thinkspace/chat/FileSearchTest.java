/*
 * Turns raw file search hits into adapter items, sorts them and shares one from its row. The file
 * manager on the PTApp singleton holds files f1 and f2 in one session, and fromSearchResult looks
 * hits up there by id. The last test builds FileInfo from a file that overrides its share info.
 */
package com.teldenix.thinkspace.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomFileShareInfo;
import com.zipow.videobox.ptapp.mm.ZoomShareAction;
import com.zipow.videobox.view.mm.MMZoomFileView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.chat.ui.FileInfo;
import app.chat.ui.FileSearchAdapter;

/** Searching a chat's files: the hits, newest first, with the matched part of the name, shared on. */
@RunWith(RobolectricTestRunner.class)
public class FileSearchTest {
    private MMFileContentMgr files;

    @Before
    public void signIn() {
        files = new MMFileContentMgr();
        // f2's name is plain ASCII, so its byte and character positions coincide; the last
        // argument is 100 here and 200 for f2.
        files.files.put("f1", new ZoomFile("f1", "Ñotes physics.pdf", 100, "asha@school.example", "s1", 100));
        files.files.put("f2", new ZoomFile("f2", "physics quiz.pdf", 100, "asha@school.example", "s1", 200));
        PTApp.getInstance().zoomFileContentMgr = files;
    }

    @After
    public void signOut() {
        PTApp.getInstance().zoomFileContentMgr = null;
    }

    /**
     * Builds a hit for one file with one match block holding a single start and end pair and the
     * given highlight type.
     */
    private static IMProtos.FileFilterSearchResult hit(String fileId, int highlightType, int start, int end) {
        IMProtos.FileFilterSearchResult result = new IMProtos.FileFilterSearchResult();
        result.fileId = fileId;
        IMProtos.FileMatchInfo match = new IMProtos.FileMatchInfo();
        match.highlightType = highlightType;
        match.matchInfos.add(new IMProtos.HighlightPositionItem(start, end));
        result.matchInfos.add(match);
        return result;
    }

    @Test
    public void hitsAreListedNewestFirstAndShared() {
        // The search counts name positions in UTF-8 bytes: "Ñ" takes two.
        FileSearchAdapter.FileItem named = FileSearchAdapter.FileItem.fromSearchResult(hit("f1", 1, 7, 14));
        FileInfo.ShareRange nameRange = named.file.shareSummaries.get(0).ranges.get(0);
        // Bytes 0 and 1 are the first character, so byte 7 is character 6 and byte 14 is character
        // 13: each bound loses one.
        assertEquals(6, nameRange.start);
        assertEquals(13, nameRange.end);
        FileSearchAdapter.FileItem inContent = FileSearchAdapter.FileItem.fromSearchResult(hit("f2", 2, 3, 9));
        assertEquals(3, inContent.file.shareSummaries.get(0).ranges.get(0).start);
        // An id missing from the file manager yields no item at all.
        assertNull(FileSearchAdapter.FileItem.fromSearchResult(hit("gone", 1, 0, 1)));

        FileSearchAdapter adapter = new FileSearchAdapter(RuntimeEnvironment.getApplication(), false);
        adapter.items.add(named);
        adapter.items.add(inContent);
        // With the comparator built with true, f2 (200) sorts before f1 (100), so f1 lands at
        // index 1.
        Collections.sort(adapter.items, new FileSearchAdapter.FileComparator(true));
        assertEquals(1, adapter.indexOfFileId("f1"));

        // Position 0 now holds f2, so the row is bound to that item's own file object.
        MMZoomFileView row = (MMZoomFileView) adapter.getView(0, null, null);
        assertSame(inContent.file, row.file);
        ArrayList<String> shared = new ArrayList<>(Collections.singletonList(row.file.webFileId));
        // Called with a group id and a list holding the file's webFileId; the file manager is then
        // expected to record f2 as shared to that group.
        row.moreShareActionListener.c("physics-group", shared, null);
        assertEquals(Collections.singletonList("physics-group"), files.sharedTo.get("f2"));
    }

    @Test
    public void aSharedFileCopiedWithoutTheMessengerKeepsItsShareTime() {
        ZoomShareAction share = new ZoomShareAction() {
            @Override public long getShareTime() { return 300; }
        };
        ZoomFile file = new ZoomFile("f3", "physics notes.pdf", 100, "asha@school.example", "s1", 100) {
            @Override public ZoomFileShareInfo getShareInfo() {
                return new ZoomFileShareInfo() {
                    @Override public long getShareActionCount() { return 1; }
                    @Override public ZoomShareAction getShareAction(long index) { return share; }
                };
            }
        };
        // The share info reports one action with share time 300, and FileInfo returns that as the
        // latest share time.
        assertEquals(300, new FileInfo(file).getLatestShareTime());
    }
}
