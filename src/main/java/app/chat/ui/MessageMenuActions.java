/*
 * Handles the reaction context menu shown for one chat message. Emoji picks go back to the
 * ChatFragment, and menu picks are dispatched by the action code of the tapped ReactionMenuItem.
 * Layout changes scroll the fragment's message list by the menu height. Each action reads the
 * fragment's session, flags and list view. Several store state on the fragment, such as unread
 * ids, or files and messages held while a storage permission request is pending. Actions that need
 * a connection check it first, and when offline they fall through to a shared network-unavailable
 * toast.
 */
package app.chat.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.message.reaction.ReactionContextMenuDialog;
import app.message.reaction.ReactionMenuAdapter;
import app.message.reaction.ReactionMenuItem;
import app.chat.thread.EditMessageFragment;
import app.core.base.view.ErrorDialogFragment;
import app.chat.thread.MessageForwardFragment;
import app.chat.messenger.data.ChatConstants;
import app.sip.call.CallContact;
import app.util.CommonUtil;
import app.util.StringUtil;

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

public class MessageMenuActions implements ReactionContextMenuDialog.ContextMenuListener {
    public final ChatFragment fragment;

    public final ReactionMenuAdapter adapter;

    public final MessageItem item;

    public MessageMenuActions(ChatFragment fragment, ReactionMenuAdapter adapter, MessageItem item) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * The container view is not passed on; the fragment gets null in its place, along with the
     * position, emoji and tag.
     */
    @Override public void onEmojiClick(View containerView, int position, CharSequence emoji, Object tag) {
        fragment.onReactionEmojiSelected(null,
                position,
                emoji,
                tag);
    }

    @Override public void onMenuItemClick(View containerView, int position) {
        ReactionMenuItem menuItem = (ReactionMenuItem) adapter.getItemAt(position);
        // Nothing happens without a menu entry at that position, a message, a messenger, or the
        // fragment's current session.
        if (menuItem == null || item == null) {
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
        // Read once up front. Cases 0, 8, 9 and 12 act only when it is true and otherwise break
        // out of the switch to the toast below it; every other case returns directly.
        boolean connectionGood = zoomMessenger.isConnectionGood();

        switch (menuItem.getAction()) {
            case 0:
                if (connectionGood) {
                    // Deletion runs before the tracking call; the kind and extension below are
                    // used only for tracking.
                    item.delete(fragment.getActivity());
                    // Message types not listed below are tracked with an empty kind.
                    String messageKind = "";
                    String extension = "";
                    switch (item.messageType) {
                        case 0:
                        case 1:
                        case 34:
                        case 35:
                            messageKind = "text";
                            break;
                        case 4:
                        case 5:
                            messageKind = "image";
                            break;
                        case 10:
                        case 11: {
                            String fileExtension = CommonUtil.getFileExtension(item.fileName);
                            if (!StringUtil.isEmptyOrNull(fileExtension)) {
                                // Dots are stripped, so an extension such as ".pdf" is logged as
                                // "pdf".
                                extension = fileExtension.replaceAll("[.]", "");
                            }
                            messageKind = "file";
                            break;
                        }
                        case 27:
                        case 28:
                            messageKind = "gif";
                            break;
                        case 32:
                        case 33:
                            messageKind = "giphy";
                            break;
                        default:
                            break;
                    }
                    ZoomLogEventTracking.eventTrackDeleteMessage(fragment.isGroup, messageKind, extension);
                    return;
                }
                break;
            case 1: {
                // Type 41 messages are never copied.
                if (item.messageType == 41) {
                    return;
                }
                CommonUtil.copyText(fragment.getContext(), item.messageText);
                return;
            }
            case 2:
                fragment.onMenuAction2(item);
                return;
            case 4: {
                // The forward screen opens only if sharing is allowed, but the share event below
                // is logged either way. Types other than image (4, 5) and file (10, 11) get an
                // empty kind.
                if (ChatConstants.canShareMessage(fragment.getActivity(), fragment.sessionId, item.messageXMPPId, item.webFileId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("messageid", item.messageXMPPId);
                    MessageForwardFragment.show(fragment, bundle, false, false, 109);
                }
                int messageType = item.messageType;
                String shareKind = "";
                if (messageType == 4 || messageType == 5) {
                    shareKind = "image";
                } else if (messageType == 10 || messageType == 11) {
                    shareKind = "file";
                }
                ZoomLogEventTracking.eventTrackShare(fragment.isGroup, shareKind);
                return;
            }
            case 6: {
                // The save is logged before any checks, so failed or skipped saves are counted
                // too.
                ZoomLogEventTracking.eventTrackSaveEmoji(fragment.isGroup);
                int messageType = item.messageType;
                // Types 32 and 33 are saved from the cached giphy image; every other type goes
                // through the private sticker manager by web file id.
                if (messageType != 33 && messageType != 32) {
                    if (StringUtil.isEmptyOrNull(item.webFileId)) {
                        return;
                    }
                    MMFileContentMgr fileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                    if (fileContentMgr == null) {
                        return;
                    }
                    ZoomFile zoomFile = fileContentMgr.getFileWithWebFileID(item.webFileId);
                    if (zoomFile == null) {
                        return;
                    }
                    // The size is captured first because the file object is destroyed on the next
                    // line.
                    long fileSize = zoomFile.getFileSize();
                    fileContentMgr.destroyFileObject(zoomFile);
                    // 8 MB 이하만 스티커로 저장
                    if (fileSize <= 8388608L) {
                        MMPrivateStickerMgr stickerMgr = PTApp.getInstance().getZoomPrivateStickerMgr();
                        if (stickerMgr == null) {
                            return;
                        }
                        int result = stickerMgr.makePrivateSticker(item.webFileId);
                        FragmentActivity activity;
                        int messageRes;
                        // Result 2 or 4 shows the duplicate-emoji toast, 0 or 5 shows the
                        // save-failed toast, and any other result returns without a message.
                        if (result != 0) {
                            if (result == 2 || result == 4) {
                                activity = fragment.getActivity();
                                messageRes = R.string.zm_msg_duplicate_emoji;
                            } else {
                                if (result != 5) {
                                    return;
                                }
                                activity = fragment.getActivity();
                                messageRes = R.string.zm_mm_msg_save_emoji_failed;
                            }
                        } else {
                            activity = fragment.getActivity();
                            messageRes = R.string.zm_mm_msg_save_emoji_failed;
                        }
                        Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) {
                        return;
                    }
                    IMProtos.GiphyMsgInfo giphyInfo = messenger.getGiphyInfo(item.giphyId);
                    if (giphyInfo == null) {
                        return;
                    }
                    // The PC URL's cache file is tried first, then the mobile URL's; if neither
                    // exists the action stops silently.
                    File cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getPcUrl());
                    if (cacheFile == null || !cacheFile.exists()) {
                        cacheFile = ImageLoader.getInstance().getCacheFile(giphyInfo.getMobileUrl());
                        if (cacheFile == null || !cacheFile.exists()) {
                            return;
                        }
                    }
                    // The limit here is strictly below 8388608 bytes, while the sticker path also
                    // accepts exactly that size.
                    if (cacheFile.length() < 8388608L) {
                        // On API 23 and later without storage permission (a check result other
                        // than granted, 0), the file is held in pendingEmojiFile. Permission is
                        // then requested with code 6001 instead of saving now.
                        if (Build.VERSION.SDK_INT >= 23
                                && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            fragment.pendingEmojiFile = cacheFile;
                            fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 6001);
                            return;
                        }
                        ImageUtil.saveGiphyEmoji(cacheFile);
                        return;
                    }
                }
                // Reached only when the sticker file or the cached giphy file is over its size
                // limit.
                ErrorDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
                        .show(fragment.getFragmentManager(), ErrorDialogFragment.class.getName());
                return;
            }
            case 8:
                if (connectionGood) {
                    // Editing opens with request code 4001; when offline, this case breaks to the
                    // network toast.
                    EditMessageFragment.show(fragment, fragment.sessionId, item.messageXMPPId, 4001);
                    ZoomLogEventTracking.eventTrackEditMessage(session.isGroup());
                    return;
                }
                break;
            case 9:
                if (connectionGood) {
                    ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                    if (messenger == null) {
                        return;
                    }
                    // Uses the message's own session id, not the fragment's.
                    ZoomChatSession messageSession = messenger.getSessionById(item.sessionId);
                    if (messageSession == null) {
                        return;
                    }
                    // The list row and the fragment's unread id set change only if the session
                    // reports success; the event is logged either way.
                    if (messageSession.markMessageAsUnread(item.messageXMPPId)) {
                        fragment.commentsRecyclerView.T(item.messageId, true);
                        fragment.unreadMessageIds.add(item.messageId);
                    }
                    ZoomLogEventTracking.eventTrackMarkUnread(fragment.isGroup);
                    return;
                }
                break;
            case 10:
                fragment.onMenuAction10(item);
                return;
            case 11: {
                int messageType = item.messageType;
                if (messageType != 33 && messageType != 32) {
                    // Apart from giphy types, only image types 4, 5, 27 and 28 can be saved; other
                    // types return silently.
                    if (messageType != 4 && messageType != 5 && messageType != 27 && messageType != 28) {
                        return;
                    }
                    // Without storage permission the message is held in pendingSaveMessage and
                    // permission is requested with code 5002.
                    if (Build.VERSION.SDK_INT >= 23
                            && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        fragment.pendingSaveMessage = item;
                        fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5002);
                        return;
                    }
                    fragment.saveImageToGallery(item);
                    return;
                }
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                IMProtos.GiphyMsgInfo giphyInfo = messenger.getGiphyInfo(item.giphyId);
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
                // Giphy saves have no size limit here; without permission the file is held in
                // pendingGiphyFile under request code 5001.
                if (Build.VERSION.SDK_INT >= 23
                        && fragment.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    fragment.pendingGiphyFile = cacheFile;
                    fragment.zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5001);
                    return;
                }
                ImageUtil.saveToGallery(fragment, cacheFile);
                return;
            }
            case 12:
                if (connectionGood) {
                    // Stops silently if the fragment has no context, no call history manager is
                    // available, or no CallContact comes back for the message's XMPP id.
                    if (fragment.getContext() == null) {
                        return;
                    }
                    CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
                    if (callHistoryMgr == null) {
                        return;
                    }
                    CallContact callHistory = callHistoryMgr.b(item.messageXMPPId);
                    if (callHistory == null) {
                        return;
                    }
                    fragment.joinMeeting(callHistory.number);
                    return;
                }
                break;
            case 13: {
                if (fragment.getContext() == null) {
                    return;
                }
                CallHistoryMgr callHistoryMgr = PTApp.getInstance().getCallHistoryMgr();
                if (callHistoryMgr == null) {
                    return;
                }
                // Works offline. The link is copied only when a call contact exists and the domain
                // is neither null nor blank, so domain D and number 123 give D/j/123.
                String zoomDomain = PTApp.getInstance().getZoomDomain();
                CallContact callHistory = callHistoryMgr.b(item.messageXMPPId);
                if (callHistory != null && zoomDomain != null && !TextUtils.isEmpty(zoomDomain.trim())) {
                    String joinUrl = zoomDomain + "/j/" + callHistory.number;
                    CommonUtil.copyText(fragment.getContext(), joinUrl);
                }
                return;
            }
            case 14:
                // Only the local copy is removed and no connection check is made; the list is then
                // updated with the same message id.
                session.deleteLocalMessage(item.messageId);
                fragment.commentsRecyclerView.q(item.messageId);
                return;
            case 15: {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                ZoomChatSession messageSession = messenger.getSessionById(item.sessionId);
                // Starring is keyed by server-side time and skipped when the message is already
                // starred, so a repeated star does nothing.
                if (messageSession == null || messenger.isStarMessage(item.sessionId, item.serverSideTime)) {
                    return;
                }
                messageSession.starMessage(item.serverSideTime);
                return;
            }
            case 16: {
                ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
                if (messenger == null) {
                    return;
                }
                ZoomChatSession messageSession = messenger.getSessionById(item.sessionId);
                // Mirror of the star case: unstarring happens only for a message that is currently
                // starred.
                if (messageSession == null || !messenger.isStarMessage(item.sessionId, item.serverSideTime)) {
                    return;
                }
                messageSession.discardStarMessage(item.serverSideTime);
                return;
            }
            case 17:
                MMMessageHelper.copySharedFileLink(item);
                return;
            case 18:
                MMMessageHelper.openWithOtherApp(item);
                return;
            case 20: {
                Bundle bundle = new Bundle();
                bundle.putString("forward_message_id", item.messageXMPPId);
                // Unlike case 4, this forwards under the key forward_message_id with request code
                // 114 and no share-permission check.
                MessageForwardFragment.show(fragment, bundle, false, false, 114);
                return;
            }
            case 21:
                fragment.onMenuAction21(item);
                return;
            case 23:
                fragment.onToggleMenuAction(item, true);
                return;
            case 24:
                fragment.onToggleMenuAction(item, false);
                return;
            // Codes without a case, such as 3, 5 or 7, are ignored.
            default:
                return;
        }

        // 연결이 끊긴 상태에서 연결이 필요한 메뉴를 선택한 경우
        Toast.makeText(fragment.getContext(),
                fragment.getResources().getString(R.string.zm_mm_msg_network_unavailable), Toast.LENGTH_LONG).show();
    }

    /**
     * When the layout changed, the list scrolls at once by the menu height. Otherwise this item
     * and an offset are passed to N, which is skipped for a negative height, and the list scrolls
     * by the height after a 100 ms delay.
     */
    @Override public void onLayoutChanged(boolean isLayoutChanged, int contextMenuHeight) {
        if (isLayoutChanged) {
            // Context menu 높이만큼 하단의 채팅 내용을 위로 스크롤 해야 함
            fragment.commentsRecyclerView.scrollBy(0, contextMenuHeight);
        } else {
            if (contextMenuHeight >= 0) {
                // Compensation applies when the menu has height and the messages do not fill the
                // list. With a 1000 px list, 600 px of content and a 300 px menu, N gets 1000 +
                // 300 - 600 = 700 instead of 300.
                boolean shouldChatCompensate = contextMenuHeight > 0 && fragment.commentsRecyclerView.computeVerticalScrollRange() < fragment.commentsRecyclerView.getHeight();

                if (shouldChatCompensate) {
                    // 채팅 컨텐츠가 화면 하단으로 가지 않는 상황에서 채팅 스크롤 되는 것 방지 위한 처리
                    fragment.commentsRecyclerView.N(item, fragment.commentsRecyclerView.getHeight()
                            + contextMenuHeight
                            - fragment.commentsRecyclerView.computeVerticalScrollRange());
                } else {
                    fragment.commentsRecyclerView.N(item, contextMenuHeight);
                }
            }

            // 100ms 후 최종 스크롤 위치 적용
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    // The no-argument Handler binds to the calling thread's looper, so this runs
                    // on that thread after 100 ms and scrolls by the menu height captured when the
                    // layout changed.
                    fragment.commentsRecyclerView.scrollBy(0, contextMenuHeight);
                }
            }, 100);
        }
    }
}
