package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.view.mm.MMCommentsRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.chat.thread.MessageForwardFragment;
import app.message.reaction.ReactionContextMenuDialog;
import app.message.reaction.ReactionMenuAdapter;
import app.message.reaction.ReactionMenuItem;
import app.ui.recycler.BaseListAdapter;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * A chat session's messages with an input to send one. A tap on a message opens its menu (copy,
 * forward, share for an image or file, edit and delete for one's own) with the reaction emojis; a tap
 * on a message's reactions opens who reacted. The session is named by the argument "sessionId".
 */
public class ChatFragment extends ZMDialogFragment implements BaseListAdapter.OnItemClickListener,
        ChatAdapter.ReactionsClickListener {
    public static final String ARG_SESSION_ID = "sessionId";

    public String sessionId;
    public boolean isGroup;
    public MMCommentsRecyclerView commentsRecyclerView;
    public EditText commentInput;
    public ChatAdapter chatAdapter;
    /** Messages marked unread from the menu. */
    public final Set<String> unreadMessageIds = new HashSet<>();
    /** Files and messages that wait for the storage permission. */
    public File pendingEmojiFile;
    public File pendingGiphyFile;
    public MessageItem pendingSaveMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        sessionId = args == null ? null : args.getString(ARG_SESSION_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_chat_comments, container, false);
        commentsRecyclerView = view.findViewById(R.id.commentsRecyclerView);
        commentsRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        chatAdapter = new ChatAdapter(getContext());
        chatAdapter.itemListener = this;
        chatAdapter.reactionsListener = this;
        commentsRecyclerView.setAdapter(chatAdapter);
        commentInput = view.findViewById(R.id.commentInput);
        view.findViewById(R.id.btnSend).setOnClickListener(v -> sendComment());
        updateUi();
        return view;
    }

    @Nullable
    private ZoomChatSession session() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        return messenger == null ? null : messenger.getSessionById(sessionId);
    }

    /** Shows the session's messages as they are now, and enables sending when there is a session. */
    public void updateUi() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomChatSession session = session();
        List<ChatAdapter.Row> rows = new ArrayList<>();
        if (session != null) {
            isGroup = session.isGroup();
            ZoomBuddy myself = messenger.getMyself();
            for (int i = 0; i < session.getMessageCount(); i++) {
                ZoomMessage message = session.getMessageAt(i);
                boolean isMine = myself != null && StringUtil.isSameString(message.getSenderID(), myself.getJid());
                rows.add(new ChatAdapter.Row(
                        MessageItem.fromZoomMessage(message, sessionId, messenger, isGroup, isMine, getActivity(), null,
                                PTApp.getInstance().getZoomFileContentMgr()),
                        MessageTemplate.fromZoomMessage(message, sessionId, isMine)));
            }
        }
        chatAdapter.setItems(rows);
        commentInput.setEnabled(session != null);
    }

    /** Sends the input's text to the session; a blank input sends nothing. */
    public void sendComment() {
        ZoomChatSession session = session();
        String text = commentInput.getText().toString().trim();
        if (session == null || text.isEmpty()) {
            return;
        }
        if (session.sendTextMessage(text) != null) {
            commentInput.setText("");
            updateUi();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ChatAdapter.Row row = chatAdapter.getItem(position);
        if (row == null) {
            return;
        }
        ReactionMenuAdapter<ReactionMenuItem> adapter = new ReactionMenuAdapter<>(getContext(), row.template);
        List<ReactionMenuItem> items = new ArrayList<>();
        items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_copy_message), 1));
        items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_forward_message), 20));
        if (row.message.isImageOrFile()) {
            items.add(new ReactionMenuItem(getString(R.string.zm_btn_share), 4));
        }
        if (row.message.isSelf) {
            items.add(new ReactionMenuItem(getString(R.string.zm_btn_edit), 8));
            items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_delete_message), 0));
        }
        adapter.setItems(items);
        ReactionContextMenuDialog menu = new ReactionContextMenuDialog();
        menu.context = getContext();
        menu.adapter = adapter;
        menu.message = row.template;
        menu.listener = new MessageMenuActions(this, adapter, row.message);
        menu.showDialog(getChildFragmentManager());
    }

    /** The editor saved, or the picker picked the session to forward a message to. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            MessageForwardFragment.forwardPicked(sessionId, requestCode, data);
            updateUi();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void onReactionsClick(ChatAdapter.Row row) {
        DndSettingsFragment details = new DndSettingsFragment();
        details.context = getContext();
        details.reactionInfo = row.template;
        details.selectedKey = row.template.reactions.isEmpty() ? null : row.template.reactions.get(0).emoji;
        details.show(getChildFragmentManager(), DndSettingsFragment.TAG);
    }

    /** An emoji picked in a message's menu: the user's reaction with it is added, or taken back. */
    public void onReactionEmojiSelected(View view, int position, CharSequence emoji, Object message) {
        ZoomChatSession session = session();
        if (session == null || emoji == null || !(message instanceof MessageTemplate)) {
            return;
        }
        if (session.toggleReaction(((MessageTemplate) message).messageId, emoji.toString())) {
            updateUi();
        }
    }

    /** Menu action 2; this screen's menu does not offer it. */
    public void onMenuAction2(MessageItem message) {
    }

    /** Menu action 10; this screen's menu does not offer it. */
    public void onMenuAction10(MessageItem message) {
    }

    /** Menu action 21; this screen's menu does not offer it. */
    public void onMenuAction21(MessageItem message) {
    }

    /** Menu actions 23 and 24; this screen's menu does not offer them. */
    public void onToggleMenuAction(MessageItem message, boolean on) {
    }

    /** Joining a meeting from a call message; this screen's menu does not offer it. */
    public void joinMeeting(String meetingNumber) {
    }

    /** Saves an image message's local file to the gallery. */
    public void saveImageToGallery(MessageItem message) {
        if (message.localFilePath != null) {
            ImageUtil.saveToGallery(this, new File(message.localFilePath));
        }
    }
}
