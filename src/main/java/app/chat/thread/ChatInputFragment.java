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
import java.util.List;

import app.meeting.core.view.menu.item.FileSourceItem;
import app.util.widget.ActionItemList;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A chat's input bar for files: attach opens the list of file sources; a file picked from the
 * device is sent to the session once the user confirms it. A new message has no session yet, so
 * attach stays off there.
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
    /** The numbers a new message goes to. */
    @Nullable
    public List<String> recipients;
    /** What the bar shows: 1 is the plain input with its attach button; other states show a panel in its place. */
    public int state = 1;
    /** What is to run once the message has somewhere to go; dropped when the recipients change. */
    @Nullable
    public Runnable pendingAction;
    /** How far the bar is moved up, in pixels. */
    public int scrollOffset;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        sessionId = args == null ? null : args.getString(ARG_SESSION_ID);
        View view = inflater.inflate(R.layout.zm_mm_chat_input, container, false);
        view.findViewById(R.id.btnAttach).setOnClickListener(v -> showFileSources());
        view.findViewById(R.id.btnAttach).setEnabled(sessionId != null);
        return view;
    }

    /** Moves the bar up by the offset, at once or animated. */
    public void setScrollOffset(int offset, boolean animate) {
        scrollOffset = offset;
        View view = getView();
        if (view == null) {
            return;
        }
        if (animate) {
            view.animate().translationY(-offset);
        } else {
            view.setTranslationY(-offset);
        }
    }

    /** Offers attaching only while the message has a session for the file to go to. */
    public void onRecipientsChanged() {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.btnAttach).setEnabled(sessionId != null);
        }
    }

    /** Shows the attach button in the plain input state only. */
    public void onStateChanged() {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.btnAttach).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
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
