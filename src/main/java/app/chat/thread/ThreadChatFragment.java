package app.chat.thread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.view.mm.MMThreadsRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.ui.ChatAdapter;
import app.chat.ui.MessageItem;
import app.chat.ui.MessageTemplate;
import app.message.reaction.ReactionContextMenuDialog;
import app.message.reaction.ReactionMenuAdapter;
import app.message.reaction.ReactionMenuItem;
import app.ui.recycler.BaseListAdapter;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * A chat session's threads. A tap on a message opens its menu with the reaction emojis: copy,
 * forward, share for an image or file, star or unstar, and edit and delete for one's own. The session
 * is named by the argument "sessionId"; the screen closes when that session is removed.
 */
public class ThreadChatFragment extends ZMDialogFragment implements IUIElement,
        BaseListAdapter.OnItemClickListener {
    public static final String ARG_SESSION_ID = "sessionId";

    public String sessionId;
    public boolean isGroup;
    public MMThreadsRecyclerView threadsView;
    public ChatAdapter threadsAdapter;
    /** The panel a view stub inflates to tell that invitations went out. */
    public View panelView;
    public final UnreadMessages unreadMessages = new UnreadMessages();
    /** Files and messages that wait for the storage permission. */
    public File pendingStickerFile;
    public File pendingGalleryFile;
    public MessageItem pendingSaveMessage;

    /** The server times of the messages marked unread that are in view. */
    public static class UnreadMessages {
        public final List<Long> visibleUnread = new ArrayList<>();

        public void addVisiableUnreadMsg(long serverSideTime) {
            if (!visibleUnread.contains(serverSideTime)) {
                visibleUnread.add(serverSideTime);
            }
        }
    }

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
        View view = inflater.inflate(R.layout.zm_mm_threads, container, false);
        threadsView = view.findViewById(R.id.threadsView);
        threadsView.setLayoutManager(new LinearLayoutManager(getContext()));
        threadsAdapter = new ChatAdapter(getContext());
        threadsAdapter.itemListener = this;
        threadsView.setAdapter(threadsAdapter);
        refresh();
        return view;
    }

    /** Shows the session's messages as they are now. */
    public void refresh() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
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
        threadsAdapter.setItems(rows);
    }

    @Override
    public void onItemClick(View view, int position) {
        ChatAdapter.Row row = threadsAdapter.getItem(position);
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (row == null || messenger == null) {
            return;
        }
        ReactionMenuAdapter<ReactionMenuItem> adapter = new ReactionMenuAdapter<>(getContext(), row.template);
        List<ReactionMenuItem> items = new ArrayList<>();
        items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_copy_message), 1));
        items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_forward_message), 20));
        if (row.message.isImageOrFile()) {
            items.add(new ReactionMenuItem(getString(R.string.zm_btn_share), 4));
        }
        if (messenger.isStarMessage(sessionId, row.message.serverSideTime)) {
            items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_unstar_message), 16));
        } else {
            items.add(new ReactionMenuItem(getString(R.string.zm_mm_lbl_star_message), 15));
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
        menu.listener = new MessageActionListener(this, adapter, row.message);
        menu.showDialog(getChildFragmentManager());
    }

    /** The editor saved, or the picker picked the session to forward a message to. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            MessageForwardFragment.forwardPicked(sessionId, requestCode, data);
            refresh();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    /** An emoji picked in a message's menu: the user's reaction with it is added, or taken back. */
    public void toggleEmojiReaction(View view, int position, CharSequence emoji, Object message) {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        if (session == null || emoji == null || !(message instanceof MessageTemplate)) {
            return;
        }
        if (session.toggleReaction(((MessageTemplate) message).messageId, emoji.toString())) {
            refresh();
        }
    }

    /** Closes the screen when its session is the one removed. */
    public void dismissIfRemoved(String removedSessionId) {
        if (StringUtil.isSameString(sessionId, removedSessionId)) {
            dismiss();
        }
    }

    /** Shows the panel that tells that invitations went out. */
    public void showInvitationsSent(int layoutId) {
        if (panelView != null) {
            panelView.setVisibility(View.VISIBLE);
        }
    }

    public void onMessageMarkedUnread(String sessionId, String messageId) {
        refresh();
    }

    /** Menu action 2; this screen's menu does not offer it. */
    public void onMessageAction(MessageItem message) {
    }

    /** Menu action 10; this screen's menu does not offer it. */
    public void onMessageDetail(MessageItem message) {
    }

    /** Menu action 21; this screen's menu does not offer it. */
    public void openMessageThread(MessageItem message, boolean showKeyboard) {
    }

    /** Menu actions 23 and 24; this screen's menu does not offer them. */
    public void updateMessageState(MessageItem message, boolean on) {
    }

    /** Joining a meeting from a call message; this screen's menu does not offer it. */
    public void joinMeetingByNumber(String meetingNumber) {
    }

    /** Saves an image message's local file to the gallery. */
    public void saveImageToGallery(MessageItem message) {
        if (message.localFilePath != null) {
            ImageUtil.saveToGallery(this, new File(message.localFilePath));
        }
    }
}
