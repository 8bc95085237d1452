/*
 * Holds FileInfo snapshots and turns them into RecyclerView rows: month sections, an optional
 * retention notice and a trailing footer. Callers change files through addOrUpdateFile,
 * refreshFile, updateFileItem and removeFile, then call onSectionsChanged to sort and rebuild
 * rows. Binding and type lookups read only rows, so a change to files appears in the sections only
 * after that rebuild. Positions map straight onto rows, except the last position, which is always
 * the footer. File rows show a lazily loaded square image or a placeholder.
 */
package app.chat.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;
import app.ui.recycler.BaseListAdapter;
import app.ui.recycler.PinnedSectionCallback;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.MMFileContentMgr;
import com.zipow.videobox.ptapp.mm.ZoomFile;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.util.LazyLoadDrawable;
import com.zipow.videobox.view.mm.MMMessageRemoveHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import us.zoom.androidlib.widget.ZMSquareImageView;

public class FileListAdapter extends BaseListAdapter implements PinnedSectionCallback {

  /**
   * Sorted in place each time onSectionsChanged runs.
   */
  @NonNull
  public List<FileInfo> files = new ArrayList<>();

  /**
   * Rebuilt from files by onSectionsChanged and read by binding and view-type lookups.
   */
  @NonNull
  public List<FileRow> rows = new ArrayList<>();

  /**
   * When true, sorting uses each file's timeStamp; when false, its latest share time for ownerJid.
   */
  public boolean sortByTimestamp = false;

  public boolean loading = false;

  /**
   * When set, any file with an empty sharedWith list gets ownerJid added during the section
   * rebuild.
   */
  public boolean includeOwner = false;

  public String ownerJid;

  /**
   * Files older than retentionCutoff are hidden only when the flag is on and the cutoff is not -1;
   * the flag alone is enough to add the retention row.
   */
  public boolean hasRetentionLimit = false;
  public long retentionCutoff = -1;

  public Context context2;

  public FileListAdapter(Context context, boolean sortByTimestamp) {
    super(context);
    this.context2 = context;
    this.sortByTimestamp = sortByTimestamp;
  }

  @Override
  public boolean isSectionHeader(int position) {
    return getItemViewType(position) == FileRow.TYPE_SECTION;
  }

  @Override
  public void onSectionsChanged() {
    // Sorts files newest first, then walks them once. A file whose share time for ownerJid falls
    // before the retention cutoff is skipped. Example: file months A, A, B produce header A, file,
    // file, header B, file.
    rows.clear();
    Collections.sort(files, new FileComparator(sortByTimestamp, ownerJid));
    long lastSectionTime = 0;
    for (int i = 0; i < files.size(); i++) {
      FileInfo file = files.get(i);
      // This changes the FileInfo object itself, so the added jid stays there across later
      // rebuilds.
      if (includeOwner && CommonUtil.isListEmpty(file.sharedWith)) {
        file.sharedWith.add(ownerJid);
      }
      long timestamp = file.latestShareTimeFor(ownerJid);
      if (hasRetentionLimit && retentionCutoff != -1 && timestamp < retentionCutoff) {
        continue;
      }
      // A lastSectionTime of 0 means no header exists yet. After that, a new header starts only
      // when CommonUtil.isSameMonth says this file's time is in a different month from the last
      // header's.
      if (lastSectionTime == 0 || !CommonUtil.isSameMonth(lastSectionTime, timestamp)) {
        // new section
        String date = new SimpleDateFormat("yyyy-M").format(new Date(timestamp));
        FileRow row = new FileRow();
        row.type = FileRow.TYPE_SECTION;
        row.text = date;
        rows.add(row);
        row = new FileRow();
        row.type = FileRow.TYPE_FILE;
        row.file = file;
        rows.add(row);
        lastSectionTime = timestamp;
      }
      else {
        // another file in the same month
        FileRow row = new FileRow();
        row.type = FileRow.TYPE_FILE;
        row.file = file;
        rows.add(row);
      }
    }

    // The retention row goes after all file rows, and only when at least one row exists. Its text
    // stays empty if the messenger or its storage interval is unavailable.
    if (hasRetentionLimit && rows.size() > 0) {
      FileRow row = new FileRow();
      row.type = FileRow.TYPE_RETENTION;
      String max2 = "";
      ZoomMessenger zm2 = PTApp.getInstance().getZoomMessenger();
      if (zm2 != null) {
        IMProtos.LocalStorageTimeInterval t = zm2.getLocalStorageTimeInterval();
        if (t != null) {
          Resources resources = context2.getResources();
          String timeStr;
          // Uses the first nonzero unit, checking year, then month, then day; a one-day interval
          // is shown as 24 hours instead. Example: year 0 and month 6 give the six-month plural
          // string.
          long interval = t.getYear();
          if (interval != 0) {
            timeStr = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_year_33479, (int) interval, interval);
          } else {
            interval = t.getMonth();
            if (interval != 0) {
              timeStr = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_month_33479, (int) interval, interval);
            }else {
              interval = t.getDay();
              if (interval == 1) {
                timeStr = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_hour_33479, 24, 24);
              }else{
                timeStr = context2.getResources().getQuantityString(R.plurals.zm_mm_msg_day_33479, (int) interval, interval);
              }
            }
          }
          max2 = resources.getString(R.string.zm_mm_msg_remove_history_message2_33479, timeStr);
        }
      }
      row.text = max2;
      rows.add(row);
    }

  }

  /**
   * Copies only picturePreviewPath onto the matching entry, and notifies the adapter whether or
   * not a match was found.
   */
  public void updateFileItem(@NonNull FileInfo item) {
    int index = indexOfFile(item.webFileId);
    if (index != -1) {
      files.get(index).picturePreviewPath = item.picturePreviewPath;
    }
    super.notifyDataSetChanged();
  }

  /**
   * Linear search by webFileId; a null or empty id returns -1 without scanning.
   */
  public final int indexOfFile(@Nullable String webFileId) {
    if (StringUtil.isEmptyOrNull(webFileId))
      return -1;
    for (int i = 0; i < files.size(); i++) {
      FileInfo f = files.get(i);
      if (webFileId.equals(f.webFileId))
        return i;
    }
    return -1;
  }

  /**
   * Snapshots the current ZoomFile, and removes the entry instead when the file is missing or
   * delete-pending. Files with an empty owner, an empty or "null" owner name, or file type 6 are
   * removed as well. Otherwise the snapshot replaces the entry with the same webFileId, or is
   * appended. The add and replace paths do not notify the adapter.
   */
  public void addOrUpdateFile(@Nullable String webFileId) {
    if (StringUtil.isEmptyOrNull(webFileId))
      return;
    MMFileContentMgr m = PTApp.getInstance().getZoomFileContentMgr();
    if (m == null)
      return;
    ZoomFile f = m.getFileWithWebFileID(webFileId);
    if (f == null || f.isDeletePending()) {
      removeFile(webFileId);
      return;
    }
    FileInfo item = FileInfo.fromZoomFile(f, m);
    if (item.deletePending || TextUtils.isEmpty(item.owner) || TextUtils.isEmpty(item.ownerName) || "null".equalsIgnoreCase(item.ownerName) || 6 == item.fileType) {
      removeFile(item.webFileId);
      return;
    }
    int index = indexOfFile(item.webFileId);
    if (index != -1) {
      files.set(index, item);
    }else {
      files.add(item);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, final int position) {
    BaseViewHolder holder = (BaseViewHolder) rawHolder;
    int viewType = holder.getItemViewType();
    View itemContentView = holder.itemView;
    // Footer rows show the progress bar and message only while loading; they take no click
    // listeners.
    if (viewType == FileRow.TYPE_FOOTER) {
      View progressBar = itemContentView.findViewById(R.id.progressBar);
      progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
      TextView txtMsg = itemContentView.findViewById(R.id.txtMsg);
      txtMsg.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
      return;
    }
    FileRow row = getRow(position);
    if (row == null)
      return;
    if (viewType == FileRow.TYPE_FILE) {
      if (row.file != null) {
        ZMSquareImageView image = (ZMSquareImageView) itemContentView;
        // picturePreviewPath is preferred over localPath when both are valid images. The
        // drawable's maximum area is the view width squared, or 40dp squared while the view has no
        // width yet.
        if (ImageUtil.isValidImageFile(row.file.picturePreviewPath)) {
          LazyLoadDrawable iconDrawable = new LazyLoadDrawable(row.file.picturePreviewPath);
          int size = itemContentView.getWidth();
          if (size == 0) {
            size = DisplayUtil.dip2px(itemContentView.getContext(), 40.0F);
          }
          iconDrawable.setMaxArea(size * size);
          image.setImageDrawable(iconDrawable);
        } else if (ImageUtil.isValidImageFile(row.file.localPath)) {
          LazyLoadDrawable iconDrawable = new LazyLoadDrawable(row.file.localPath);
          int size = itemContentView.getWidth();
          if (size == 0) {
            size = DisplayUtil.dip2px(itemContentView.getContext(), 40.0F);
          }
          iconDrawable.setMaxArea(size * size);
          image.setImageDrawable(iconDrawable);
        }else{
          image.setImageResource(R.drawable.zm_image_placeholder);
        }
      }
    }else if (viewType == FileRow.TYPE_RETENTION) {
      MMMessageRemoveHistory retention = (MMMessageRemoveHistory) itemContentView;
      retention.setMessage(row.text);
    }else {
      TextView txtLabel = (TextView) itemContentView.findViewById(R.id.txtHeaderLabel);
      txtLabel.setText(row.text);
    }

    // Listeners are attached for every non-footer row, including headers and the retention row.
    itemContentView.setOnClickListener(new FileItemClickListener(this, holder));

    itemContentView.setOnLongClickListener(new FileItemLongClickListener(this, holder));
  }

  @Override
  public int getItemViewType(int position) {
    // The extra position added by getItemCount is the footer. A position with no row maps to the
    // section type.
    if (position == getItemCount() - 1)
      return FileRow.TYPE_FOOTER;
    FileRow row = getRow(position);
    return row == null ? FileRow.TYPE_SECTION : row.type;
  }

  // Create new views (invoked by the layout manager)
  @Override
  public @NonNull
  RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemContentView = null;
    // File rows use a square image view that fills its cell and is center-cropped.
    if (viewType == FileRow.TYPE_FILE) {
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
      ZMSquareImageView image = new ZMSquareImageView(context2);
      image.setLayoutParams(params);
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      itemContentView = image;
    } else if (viewType == FileRow.TYPE_FOOTER) {
      itemContentView = View.inflate(parent.getContext(), R.layout.zm_recyclerview_footer, null);
    } else if (viewType == FileRow.TYPE_RETENTION) {
      itemContentView = new MMMessageRemoveHistory(parent.getContext(), null);
    }else {
      // Section headers take the full width and wrap their content's height.
      RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
          RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
      itemContentView = View.inflate(context2, R.layout.zm_listview_label_item, null);
      itemContentView.setLayoutParams(params);
    }

    return new BaseViewHolder(itemContentView);
  }

  @Override
  public int getItemCount() {
    // No footer is counted when there are no rows, so an empty list shows nothing at all.
    if (rows.size() == 0) {
      return 0;
    }
    return rows.size() + 1;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Nullable
  public FileRow getRow(int position) {
    if (position < 0 || position >= rows.size())
      return null;
    return rows.get(position);
  }

  /**
   * Replaces an existing entry with a fresh snapshot but never appends one. Unlike
   * addOrUpdateFile, it does no owner or type filtering and does not notify the adapter.
   */
  public void refreshFile(@Nullable String webFileId) {
    if (StringUtil.isEmptyOrNull(webFileId))
      return;
    MMFileContentMgr m = PTApp.getInstance().getZoomFileContentMgr();
    if (m == null)
      return;
    ZoomFile f = m.getFileWithWebFileID(webFileId);
    if (f == null)
      return;
    FileInfo item = FileInfo.fromZoomFile(f, m);

    if (f.isDeletePending()) {
      return;
    }

    int index = indexOfFile(webFileId);
    if (index != -1) {
      files.set(index, item);
    }
  }

  /**
   * Notifies the adapter only when an entry was removed; returns that entry, or null.
   */
  @Nullable
  public FileInfo removeFile(@Nullable String webFileId) {
    int index = indexOfFile(webFileId);
    if (index != -1) {
      FileInfo f = files.remove(index);
      notifyDataSetChanged();
      return f;
    }
    return null;
  }

  public static class FileRow {
    /**
     * Section is 0, the same value getItemViewType returns for positions with no row.
     */
    public static final int TYPE_FILE = 1, TYPE_SECTION = 0, TYPE_FOOTER = 2,TYPE_RETENTION=3;

    public FileInfo file;
    public int type;
    public String text;
  }

  /**
   * Orders files newest first, so a larger time compares as smaller. Example: times 300 and 200
   * give a delta of 100 and a result of -1, so the 300 file comes first. Returning only the sign
   * avoids casting a large long delta to int.
   */
  public static class FileComparator implements Comparator {

    public boolean byTimestamp;
    public String jid;

    public FileComparator(boolean byTimestamp, String jid) {
      this.byTimestamp = byTimestamp;
      this.jid = jid;
    }

    @Override
    public int compare(@NonNull Object fileBase, @NonNull Object anotherFileBase) {
      FileInfo file1 = (FileInfo)fileBase;
      FileInfo file2 = (FileInfo)anotherFileBase;
      long time1, time2;
      if (byTimestamp) {
        time1 = file1.timeStamp;
        time2 = file2.timeStamp;
      }else {
        time1 = file1.latestShareTimeFor(jid);
        time2 = file2.latestShareTimeFor(jid);
      }
      long delta = time1 - time2;
      return delta > 0 ? -1 : (delta == 0 ? 0 : 1);
    }
  }
}
