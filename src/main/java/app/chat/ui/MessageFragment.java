/*
 * Shows the name of a chat file and a menu of what can be done with it. onCreate copies the
 * arguments into fields. onCreateView then looks the file up once by its web file id and shows
 * either its name or a not-found error. The more button opens an action list whose clicks go to
 * MessageActionDialogListener. Sharing opens a chat picker, and the picker's answer returns
 * through onActivityResult. The delete, image-save and sticker helpers act on the file through
 * PTApp's managers and report a failure with a toast.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.util.ImageUtil;

import java.io.File;
import java.util.Collections;

import app.chat.thread.MessageForwardFragment;
import app.filechat.ui.FileShareHelper;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A file shared in a chat, or the file of a message: its name, and a menu of what can be done with
 * it (delete, share to a chat). The arguments "sessionId", "messageId", "messageXmppId" and "fileId"
 * name it.
 */
public class MessageFragment extends ZMDialogFragment {
    /**
     * Argument keys; ARG_FILE_ID also names the file id in the bundle sent to the chat picker, and
     * it is read back under the same key from the picker's result.
     */
    public static final String ARG_SESSION_ID = "sessionId";
    public static final String ARG_MESSAGE_ID = "messageId";
    public static final String ARG_MESSAGE_XMPP_ID = "messageXmppId";
    public static final String ARG_FILE_ID = "fileId";

    /**
     * Filled from the arguments in onCreate; they stay null when the fragment was given no
     * arguments.
     */
    public String sessionId;
    public String messageId;
    public String messageXmppId;
    public String fileId;
    /**
     * Set in onCreateView and valid only while the view exists.
     */
    public View loadingView;
    public View errorView;
    public TextView errorTextView;

    /** One entry of the file's menu. */
    public static class MessageActionItem extends ListItem {
        public MessageActionItem(String label, int action) {
            // ListItem takes the action code first and the label second, the reverse of this
            // constructor's order.
            super(action, label);
        }
    }

    /** Tells that the file named by the argument "fileName" is saved to the device. */
    public static class SaveFileDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
            // requireArguments throws when no arguments were set, so the dialog must be given a
            // "fileName" argument before it is shown.
            builder.setMessage(getString(R.string.zm_msg_file_saved, requireArguments().getString("fileName")));
            builder.positiveButtonText = getString(R.string.zm_btn_ok);
            return new AlertDialog2(builder, builder.theme);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before onCreateView, which reads fileId through getFileInfo.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sessionId = args.getString(ARG_SESSION_ID);
            messageId = args.getString(ARG_MESSAGE_ID);
            messageXmppId = args.getString(ARG_MESSAGE_XMPP_ID);
            fileId = args.getString(ARG_FILE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.zm_mm_file_view, container, false);
        loadingView = view.findViewById(R.id.loadingView);
        errorView = view.findViewById(R.id.errorView);
        errorTextView = view.findViewById(R.id.txtError);
        // The lookup is synchronous, so the loading view is hidden right after it, and nothing
        // refreshes the screen later.
        FileInfo file = getFileInfo(PTApp.getInstance().getZoomFileContentMgr());
        loadingView.setVisibility(View.GONE);
        // The file is null both when the content manager is unavailable and when it has no file
        // with this id.
        if (file == null) {
            errorView.setVisibility(View.VISIBLE);
            errorTextView.setText(R.string.zm_msg_file_not_found);
        } else {
            ((TextView) view.findViewById(R.id.txtFileName)).setText(file.fileName);
        }
        // Wired in both branches, so the menu opens even when the file was not found.
        view.findViewById(R.id.btnMore).setOnClickListener(v -> showActions());
        return view;
    }

    /** The file's menu. */
    public void showActions() {
        ActionItemList<MessageActionItem> items = new ActionItemList<>(getActivity(), false);
        // The listener receives these action codes, 1 for delete and 5 for share.
        items.items.add(new MessageActionItem(getString(R.string.zm_btn_delete), 1));
        items.items.add(new MessageActionItem(getString(R.string.zm_btn_share), 5));
        AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity());
        builder.contentType = AlertDialogBuilder.CONTENT_LIST;
        builder.adapter = items;
        // The listener gets this fragment and the same list the dialog shows.
        builder.itemClickListener = new MessageActionDialogListener(this, items);
        AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
        // The builder gets the dialog only after the dialog is built from it, so each ends up
        // holding the other.
        builder.dialog = dialog;
        dialog.show();
    }

    @Nullable
    public ZoomFile getZoomFile(@Nullable MMFileContentMgr fileContentMgr) {
        // A missing manager yields null without a lookup.
        return fileContentMgr == null ? null : fileContentMgr.getFileWithWebFileID(fileId);
    }

    @Nullable
    public FileInfo getFileInfo(@Nullable MMFileContentMgr fileContentMgr) {
        ZoomFile file = getZoomFile(fileContentMgr);
        // fileContentMgr cannot be null here, because getZoomFile returns a file only when the
        // manager exists.
        return file == null ? null : FileInfo.fromZoomFile(file, fileContentMgr);
    }

    /** Deletes the file and closes the screen; a refused delete says so and keeps it open. */
    public void deleteFile(FileInfo file) {
        MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
        // A missing manager counts as a failed delete; the short-circuit skips deleteFile, and the
        // screen stays open with the toast.
        if (fileContentMgr == null || !fileContentMgr.deleteFile(file.webFileId, sessionId)) {
            Toast.makeText(getActivity(), R.string.zm_msg_delete_file_failed, Toast.LENGTH_LONG).show();
            return;
        }
        // getActivity is null once the fragment is detached, in which case nothing is closed.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /** Saves an image at the given path to the gallery. */
    public void saveImage(@Nullable String localPath) {
        // A null path does nothing.
        if (localPath != null) {
            ImageUtil.saveToGallery(this, new File(localPath));
        }
    }

    /** Opens the chat picker to share the file to. */
    public void shareFile() {
        Bundle args = new Bundle();
        // Only the file id goes to the picker; the session id is not passed.
        args.putString(ARG_FILE_ID, fileId);
        MessageForwardFragment.show(this, args, false, false, 0);
    }

    /** Shares the file to the chat picked. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; a cancelled result or one without data shares nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The file id comes from the result intent under ARG_FILE_ID, not from the fileId
            // field, so the picker has to echo it back.
            FileShareHelper.shareFiles(getContext(), data.getStringExtra(MessageForwardFragment.RESULT_SESSION_ID),
                    Collections.singletonList(data.getStringExtra(ARG_FILE_ID)), null);
        }
    }

    /** Makes a custom emoji of an image file. */
    public void addStickerFromFile(File file) {
        MMPrivateStickerMgr stickerMgr = PTApp.getInstance().getZoomPrivateStickerMgr();
        // A non-zero result from makePrivateSticker counts as failure; a missing sticker manager
        // fails silently, with no toast.
        if (stickerMgr != null && stickerMgr.makePrivateSticker(file.getPath()) != 0) {
            Toast.makeText(getActivity(), R.string.zm_mm_msg_save_emoji_failed, Toast.LENGTH_LONG).show();
        }
    }
}
