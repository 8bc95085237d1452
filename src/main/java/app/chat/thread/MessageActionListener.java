/*
 * Handles the context-menu callbacks for one message shown in a ThreadChatFragment. Emoji taps go
 * to the fragment's reaction toggle, layout changes scroll the fragment's thread list, and menu
 * clicks dispatch on the clicked item's action code. Each click first needs the item, the message,
 * a ZoomMessenger and the fragment's session. The delete, edit, mark-unread and dial-in actions
 * also need a good connection and otherwise fall through to a network-unavailable toast. Save
 * actions that lack storage permission park the message or file in a fragment field and request
 * the permission with a per-action request code.
 */
package app.chat.thread;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomLogEventTracking;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.CallHistoryMgr;
import com.zipow.videobox.util.ImageLoader;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.util.MMMessageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.chat.ui.MessageItem;
import app.message.reaction.ReactionMenuItem;
import app.message.reaction.ReactionContextMenuDialog;
import app.message.reaction.ReactionMenuAdapter;
import app.chat.messenger.data.ChatConstants;
import app.core.base.view.ErrorDialogFragment;
import app.sip.call.CallContact;
import app.template.MessageContent;
import app.template.MessageNode;
import app.template.TemplateHeader;
import app.template.TemplateSubHeader;
import app.util.common.ClipUtil;
import app.util.StringUtil;

/**
   Listener that handles the callbacks of the message context menu
 */
public class MessageActionListener implements ReactionContextMenuDialog.ContextMenuListener {
    /**
     * The message every menu action applies to; when it is null, onMenuItemClick does nothing.
     */
    public final MessageItem message;
    /**
     * Source of the clicked menu item, looked up by the position passed to onMenuItemClick.
     */
    public final ReactionMenuAdapter adapter;
    public final ThreadChatFragment fragment;

    public MessageActionListener(final ThreadChatFragment fragment, final ReactionMenuAdapter adapter, final MessageItem message) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onEmojiClick(View view, int emojiIndex, CharSequence shortCodeX, Object emojiX) {
        // The clicked view is not forwarded; null is passed in its place.
        fragment.toggleEmojiReaction(null, emojiIndex, shortCodeX, emojiX);
    }

    @Override
    public void onLayoutChanged(boolean emojiEndOfList, int dy) {
        // At the end of the emoji list the thread list scrolls by dy at once. Otherwise a
        // nonnegative dy is first passed with the message to UnidentifiedSdkClass.R, and in every
        // non-end case the scroll itself runs only after a delay.
        if (emojiEndOfList) {
            fragment.threadsView.scrollBy(0, dy);
        } else {
            if (dy >= 0) {
                boolean rvNotFull = fragment.threadsView.computeVerticalScrollRange()
                        < fragment.threadsView.getHeight();
                boolean menuCanFit = (dy == 0 || rvNotFull);

                // With dy > 0, menuCanFit reduces to the content being shorter than the view, and
                // then the unused height is added to dy. Example: height 1000, scroll range 800,
                // dy 300 gives fix = 1000 + 300 - 800 = 500. A dy of 0, or content that fills the
                // view, passes dy unchanged.
                if (dy > 0 && menuCanFit) {
                    // content is shorter than the view: correct by the unused height
                    final int height = fragment.threadsView.getHeight();
                    final int extent = fragment.threadsView.computeVerticalScrollRange();
                    int fix = height + dy - extent;
                    com.zipow.videobox.UnidentifiedSdkClass.R(message, fix);
                } else {
                    com.zipow.videobox.UnidentifiedSdkClass.R(message, dy);
                }
            }
            // repeat the scroll after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment.threadsView.scrollBy(0, dy);
                }
            }, 100);
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // A position with no item ends the click with no effect.
        ReactionMenuItem item = (ReactionMenuItem) adapter.getItemAt(position);
        if (item == null || message == null) {
            return;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(fragment.sessionId);
        if (session == null) {
            return;
        }
        // Read once here; only the cases that test it reach the network-unavailable toast when it
        // is false.
        boolean connectionGood = zoomMessenger.isConnectionGood();
        switch (item.getAction()) {
            // Delete: with a good connection the message is deleted and a deletion event is
            // logged. Its file type comes from the message type pair; for example, 4 or 5 gives
            // "image". Types outside the listed pairs log an empty file type.
            case 0:
                if (connectionGood) {
                    message.deleteMessage(fragment.getActivity());
                    boolean isGroup = fragment.isGroup;
                    int messageType = message.messageType;
                    String fileType = "";
                    String extension = "";
                    if (messageType == 0 || messageType == 1) {
                        fileType = "text";
                    } else if (messageType == 4 || messageType == 5) {
                        fileType = "image";
                    } else if (messageType == 10 || messageType == 11) {
                        // Only file messages (10 or 11) log an extension, with every dot removed,
                        // so ".pdf" would be logged as "pdf"; an empty or null extension logs an
                        // empty string.
                        String fileExtension = ClipUtil.getFileExtension(message.localFilePath);
                        if (!StringUtil.isEmptyOrNull(fileExtension)) {
                            extension = fileExtension.replaceAll("[.]", "");
                        }
                        fileType = "file";
                    } else if (messageType == 27 || messageType == 28) {
                        fileType = "gif";
                    } else if (messageType == 32 || messageType == 33) {
                        fileType = "giphy";
                    } else if (messageType == 34 || messageType == 35) {
                        fileType = "text";
                    }
                    ZoomLogEventTracking.eventTrackDeleteMessage(isGroup, fileType, extension);
                    return;
                }
                break;
            // Copy: type 41 template messages are flattened into text, and a null template copies
            // nothing. Any other type copies messageText as is.
            case 1: {
                Context context;
                CharSequence text;
                if (message.messageType == 41) {
                    MessageContent template = message.templateMessage;
                    StringBuffer buffer = new StringBuffer();
                    if (template == null) {
                        return;
                    }
                    // The header text and then the sub header text each end with a newline, and
                    // the sub header is reached only through a non-null header. The body nodes are
                    // appended after them.
                    TemplateHeader header = template.header;
                    if (header != null) {
                        buffer.append(header.text);
                        buffer.append("\n");
                        TemplateSubHeader subHeader = header.subHeader;
                        if (subHeader != null) {
                            buffer.append(subHeader.text);
                            buffer.append("\n");
                        }
                    }
                    List<MessageNode> body = template.body;
                    // A fresh list is handed on, so a null body arrives as an empty list.
                    ArrayList<MessageNode> nodes = new ArrayList<>();
                    if (body != null) {
                        nodes.addAll(body);
                    }
                    MMMessageHelper.copyTemplateMessage(nodes, buffer);
                    context = fragment.getContext();
                    text = buffer.toString();
                } else {
                    context = fragment.getContext();
                    text = message.messageText;
                }
                ClipUtil.copyText(context, text);
                return;
            }
            case 2:
                fragment.onMessageAction(message);
                return;
            // Share: the forward screen opens with request code 109 only when canShareMessage
            // allows it. The share event is logged either way, typed "image" for 4 or 5, "file"
            // for 10 or 11, and empty otherwise.
            case 4: {
                if (ChatConstants.canShareMessage(fragment.getActivity(), fragment.sessionId, message.messageId,
                        message.webFileId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", message.messageId);
                    MessageForwardFragment.show(fragment, bundle, false, false, 109);
                }
                int messageType = message.messageType;
                boolean isGroup = fragment.isGroup;
                String fileType = "";
                if (messageType == 4 || messageType == 5) {
                    fileType = "image";
                } else if (messageType == 10 || messageType == 11) {
                    fileType = "file";
                }
                ZoomLogEventTracking.eventTrackShare(isGroup, fileType);
                return;
            }
            // Save as sticker: the event is logged before any check, so it is recorded even when
            // nothing gets saved. Giphy messages (32 or 33) take the second branch; every other
            // type goes through its web file.
            case 6: {
                ZoomLogEventTracking.eventTrackSaveEmoji(fragment.isGroup);
                int messageType = message.messageType;
                if (messageType != 33 && messageType != 32) {
                    if (StringUtil.isEmptyOrNull(message.webFileId)) {
                        return;
                    }
                    MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                    if (fileContentMgr == null) {
                        return;
                    }
                    ZoomFile zoomFile = fileContentMgr.getFileWithWebFileID(message.webFileId);
                    if (zoomFile == null) {
                        return;
                    }
                    // The size is read before the file object is destroyed, and zoomFile is not
                    // touched after that call. Files up to 8388608 bytes inclusive continue;
                    // larger ones fall through to the too-large error.
                    long fileSize = zoomFile.getFileSize();
                    fileContentMgr.destroyFileObject(zoomFile);
                    if (fileSize <= 8388608L) {
                        MMPrivateStickerMgr stickerMgr = PTApp.getInstance().getZoomPrivateStickerMgr();
                        if (stickerMgr == null) {
                            return;
                        }
                        int result = stickerMgr.makePrivateSticker(message.webFileId);
                        FragmentActivity activity;
                        int textRes;
                        // Result 2 or 4 shows the duplicate-emoji text, 0 or 5 shows the
                        // save-failed text, and any other code returns without a toast.
                        if (result != 0) {
                            if (result == 2 || result == 4) {
                                activity = fragment.getActivity();
                                textRes = R.string.zm_msg_duplicate_emoji;
                            } else {
                                if (result != 5) {
                                    return;
                                }
                                activity = fragment.getActivity();
                                textRes = R.string.zm_mm_msg_save_emoji_failed;
                            }
                        } else {
                            activity = fragment.getActivity();
                            textRes = R.string.zm_mm_msg_save_emoji_failed;
                        }
                        Toast.makeText(activity, textRes, Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) {
                        return;
                    }
                    IMProtos.GiphyMsgInfo giphyInfo = messenger.getGiphyInfo(message.giphyId);
                    if (giphyInfo == null) {
                        return;
                    }
                    // The PC URL's cached file is tried first and the mobile URL's second; if
                    // neither is on disk, nothing happens. Here the size must be strictly below
                    // 8388608 bytes, so a file of exactly that size passes the web-file branch but
                    // is refused here.
                    File cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getPcUrl());
                    if (cacheFile == null || !cacheFile.exists()) {
                        cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getMobileUrl());
                        if (cacheFile == null || !cacheFile.exists()) {
                            return;
                        }
                    }
                    if (cacheFile.length() < 8388608L) {
                        // On API 23 or later, a result other than 0
                        // (PackageManager.PERMISSION_GRANTED) parks the file in pendingStickerFile
                        // and requests write access with code 6001 instead of saving now.
                        if (Build.VERSION.SDK_INT >= 23
                                && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            fragment.pendingStickerFile = cacheFile;
                            fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                    6001);
                            return;
                        }
                        ImageUtil.saveGiphyEmoji(cacheFile);
                        return;
                    }
                }
                // Reached only when one of the two size checks rejects the file.
                ErrorDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
                        .show(fragment.getFragmentManager(), ErrorDialogFragment.class.getName());
                return;
            }
            // Edit: opens the editor with request code 4001. Unlike the other events, the group
            // flag here comes from the session rather than the fragment.
            case 8:
                if (connectionGood) {
                    EditMessageFragment.show(fragment, fragment.sessionId, message.messageId, 4001);
                    ZoomLogEventTracking.eventTrackEditMessage(session.isGroup());
                    return;
                }
                break;
            // Mark unread: the session is looked up by the message's own sessionId. The fragment
            // and its unread tracker are updated only when marking succeeds, but the event is
            // logged in both cases.
            case 9:
                if (connectionGood) {
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) {
                        return;
                    }
                    ZoomChatSession messageSession = messenger.getSessionById(message.sessionId);
                    if (messageSession == null) {
                        return;
                    }
                    if (messageSession.markMessageAsUnread(message.messageId)) {
                        fragment.onMessageMarkedUnread(message.sessionId, message.messageXMPPId);
                        fragment.unreadMessages.addVisiableUnreadMsg(message.serverSideTime);
                    }
                    ZoomLogEventTracking.eventTrackMarkUnread(fragment.isGroup);
                    return;
                }
                break;
            case 10:
                fragment.onMessageDetail(message);
                return;
            // Save to gallery: non-Giphy messages must be image types 4, 5, 27 or 28, or nothing
            // happens; without write permission they park in pendingSaveMessage under code 5002.
            // Giphy messages find a cached file as in the sticker case and park in
            // pendingGalleryFile under code 5001. No size limit applies here.
            case 11: {
                int messageType = message.messageType;
                if (messageType != 33 && messageType != 32) {
                    if (messageType != 4 && messageType != 5 && messageType != 27 && messageType != 28) {
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= 23
                            && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        fragment.pendingSaveMessage = message;
                        fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                5002);
                        return;
                    }
                    fragment.saveImageToGallery(message);
                    return;
                }
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                IMProtos.GiphyMsgInfo giphyInfo = messenger.getGiphyInfo(message.giphyId);
                if (giphyInfo == null) {
                    return;
                }
                File cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getPcUrl());
                if (cacheFile == null || !cacheFile.exists()) {
                    cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getMobileUrl());
                    if (cacheFile == null || !cacheFile.exists()) {
                        return;
                    }
                }
                if (Build.VERSION.SDK_INT >= 23
                        && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    fragment.pendingGalleryFile = cacheFile;
                    fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                            5001);
                    return;
                }
                ImageUtil.saveToGallery(fragment, cacheFile);
                return;
            }
            // Needs a good connection, an attached fragment (non-null context) and a CallContact
            // from callHistoryMgr.b for the message id. Any missing piece ends the click silently.
            case 12:
                if (connectionGood) {
                    if (fragment.getContext() == null) {
                        return;
                    }
                    CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
                    if (callHistoryMgr == null) {
                        return;
                    }
                    CallContact contact = callHistoryMgr.b(message.messageId);
                    if (contact == null) {
                        return;
                    }
                    fragment.joinMeetingByNumber(contact.number);
                    return;
                }
                break;
            // Copy meeting link: there is no connection check. The link is the untrimmed domain,
            // "/j/" and the contact number, so domain D and number N give "D/j/N". A null contact
            // or a blank domain copies nothing.
            case 13: {
                if (fragment.getContext() == null) {
                    return;
                }
                CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
                if (callHistoryMgr == null) {
                    return;
                }
                String zoomDomain = PTApp.getInstance().getZoomDomain();
                CallContact contact = callHistoryMgr.b(message.messageId);
                if (contact != null && zoomDomain != null && !TextUtils.isEmpty(zoomDomain.trim())) {
                    String link = new StringBuilder().append(zoomDomain).append("/j/").append(contact.number)
                            .toString();
                    ClipUtil.copyText(fragment.getContext(), link);
                }
                return;
            }
            // No connection check: only the local copy is deleted, keyed by the XMPP id. The
            // session id and the XMPP id are then both passed to threadsView.k.
            case 14:
                session.deleteLocalMessage(message.messageXMPPId);
                fragment.threadsView.k(message.sessionId, message.messageXMPPId);
                return;
            // Star and unstar are keyed by serverSideTime on the message's own session. Each acts
            // only when the starred state differs from its goal, so repeating either changes
            // nothing.
            case 15: {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                ZoomChatSession messageSession = messenger.getSessionById(message.sessionId);
                if (messageSession == null || messenger.isStarMessage(message.sessionId, message.serverSideTime)) {
                    return;
                }
                messageSession.starMessage(message.serverSideTime);
                return;
            }
            case 16: {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                ZoomChatSession messageSession = messenger.getSessionById(message.sessionId);
                if (messageSession == null || !messenger.isStarMessage(message.sessionId, message.serverSideTime)) {
                    return;
                }
                messageSession.discardStarMessage(message.serverSideTime);
                return;
            }
            case 17:
                MMMessageHelper.copySharedFileLink(message);
                return;
            case 18:
                MMMessageHelper.openWithOtherApp(message);
                return;
            // Forward uses the key "forward_message_id" and request code 114, where share uses
            // "messageid" and 109.
            case 20: {
                Bundle bundle = new Bundle();
                bundle.putString("forward_message_id", message.messageId);
                MessageForwardFragment.show(fragment, bundle, false, false, 114);
                return;
            }
            case 21:
                fragment.openMessageThread(message, true);
                return;
            // Codes 23 and 24 call the same method, with true and with false.
            case 23:
                fragment.updateMessageState(message, true);
                return;
            case 24:
                fragment.updateMessageState(message, false);
                return;
            // Codes not listed, such as 3, 5 or 7, do nothing and show no toast.
            default:
                return;
        }
        // actions that need a good connection end here when offline
        Toast.makeText(fragment.getContext(),
                fragment.getResources().getString(R.string.zm_mm_msg_network_unavailable), Toast.LENGTH_LONG).show();
    }
}
