package app.meeting.core.view.menu.item;

import app.util.widget.ListItem;

/**
 * A place to pick a file from, in the chat's attach list. The action says which: 1 Dropbox,
 * 2 local files, 3 OneDrive, 4 Box, 5 Google Drive, 6 OneDrive for Business.
 */
public class FileSourceItem extends ListItem {
    public static final int LOCAL_FILES = 2;

    public FileSourceItem(String label, int action) {
        super(action, label);
    }
}
