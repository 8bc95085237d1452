/*
 * Handles a tap in a file-source dialog: the tapped position selects an item from the action list,
 * and the item's action code decides the result. Without a network, codes 1 and 3 to 6 show a
 * disconnected error and stop. Code 2 launches a file chooser whose result returns to the chat
 * fragment under request code 1010, while codes 1 and 3 to 6 only name a source. Each named source
 * is logged as a file-upload event with the fragment's session id.
 */
package app.chat.thread;

import android.content.DialogInterface;
import android.content.Intent;

import app.conf.events.AppContextHolder;
import app.core.base.view.ErrorDialogFragment;
import app.meeting.core.view.menu.item.FileSourceItem;

import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.widget.ActionItemList;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.ZoomLogEventTracking;

import platform.OsUtil;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMFileListActivity;
import us.zoom.androidlib.app.ZMLocalFileListAdapter;

public class FileSourceClickListener implements android.content.DialogInterface.OnClickListener {
    public final ChatInputFragment fragment;
    public final ActionItemList itemList;

    public FileSourceClickListener(ChatInputFragment chatInputFragment, ActionItemList actionItemList) {
        this.fragment = chatInputFragment;
        this.itemList = actionItemList;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // which is the row position, so the list must be in the same order as the dialog rows.
        FileSourceItem item = (FileSourceItem) this.itemList.items.get(which);
        ChatInputFragment chat = this.fragment;
        String tag = ChatInputFragment.TAG;
        // With no activity attached, the tap is ignored entirely, including the logging.
        if(chat.getActivity() != null) {
            ZMActivity activity = (ZMActivity) chat.getActivity();
            boolean canProceed = true;
            int action = item.getAction();
            // Every source except local files (2) needs a network connection
            if((action == 4 || (action == 1) || (action == 5) || (action == 3) || (action == 6))
                    && !NetworkUtil.isNetworkAvailable(AppContextHolder.getContext())) {
                ErrorDialogFragment.newInstance(R.string.zm_alert_network_disconnected).show(activity.getSupportFragmentManager(), ErrorDialogFragment.class.getName());
                canProceed = false;
            }

            if(!canProceed) {
                return;
            }

            String source;
            switch(item.getAction()) {
                case 1:
                    source = "Dropbox";
                    break;
                case 2:
                    // The system document picker accepts any openable file type. Where it is not
                    // supported, the app's own file list is used instead, with a send button and
                    // prompt.
                    if(OsUtil.supportsDocumentPicker()) {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("*/*");
                        chat.startActivityForResult(intent, 1010);
                    }
                    else {
                        ZMFileListActivity.K(chat, ZMLocalFileListAdapter.class, 1010, null, null,
                                R.string.zm_btn_send, chat.getString(R.string.zm_mm_msg_send_file_prompt));
                    }
                    source = "Local Files";
                    break;
                case 3:
                case 6:
                    source = item.getAction() == 3 ? "Microsoft OneDrive" : "Microsoft OneDrive for Business";
                    break;
                case 4:
                    source = "Box";
                    break;
                case 5:
                    source = "Google Drive";
                    break;
                default:
                    // Unknown codes, such as 7, pass the network check and reach here, then return
                    // below without logging.
                    source = "";
                    break;
            }
            if(StringUtil.isEmpty(source)) {
                return;
            }

            ZoomLogEventTracking.eventTrackFileUpload(source, chat.sessionId);
        }
    }
}
