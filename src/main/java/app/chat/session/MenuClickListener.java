/*
 * Handles a pick in the attachment preview's menu by reading the action of the picked ListItem and
 * acting on the ContentPreviewFragment it was built with. A save goes straight to the fragment, or
 * first asks for the storage permission. An open looks up the session and the file through the
 * phone system's message data and opens the local copy with another app. An entry that is not a
 * ListItem, or a fragment without an activity, ends the call with no effect.
 */
package app.chat.session;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.zipow.videobox.sip.server.IPBXFile;
import com.zipow.videobox.sip.server.IPBXMessageDataAPI;
import com.zipow.videobox.sip.server.IPBXMessageSession;

import java.io.File;

import app.core.client.call.pbx.PBXAccountManager;
import app.util.common.ClipUtil;
import app.util.widget.ActionItemList;
import app.util.widget.ListItem;
import platform.OsUtil;

/**
 * The attachment preview's action menu: 1 saves the image to the gallery, 2 opens the file with
 * another app.
 */
public class MenuClickListener implements DialogInterface.OnClickListener {
    public final ContentPreviewFragment fragment;
    public final ActionItemList menu;

    public MenuClickListener(ContentPreviewFragment fragment, ActionItemList menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the picked row's position in the menu this listener was built with.
        Object item = menu.getItem(which);
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to check the permission with or to open the file
        // from.
        if (!(item instanceof ListItem) || activity == null) {
            return;
        }
        int action = ((ListItem) item).getAction();
        if (action == 1) {
            // Without scoped storage the gallery needs the storage permission; its result comes
            // back with code 3101 to onPermissionGranted, which saves then.
            if (OsUtil.shouldUseScopedStorage()
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                fragment.saveImageToGallery();
            } else {
                // Requesting on the fragment makes the result go to the fragment's own callback.
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3101);
            }
        } else if (action == 2) {
            IPBXMessageDataAPI messageData = PBXAccountManager.getInstance().getMessageDataAPI();
            // Each lookup yields null when the step before it did, so a missing API, session or
            // file leads to a null attachment from fromFile.
            IPBXMessageSession session = messageData == null ? null : messageData.c(fragment.sessionId);
            IPBXFile file = session == null ? null : session.a(fragment.fileId);
            MessageAttachment attachment = MessageAttachment.fromFile(file);
            // Only a file that has a local copy can be opened; otherwise nothing happens.
            if (attachment != null && attachment.localPath != null) {
                ClipUtil.openWithApp(activity, new File(attachment.localPath), true);
            }
        }
    }
}
