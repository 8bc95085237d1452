/*
 * Runs the file and message actions picked from MessageFragment's context menu: deleting a file or
 * message, saving a file or image, sharing, making a private sticker, and copying a file. Every
 * branch reads the fragment's ids (messageId, messageXmppId, fileId, sessionId) to find its target
 * through the messenger or the file-content manager. Most branches return without feedback when a
 * manager, session, message or file cannot be found. Actions that write to storage first check the
 * storage permission on API 23 and later; if it is missing, they request it with their own code
 * and stop.
 */
package app.chat.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.chat.messenger.data.ChatConstants;
import app.core.base.view.ErrorDialogFragment;
import app.util.common.ClipUtil;
import app.util.StringUtil;
import app.util.common.UriUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomLogEventTracking;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomChatSession;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessage;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageLoader;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.view.IMAddrBookItem;

import java.io.File;

/**
 * Runs the action picked from a message or file context menu. `which` indexes `items.items`, and
 * unknown action codes fall through the switch and do nothing.
 */
public class MessageActionDialogListener implements DialogInterface.OnClickListener {
    public final MessageFragment host;
    public final ActionItemList items;

    public MessageActionDialogListener(MessageFragment host, ActionItemList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast assumes every entry is a MessageActionItem, and which must index inside
        // items.items.
        MessageFragment.MessageActionItem item =
            (MessageFragment.MessageActionItem) items.items.get(which);
        MessageFragment host = this.host;

        switch (item.getAction()) {
            // Delete: with no messageId the target is the file named by fileId; otherwise it is
            // the message looked up by messageId in the session.
            case 1: {
                MMFileContentMgr zoomFileContentMgr =
                    PTApp.getInstance().getZoomFileContentMgr();
                if (zoomFileContentMgr != null) {
                    String fileName = null;
                    if (TextUtils.isEmpty(host.messageId)) {
                        if (!StringUtil.isEmptyOrNull(host.fileId)) {
                            ZoomFile file = host.getZoomFile(zoomFileContentMgr);
                            if (file != null) {
                                FileInfo fileInfo = FileInfo.fromZoomFile(file, zoomFileContentMgr);
                                // A confirmation dialog is shown only when sessionId is empty.
                                // When a session id is set, the file is deleted at once, without
                                // asking.
                                if (TextUtils.isEmpty(host.sessionId)) {
                                    // The name is shortened with a limit of 30 before it goes into
                                    // the confirmation text, and a null result is formatted as an
                                    // empty string.
                                    fileName = UriUtil.ellipsize(
                                        fileInfo.fileName, 30);
                                    String strMsg = host.getString(
                                        R.string.zm_msg_delete_file_confirm, fileName == null ? "" : fileName
                                    );

                                    Context ctx = host.getActivity();
                                    // With no activity, for example after the fragment is
                                    // detached, nothing is shown and nothing is deleted.
                                    if (ctx == null) {
                                        return;
                                    }

                                    // The builder's fields are set directly, and AlertDialog2 is
                                    // created from the builder afterwards, so every field must be
                                    // set before that constructor runs. The cancel and delete
                                    // buttons get listeners bound to this fragment, and the delete
                                    // listener also gets the file info.
                                    AlertDialogBuilder builder = new AlertDialogBuilder(ctx);
                                    builder.message = strMsg;
                                    builder.contentType = 1;
                                    builder.setTitle(ctx.getString(R.string.zm_msg_delete_file_warning_59554));
                                    DeleteFileCancelListener cancelListener = new DeleteFileCancelListener(host);
                                    String str = builder.context.getString(R.string.zm_btn_cancel);
                                    builder.negativeButtonText = str;
                                    builder.negativeButtonListener = cancelListener;
                                    DeleteFileConfirmListener okListener = new DeleteFileConfirmListener(host, fileInfo);
                                    str = builder.context.getString(R.string.zm_btn_delete);
                                    builder.positiveButtonText = str;
                                    builder.positiveButtonListener = okListener;
                                    builder.dialog = new AlertDialog2(builder, builder.theme);
                                    AlertDialog2 dialog2 = builder.dialog;
                                    dialog2.setCancelable(builder.cancelable);

                                    if (builder.onDismissListener != null) {
                                        dialog2.setOnDismissListener(builder.onDismissListener);
                                    }

                                    // Deletion happens only from the delete button's listener;
                                    // this method returns once the dialog is shown.
                                    dialog2.show();
                                } else {
                                    // This is the immediate-delete path, used whenever sessionId
                                    // is set.
                                    host.deleteFile(fileInfo);
                                }
                            }
                        }
                    } else {
                        // Each lookup below must succeed in turn (messenger, session, message, own
                        // buddy), or the delete is dropped without feedback.
                        ZoomMessenger zoomMessenger =
                            PTApp.getInstance().getZoomMessenger();
                        if (zoomMessenger == null) {
                            return;
                        }

                        ZoomChatSession session =
                            zoomMessenger.getSessionById(host.sessionId);
                        if (session == null) {
                            return;
                        }

                        ZoomMessage msg =
                            session.getMessageById(host.messageId);
                        if (msg == null) {
                            return;
                        }

                        ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
                        if (zoomBuddy == null) {
                            return;
                        }

                        // The message counts as mine when its sender id equals my own JID. That
                        // flag and the session's group state are passed to the MessageItem built
                        // below.
                        boolean isMyMessage = StringUtil.isSameString(msg.getSenderID(), zoomBuddy.getJid());

                        MessageItem item2 = MessageItem.fromZoomMessage(
                            msg,
                            host.sessionId,
                            zoomMessenger,
                            session.isGroup(),
                            isMyMessage,
                            host.getActivity(),
                            IMAddrBookItem.h(session.getSessionBuddy()),
                            zoomFileContentMgr
                        );
                        // The fragment closes only when deleteMessage reports success; a null item
                        // or a false result leaves it open.
                        if (item2 != null && item2.deleteMessage(host.getActivity())) {
                            host.dismiss();
                        }
                    }
                }
                break;
            }
            // Save file: the name is read before destroyFileObject releases the file object, and
            // the save dialog gets only that name through its arguments.
            case 3: {
                MMFileContentMgr zoomFileContentMgr =
                    PTApp.getInstance().getZoomFileContentMgr();
                if (zoomFileContentMgr != null) {
                    ZoomFile file = host.getZoomFile(zoomFileContentMgr);
                    if (file != null) {
                        String fileName = file.getFileName();
                        FragmentManager fm = host.getFragmentManager();

                        MessageFragment.SaveFileDialog sfDlg =
                            new MessageFragment.SaveFileDialog();
                        Bundle args = new Bundle();
                        args.putString("fileName", fileName);
                        sfDlg.setArguments(args);
                        sfDlg.show(fm, MessageFragment.SaveFileDialog.class.getName());

                        zoomFileContentMgr.destroyFileObject(file);
                    }
                }
                break;
            }
            case 4: {
                if (Build.VERSION.SDK_INT >= 23) {
                    // Without the storage permission, the request is made with code 3101 and the
                    // method returns. The save-image event is still tracked on this path.
                    if (host.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        host.zm_requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3101);
                        ZoomLogEventTracking.eventTrackSaveImage(host.sessionId);
                        return;
                    }
                }

                String localPath = null;
                MMFileContentMgr zoomFileContentMgr = PTApp.getInstance().getZoomFileContentMgr();
                if (zoomFileContentMgr == null) {
                    return;
                }
                // The image path comes from the stored file info when one is found. Otherwise the
                // message is looked up by XMPP guid, and the cache path for its Giphy entry's PC
                // URL is used.
                FileInfo fileInfo = ChatConstants.findFileInfo(zoomFileContentMgr, host.sessionId, host.messageXmppId, host.fileId);
                if (fileInfo == null) {
                    ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                    if (zoomMessenger == null) {
                        return;
                    }
                    ZoomChatSession session = zoomMessenger.getSessionById(host.sessionId);
                    if (session == null) {
                        return;
                    }
                    final ZoomMessage msg = session.getMessageByXMPPGuid(host.messageXmppId);
                    if (msg == null) {
                        return;
                    }
                    String giphyId = msg.getGiphyID();
                    IMProtos.GiphyMsgInfo giphy = zoomMessenger.getGiphyInfo(giphyId);
                    if (giphy == null) {
                        return;
                    }
                    localPath = ImageLoader.getInstance().getCacheFilePath(giphy.getPcUrl());
                } else {
                    localPath = fileInfo.localPath;
                }
                // saveImage receives either a local file path or an image-cache path; both
                // branches stop earlier when a lookup fails.
                host.saveImage(localPath);

                ZoomLogEventTracking.eventTrackSaveImage(host.sessionId);
                break;
            }
            // Sharing is left entirely to the fragment.
            case 5: {
                host.shareFile();
                break;
            }
            // Sticker: a message of type 12 uses the cached image of its Giphy entry. Any other
            // message uses a file id, a web file id or a local image path.
            case 6: {
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger == null) {
                    return;
                }

                ZoomMessage msg = null;
                // With no session id, msg stays null and the non-Giphy branch is taken.
                if (!TextUtils.isEmpty(host.sessionId)) {
                    ZoomChatSession session = zoomMessenger.getSessionById(host.sessionId);
                    if (session != null) {
                        msg = session.getMessageByXMPPGuid(host.messageXmppId);
                    }
                }

                if (msg != null && msg.getMessageType() == 12) {
                    String giphyId = msg.getGiphyID();
                    IMProtos.GiphyMsgInfo giphy = zoomMessenger.getGiphyInfo(giphyId);
                    if (giphy == null) {
                        return;
                    }
                    // The cached PC-URL image is tried first, then the mobile-URL one. If neither
                    // file is cached, there is nothing to add and the action ends.
                    File file = ImageLoader.getInstance().getCacheFile(giphy.getPcUrl());
                    if (file == null || !file.exists()) {
                        file = ImageLoader.getInstance().getCacheFile(giphy.getMobileUrl());
                        if (file == null || !file.exists()) {
                            return;
                        }
                    }

                    // The limit is 8 * 1024 * 1024 = 8,388,608 bytes, and the size must be
                    // strictly below it, so a file of exactly that size gets the too-large error.
                    if (file.length() < 8 * 1024 * 1024) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // The permission is checked only once the size passes. A missing
                            // permission is requested with code 3102, and the sticker is not added
                            // now.
                            if (host.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                host.zm_requestPermissions(
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    3102);
                                return;
                            }
                        }

                        host.addStickerFromFile(file);
                        return;
                    }

                    // This is reached only when the cached image is 8,388,608 bytes or larger.
                    ErrorDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
                        .show(host.getFragmentManager(), ErrorDialogFragment.class.getName());
                } else {
                    MMPrivateStickerMgr stickerMgr =
                            PTApp.getInstance().getZoomPrivateStickerMgr();
                    if (stickerMgr == null) {
                        return;
                    }

                    // imgPath first holds fileId. When that is empty, it takes the web file id of
                    // the file attached to the message, so makePrivateSticker can receive either
                    // an id or, further down, a local path.
                    String imgPath = host.fileId;
                    if (StringUtil.isEmptyOrNull(imgPath)) {
                        MMFileContentMgr zoomFileContentMgr =
                            PTApp.getInstance().getZoomFileContentMgr();
                        if (zoomFileContentMgr == null) {
                            return;
                        }

                        ZoomFile zoomFile =
                            zoomFileContentMgr.getFileWithMessageID(host.sessionId, host.messageXmppId);
                        if (zoomFile != null) {
                            String fileId = zoomFile.getWebFileID();
                            long fileSize = zoomFile.getFileSize();
                            // The id and size are read before the file object is released. Only
                            // sizes above 8,388,608 bytes are refused here, so a file of exactly 8
                            // MiB passes.
                            zoomFileContentMgr.destroyFileObject(zoomFile);

                            if (fileSize > 8 * 1024 * 1024) {
                                ErrorDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
                                    .show(host.getFragmentManager(), ErrorDialogFragment.class.getName());

                                return;
                            }

                            imgPath = fileId;
                        }
                    }

                    // As a last resort, the fragment's own file info is used, but only if its
                    // local path is a valid image of at most 8,388,608 bytes. A path that is not a
                    // valid image ends the action without a message.
                    if (StringUtil.isEmptyOrNull(imgPath)) {
                        FileInfo fileInfo = host.getFileInfo(PTApp.getInstance().getZoomFileContentMgr());
                        if (fileInfo == null) {
                            return;
                        }

                        if (ImageUtil.isValidImageFile(fileInfo.localPath)) {
                            if (fileInfo.fileSize > 8 * 1024 * 1024) {
                                ErrorDialogFragment.newInstance(R.string.zm_msg_sticker_too_large, false)
                                    .show(host.getFragmentManager(), ErrorDialogFragment.class.getName());
                                return;
                            }

                            imgPath = fileInfo.localPath;
                        } else {
                            return;
                        }
                    }

                    // Results 0 and 5 show the save-failed toast, and 2 and 4 show the duplicate
                    // toast; any other value shows nothing here.
                    int result = stickerMgr.makePrivateSticker(imgPath);
                    if (result == 0) {
                        Toast.makeText(
                            host.getActivity(),
                            R.string.zm_mm_msg_save_emoji_failed,
                            Toast.LENGTH_LONG
                        ).show();
                    } else if (result == 2 || result == 4) {
                        Toast.makeText(
                            host.getActivity(),
                            R.string.zm_msg_duplicate_emoji,
                            Toast.LENGTH_LONG
                        ).show();
                    } else if (result == 5) {
                        Toast.makeText(
                            host.getActivity(),
                            R.string.zm_mm_msg_save_emoji_failed,
                            Toast.LENGTH_LONG
                        ).show();
                    }
                }
                break;
            }
            // Copy: the local path from the file's FileInfo is handed to ClipUtil.copyFile, with
            // the activity as context.
            case 7: {
                MMFileContentMgr zoomFileContentMgr =
                    PTApp.getInstance().getZoomFileContentMgr();
                if (zoomFileContentMgr != null) {
                    ZoomFile file = host.getZoomFile(zoomFileContentMgr);
                    if (file != null) {
                        FileInfo fileInfo = FileInfo.fromZoomFile(file, zoomFileContentMgr);
                        ClipUtil.copyFile(host.getActivity(), new File(fileInfo.localPath));
                    }
                }
                break;
            }
        }
    }
}
