/*
 * Backs a file search list. Search results become FileItem entries that hold a FileInfo, and
 * getView binds each one into a recycled MMZoomFileView row. updateFile refreshes one listed entry
 * in place from the file content manager and keeps its highlight summaries. Share requests raised
 * from a row come back through c and go to FileShareHelper. FileComparator orders items by one of
 * two time fields.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.filechat.ui.FileShareHelper;
import app.util.CommonUtil;
import app.util.StringUtil;

import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.view.mm.MMContentSearchFilesListView;
import com.zipow.videobox.view.mm.MMZoomFileView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FileSearchAdapter extends BaseAdapter implements MMZoomFileView.c_2 {
  public Context context;
  public MMContentSearchFilesListView listView;

  @NonNull
  public List<FileItem> items = new ArrayList<>();

  public boolean selectable = false;

  @NonNull
  public Set<String> selectedIds = new HashSet<>();

  @NonNull
  public List<String> recentIds = new ArrayList<>();

  public FileSearchAdapter(Context context, boolean selectable) {
    this.context = context;
    this.selectable = selectable;
  }

  public void clearItems() {
    items.clear();
    selectedIds.clear();
  }

  /**
   * Linear scan that returns the first position whose webFileId equals fileId. It returns -1 for a
   * null or empty id or when nothing matches; with items for ids A and B, asking for B returns 1.
   */
  public final int indexOfFileId(@Nullable String fileId) {
    if (StringUtil.isEmptyOrNull(fileId))
      return -1;

    for (int i = 0; i < items.size(); i++) {
      if (fileId.equals(items.get(i).file.webFileId))
        return i;
    }

    return -1;
  }

  public void updateFile(@Nullable String fileId) {
    if (StringUtil.isEmptyOrNull(fileId))
      return;

    MMFileContentMgr mgr = PTApp.getInstance().getZoomFileContentMgr();
    if (mgr == null)
      return;

    ZoomFile file = mgr.getFileWithWebFileID(fileId);
    if (file == null)
      return;

    FileInfo fileInfo = FileInfo.fromZoomFile(file, mgr);

    int idx = indexOfFileId(fileId);
    FileItem fileItem = new FileItem(fileInfo);
    // An id that is not currently listed is never added; updateFile only replaces existing
    // entries.
    if (idx != -1) {
      FileItem existingItem = items.get(idx);
      if (existingItem != null) {
        // Carries over the old entry's highlight summaries, since those came from the search
        // result rather than from the manager.
        fileInfo.shareSummaries = existingItem.file.shareSummaries;
      }

      items.set(idx, fileItem);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Nullable
  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    FileItem fileItem = items.get(position);
    if (fileItem == null) {
      return null;
    }
    MMZoomFileView zoomFileView;
    // Listeners are attached only when a new view is created; a recycled view keeps the ones set
    // when it was built.
    if (view instanceof MMZoomFileView) {
      zoomFileView = (MMZoomFileView) view;
    } else {
      zoomFileView = new MMZoomFileView(context);
      zoomFileView.setOnClickOperatorListener(listView);
      zoomFileView.setOnMoreShareActionListener(this);
    }
    if (fileItem.file.owner != null && TextUtils.isEmpty(fileItem.file.ownerName)) {
      // Remove-then-add moves an existing owner to the end instead of adding a duplicate: with [x,
      // y] and owner x, the list becomes [y, x].
      recentIds.remove(fileItem.file.owner);
      recentIds.add(fileItem.file.owner);
    }
    selectedIds.contains(fileItem.file.webFileId);
    zoomFileView.c(fileItem.file, false, null);
    return zoomFileView;
  }

  @Override
  public boolean isEmpty() {
    // Returns false whatever the item count, so an AdapterView using this adapter never treats it
    // as empty.
    return false;
  }

  public static class FileItem {
    @NonNull
    public FileInfo file;

    @Nullable
    public static FileItem fromSearchResult(@Nullable IMProtos.FileFilterSearchResult result) {
      if (result == null)
        return null;

      if (StringUtil.isEmptyOrNull(result.getFileId()))
        return null;

      MMFileContentMgr mgr = PTApp.getInstance().getZoomFileContentMgr();
      if (mgr == null)
        return null;

      ZoomFile file = mgr.getFileWithWebFileID(result.getFileId());
      if (file == null)
        return null;

      FileItem fileItem = new FileItem(FileInfo.fromZoomFile(file, mgr));
      ArrayList<FileInfo.ShareSummary> shareSummaries = new ArrayList<>();
      for (IMProtos.FileMatchInfo matchInfo : result.getMatchInfosList()) {
        FileInfo.ShareSummary shareSummary = new FileInfo.ShareSummary();
        matchInfo.getContent();
        shareSummary.shareType = matchInfo.getType();

        for (IMProtos.HighlightPositionItem matchPosition : matchInfo.getMatchInfosList()) {

          FileInfo.ShareRange shareRange = new FileInfo.ShareRange();
          // Negative adjusted indexes are clamped to 0; ranges of any other highlight type keep
          // the raw positions.
          if (matchInfo.getHighlightType() == 1) {
            // highlight in the file name: positions are adjusted against the file name
            shareRange.start = Math.max(StringUtil.adjustIndex(fileItem.file.fileName, matchPosition.getStart()), 0);
            shareRange.end = Math.max(StringUtil.adjustIndex(fileItem.file.fileName, matchPosition.getEnd()), 0);
          } else {
            shareRange.end = matchPosition.getEnd();
            shareRange.start = matchPosition.getStart();
          }

          shareSummary.ranges.add(shareRange);
        }

        shareSummaries.add(shareSummary);
      }

      fileItem.file.shareSummaries = shareSummaries;

      return fileItem;
    }

    public FileItem(@NonNull FileInfo file) {
      this.file = file;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (!(o instanceof FileItem))
        return false;
      return StringUtil.isSameString(file.webFileId, ((FileItem) o).file.webFileId);
    }

    @Override
    public int hashCode() {
      final String fieldValue = file.webFileId;
      // Falls back to the identity hash when the id is null or empty.
      return StringUtil.isEmptyOrNull(fieldValue) ? super.hashCode() : fieldValue.hashCode();
    }
  }

  @Override
  public void c(String sessionId, ArrayList<String> files, ArrayList<String> threadReplyOption) {
    // A share goes through only with a non-empty session id and at least one file; otherwise the
    // request is dropped silently.
    if (!StringUtil.isEmptyOrNull(sessionId) && !CommonUtil.isListEmpty(files)) {
      FileShareHelper.shareFiles(context, sessionId, files, threadReplyOption);
    }
  }

  public static class FileComparator implements Comparator {
    public boolean ascending;

    public FileComparator(boolean ascending) {
      this.ascending = ascending;
    }

    @Override public int compare(@NonNull Object o1, @NonNull Object o2) {
      FileItem lhs = (FileItem) o1;
      FileItem rhs = (FileItem) o2;

      // The flag only chooses the field: timeStamp when true, latest share time otherwise.
      long comparison = ascending ? lhs.file.timeStamp - rhs.file.timeStamp : lhs.file.latestShareTimeFor(null) - rhs.file.latestShareTimeFor(null);
      // A positive difference maps to -1, so larger times sort first in both modes: timeStamps 200
      // and 100 differ by 100, and the 200 item goes first.
      return comparison > 0 ? -1 : comparison == 0 ? 0 : 1;
    }
  }
}
