/*
 * Keeps the screen and the file given at construction; any button it is attached to hands that
 * same file to the screen's deleteFile, whatever button index arrives.
 */
package app.chat.ui;

import android.content.DialogInterface;

/** "Delete" on the delete-file prompt: the screen deletes the file. */
public class DeleteFileConfirmListener implements DialogInterface.OnClickListener {
    public final MessageFragment host;
    public final FileInfo fileInfo;

    public DeleteFileConfirmListener(MessageFragment host, FileInfo fileInfo) {
        this.host = host;
        this.fileInfo = fileInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.deleteFile(fileInfo);
    }
}
