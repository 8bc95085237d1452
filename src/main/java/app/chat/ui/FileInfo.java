/*
 * Serializable snapshot of a messenger file. The ZoomFile constructor copies download and transfer
 * state, names, paths, owner and timestamps. It also turns the share info into ShareTarget
 * entries, resolves the owner's screen name and keeps the integration URLs. latestShareTimeFor
 * picks the newest share time, optionally for one sharee, and falls back to the file's own
 * timestamp. getBestUrl chooses among the integration URLs. fromZoomFile reads everything into the
 * snapshot before it hands the ZoomFile to destroyFileObject.
 */
package app.chat.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomFileShareInfo;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.ptapp.mm.ZoomShareAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringUtil;

public class FileInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  public static class ShareRange {
    public int start;
    public int end;
  }

  public static class ShareSummary {
    public int shareType;
    public @NonNull List<ShareRange> ranges = new ArrayList<>();
  }

  public boolean downloaded;

  public boolean downloading;

  public int fileType;

  public @Nullable
  String fileName;

  public int transferState;

  public int fileSize;

  public long timeStamp;

  public @Nullable
  String localPath;

  public boolean selected;

  public @Nullable
  String ownerName;

  public @Nullable
  String owner;

  public @Nullable
  String picturePreviewPath;

  public int retryCount, pendingCount, errorCode;

  public boolean deletePending;

  public List<ShareSummary> shareSummaries;

  /**
   * Starts empty; FileListAdapter adds its owner jid here when its includeOwner flag is set.
   */
  public @NonNull List<String> sharedWith = new ArrayList<>();

  public String webFileId;

  public String shareUrl;

  /// file integration related
  public List<ShareTarget> shareActions;
  public String previewUrl, downloadUrl, thumbnailUrl;
  public FileInfo() {

  }

  /**
   * A null file leaves every field at its default, the same as the no-argument constructor.
   */
  public FileInfo(@Nullable ZoomFile file) {
    if (file == null) {
      return;
    }

    downloaded = file.isFileDownloaded();
    downloading = file.isFileDownloading();

    fileSize = file.getFileSize();

    transferState = file.getFileTransferState();
    fileType = file.getFileType();

    fileName = file.getFileName();

    String fileURL = file.getFileURL();

    localPath = file.getLocalPath();
    String sessionId = file.getSessionID();

    long transferred = file.getTransferredSize();

    timeStamp = file.getTimeStamp();

    owner = file.getOwner();

    webFileId = file.getWebFileID();

    deletePending = file.isDeletePending();

    picturePreviewPath = file.getPicturePreviewPath();

    // Without share info, shareActions stays null, which latestShareTimeFor treats like an empty
    // list.
    ZoomFileShareInfo shareInfo = file.getShareInfo();
    if (shareInfo != null) {
      long count = shareInfo.getShareActionCount();

      List<ShareTarget> actions = new ArrayList<>();
      for (long i = 0; i < count; i++) {
        ZoomShareAction share = shareInfo.getShareAction(i);
        // Null share actions are skipped, so the list can hold fewer entries than
        // getShareActionCount reports.
        if (share == null) {
          continue;
        }
        ShareTarget item = null;
        ShareTarget action = new ShareTarget();
        action.sharee = share.getSharee();
        action.shareTime = share.getShareTime();
        String webId = share.getWebFileID();
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        // Entries are still added when the messenger is null, keeping the default group flags.
        // isGroup is set only when a group with the sharee's id exists, and isNonRoomGroup is true
        // for such groups that are not rooms.
        if (messenger != null) {
          ZoomGroup group = messenger.getGroupById(share.getSharee());
          if (group != null) {
            action.isGroup = true;
            action.isNonRoomGroup = !group.isRoom();
          }
          item = action;
        }
        actions.add(action);
      }

      shareActions = actions;
    }

    // ownerName stays null when the owner is empty, the messenger is missing or no buddy matches;
    // FileListAdapter.addOrUpdateFile drops files in that state.
    if (!StringUtil.isEmptyOrNull(owner)) {
      ZoomMessenger zm2 = PTApp.getInstance().getZoomMessenger();
      ZoomBuddy buddy = zm2 == null ? null : zm2.getBuddyWithJID(owner);
      if (buddy != null) {
        ownerName = buddy.getScreenName();
      }
    }

    IMProtos.FileIntegrationInfo integration = file.getFileIntegrationShareInfo();
    // Only the preview, download and thumbnail URLs are kept from the integration info.
    if (integration != null) {
      String id = integration.getId();
      int type = integration.getType();
      String fileName = integration.getFileName();
      long fileSize = integration.getFileSize();
      previewUrl = integration.getPreviewUrl();
      downloadUrl = integration.getDownloadUrl();
      thumbnailUrl = integration.getThumbnailUrl();
    }
  }

  @NonNull
  public static FileInfo fromZoomFile(@NonNull ZoomFile f, @NonNull MMFileContentMgr m) {
    FileInfo item = new FileInfo(f);
    m.destroyFileObject(f);
    return item;
  }

  public long getLatestShareTime() {
    return latestShareTimeFor(null);
  }

  /**
   * Returns the largest shareTime among actions whose sharee equals jid, or among all actions when
   * jid is null or empty. If no action gives a positive time, it returns timeStamp. Example:
   * shares at 100 and 250 for jid A give 250 for A, while a jid with no shares gets timeStamp.
   */
  public long latestShareTimeFor(String jid) {
    long shared = 0;
    if (shareActions != null && shareActions.size() > 0) {
      for (ShareTarget action : shareActions) {
        if (StringUtil.isEmptyOrNull(jid) || StringUtil.isSameString(jid, action.sharee)) {
          if (action.shareTime > shared)
            shared = action.shareTime;
        }
      }
    }
    if (shared <= 0)
      return timeStamp;
    return shared;
  }

  /**
   * Returns the first non-empty URL in the order preview, download, thumbnail, or an empty string
   * when none is set.
   */
  public String getBestUrl() {
    if (!StringUtil.isEmptyOrNull(previewUrl)) {
      return previewUrl;
    }else if (!StringUtil.isEmptyOrNull(downloadUrl)) {
      return downloadUrl;
    }else if (!StringUtil.isEmptyOrNull(thumbnailUrl)) {
      return thumbnailUrl;
    }else {
      return "";
    }
  }
}
