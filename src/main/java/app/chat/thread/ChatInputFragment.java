package app.chat.thread;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;

import java.util.Collections;

import app.meeting.core.view.menu.item.FileSourceItem;
import app.util.widget.ActionItemList;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A chat's input bar for files: attach opens the list of file sources; a file picked from the
 * device is sent to the session once the user confirms it.
 */
public class ChatInputFragment extends ZMDialogFragment {
    public static final String TAG = ChatInputFragment.class.getSimpleName();
    public static final String ARG_SESSION_ID = "sessionId";
    /** Request code of both file pickers. */
    public static final int REQUEST_PICK_FILE = 1010;

    @Nullable
    public String sessionId;
    /** The file picked and awaiting confirmation. */
    @Nullable
    public String selectedItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        sessionId = args == null ? null : args.getString(ARG_SESSION_ID);
        View view = inflater.inflate(R.layout.zm_mm_chat_input, container, false);
        view.findViewById(R.id.btnAttach).setOnClickListener(v -> showFileSources());
        return view;
    }

    /** Lists where a file can come from; only the device's own files are offered here. */
    public void showFileSources() {
        ActionItemList<FileSourceItem> items = new ActionItemList<>(requireContext(), false);
        items.setItems(Collections.singletonList(
                new FileSourceItem(getString(R.string.zm_mm_lbl_local_files), FileSourceItem.LOCAL_FILES)));
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_mm_lbl_share_file)
                .setAdapter(items, new FileSourceClickListener(this, items))
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        selectedItem = uri.toString();
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.zm_mm_msg_send_file_confirm, uri.getLastPathSegment()))
                .setPositiveButton(R.string.zm_btn_send, new ConfirmClickListener(this))
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .show();
    }

    /** Sends the picked file to the session. */
    public void confirmSelection(@Nullable String item) {
        selectedItem = null;
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (item == null || messenger == null || sessionId == null) {
            return;
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        if (session != null) {
            session.sendFileMessage(item);
        }
    }
}
