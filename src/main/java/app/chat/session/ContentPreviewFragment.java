/*
 * Shows a preview of one file attachment from a PBX message session, picked by the file id and
 * session id passed as fragment arguments. Every entry point (clicks, view creation, resume, image
 * save) looks the attachment up again through the account manager's message data API and returns
 * quietly if any step of that lookup yields nothing. refreshContent picks a scalable bitmap view,
 * a GIF view, a PDF view or a generic file panel, and sets the progress, view-file, overflow and
 * error controls from the download state; onViewCreated starts a download when the file is neither
 * downloading nor present on disk. The overflow menu offers saving an image and opening a PDF in
 * another app. A permission result with request code 3101 starts the image save, which copies on a
 * background thread and reports back through the fragment's handler with a toast.
 */
package app.chat.session;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.conf.events.AppContextHolder;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.pdf.PDFView;
import com.zipow.videobox.sip.server.IPBXFile;
import com.zipow.videobox.sip.server.IPBXMessageAPI;
import com.zipow.videobox.sip.server.IPBXMessageDataAPI;
import com.zipow.videobox.sip.server.IPBXMessageEventSinkUI;
import com.zipow.videobox.sip.server.IPBXMessageSession;
import com.zipow.videobox.util.ImageUtil;
import com.zipow.videobox.util.LazyLoadDrawable;
import com.zipow.videobox.util.ZMBitmapFactory;
import com.zipow.videobox.util.ZmPtUtils;
import com.zipow.videobox.view.ZMGifView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.client.call.pbx.PBXAccountManager;
import app.helpers.AppHelpers;
import platform.OsUtil;
import app.util.CommonUtil;
import app.util.common.ClipUtil;
import lib.android.common.util.DisplayUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.common.UriUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

/**
 * Acts as its own click listener: onClick tells click sources apart by identity against the view
 * fields, so those fields must be bound in onCreateView before any click arrives.
 */
public class ContentPreviewFragment extends ZMDialogFragment implements View.OnClickListener {

    public final static String TAG = ContentPreviewFragment.class.getSimpleName();

    /**
     * Bundle key read in onCreateView; both ids must be non-empty for refreshContent,
     * autoDownloadIfNeeded, saveImageToGallery and the more menu to do anything.
     */
    public final static String ARG_FILE_ID = "arg_file_id";
    public final static String ARG_SESSION_ID = "arg_session_id";

    /**
     * Action codes stored in each ActionItem by buildMenuItems; each one is added at most once per
     * menu.
     */
    private static final int CONTENT_SAVE_TO_GALLERY = 1;
    private static final int CONTENT_OPEN_WITH_OTHER_APP = 2;

    /**
     * Dialog shown while an image save runs; replaced on each new save and dismissed from
     * saveResult, which swallows any exception from the dismiss.
     */
    @Nullable
    public ProgressDialog progressDialog;

    /**
     * The save thread posts its result through this handler, so the toast and dialog work run on
     * the thread whose looper the handler was created on.
     */
    @NonNull
    public Handler handler = new Handler();

    public String fileId;
    public String sessionId;

    public SubsamplingScaleImageView pictureView;
    public ZMGifView gifView;
    public ImageButton closeButton;
    public ImageButton moreButton;
    public View titleBar;
    public View bottomBar;
    public TextView fileNameText;
    public TextView fileDescText;

    public View placeHolderView;
    public TextView messageText;
    public View normalFileView;
    public ImageView fileTypeIcon;
    public TextView speedText;
    public ProgressBar uploadProgressBar;
    public Button viewFileButton;

    public PDFView pdfView;
    public View contentPanel;


    /**
     * Registered with the account manager in onCreateView and removed in onDestroyView; the two
     * calls must stay paired.
     */
    public IPBXMessageEventSinkUI.a eventSink = new IPBXMessageEventSinkUI.b() {

    };

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == pictureView) {
            toggleToolbars();
        } else if (v == contentPanel) {
            toggleToolbars();
        } else if (v == viewFileButton) {
            // Same lookup chain as the other entry points: any null step ends the click with no
            // feedback.
            if (getActivity() == null) return;
            IPBXMessageDataAPI messageData = PBXAccountManager.getInstance().getMessageDataAPI();
            if (messageData == null) return;
            IPBXMessageSession session = messageData.c(sessionId);
            if (session == null) return;
            IPBXFile msg = session.a(fileId);
            if (msg == null) return;
            MessageAttachment attachment = MessageAttachment.fromFile(msg);
            if (attachment == null) return;

            ClipUtil.FileTypeInfo fileTypeInfo = ClipUtil.getFileTypeInfo(attachment.fileName);
            boolean supported = false;
            if (fileTypeInfo != null) {
                // Type code 7 goes through openWithApp with a true flag, every other known type
                // through openFile; a false result from either, or no type info for the name,
                // falls through to the "not supported" alert.
                if (fileTypeInfo.type == 7) {
                    supported = ClipUtil.openWithApp(getActivity(), new File(attachment.localPath), true);
                } else {
                    supported = ClipUtil.openFile(getActivity(), new File(attachment.localPath));
                }
            }

            if (!supported) {
                Context activity = getActivity();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.contentType = 1;
                builder.setMessage(activity.getString(R.string.zm_lbl_system_not_support_preview));
                builder.positiveButtonListener = null;
                builder.positiveButtonText = builder.context.getString(R.string.zm_btn_ok);
                // Builder fields are set directly, and a dialog is created only when the builder
                // does not already hold one, copying the cancelable flag and any dismiss listener
                // onto it.
                if (builder.dialog == null) {
                    AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
                    builder.dialog = dialog;
                    dialog.setCancelable(builder.cancelable);
                    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
                    if (dismissListener != null) {
                        dialog.setOnDismissListener(dismissListener);
                    }
                }
                builder.dialog.show();
            }


        } else if (v == moreButton) {
            if (getActivity() == null) {
                return;
            }

            // Unlike the view-file branch, the menu also requires both ids to be non-empty before
            // looking the attachment up.
            if (StringUtil.isEmptyOrNull(sessionId) || StringUtil.isEmptyOrNull(fileId)) {
                return;
            }
            IPBXMessageDataAPI messageData =
                    PBXAccountManager.getInstance().getMessageDataAPI();
            if (messageData == null) {
                return;
            }
            IPBXMessageSession session =
                    messageData.c(sessionId);
            if (session == null) {
                return;
            }
            IPBXFile msg = session.a(fileId);
            if (msg == null) return;
            MessageAttachment attachment = MessageAttachment.fromFile(msg);
            if (attachment == null) return;

            final ActionItemList dataItems = new ActionItemList<>(getActivity(), false);

            // refreshContent hides the more button whenever buildMenuItems returns nothing, so
            // this list is normally non-empty when the menu can be opened.
            dataItems.addItems(buildMenuItems(attachment));

            final FragmentActivity activity = getActivity();
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            // The listener gets this fragment and the same item list that backs the dialog's
            // adapter.
            MenuClickListener listener = new MenuClickListener(this, dataItems);
            builder.contentType = 2;
            builder.adapter = dataItems;
            builder.contentType = 2;
            builder.itemClickListener = listener;
            AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
            builder.dialog = dialog;
            dialog.setCancelable(builder.cancelable);
            DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            // Tapping outside the menu closes it without choosing an item.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Builds the overflow entries from the attachment's current local state: "save image" only for
     * image-typed attachments whose local path is non-empty, exists and passes
     * ImageUtil.isValidImageFile; "open with app" only for downloaded files whose name ends in
     * .pdf and that ClipUtil.canOpenWithApp accepts. Example: a downloaded "Report.PDF" that some
     * app can open yields one item with action 2. The list may be empty.
     */
    public final List<ActionItem> buildMenuItems(@NonNull MessageAttachment attachment) {
        ArrayList<ActionItem> menuItems = new ArrayList<>();
        String filePath = attachment.localPath;
        if (ZmPtUtils.isImageFile(attachment.type)) {
            if (!StringUtil.isEmptyOrNull(filePath)
                    && AppHelpers.fileExists(filePath)
                    && ImageUtil.isValidImageFile(filePath)) {
                menuItems.add(new ActionItem(getString(R.string.zm_mm_btn_save_image),
                        CONTENT_SAVE_TO_GALLERY));
            }
        }
        if (isPdfFile(attachment.fileName) && attachment.isFileDownloaded) {
            if (ClipUtil.canOpenWithApp(getActivity(), new File(filePath))) {
                menuItems.add(new ActionItem(getString(R.string.zm_btn_open_with_app_14906),
                        CONTENT_OPEN_WITH_OTHER_APP));
            }
        }
        return menuItems;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Wraps the request code in a named EventAction whose run casts the UI element back to
        // this fragment and calls onPermissionGranted; with no event task manager the result is
        // dropped.
        EventTaskManager taskManager = getEventTaskManager();
        if (taskManager != null) {
            taskManager.d(null, new EventAction("MMContentFileViewerFragmentPermissionResult") {
                @Override
                public void run(@NonNull IUIElement iuiElement) {
                    ((ContentPreviewFragment) iuiElement).onPermissionGranted(requestCode);
                }
            }, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the ids and the view fields that autoDownloadIfNeeded
        // touches are already bound.
        autoDownloadIfNeeded();
    }

    /**
     * Starts a download only when the attachment is not downloading and is not already present,
     * meaning flagged downloaded with its local file on disk. Example: isFileDownloaded is true
     * but the local file was deleted, so the download is requested again.
     */
    private void autoDownloadIfNeeded() {
        if (StringUtil.isEmptyOrNull(sessionId) || StringUtil.isEmptyOrNull(fileId)) {
            return;
        }
        IPBXMessageDataAPI messageData =
                PBXAccountManager.getInstance().getMessageDataAPI();
        if (messageData == null) {
            return;
        }
        IPBXMessageSession session =
                messageData.c(sessionId);
        if (session == null) {
            return;
        }
        IPBXFile msg = session.a(fileId);
        if (msg == null) {
            return;
        }
        MessageAttachment attachment = MessageAttachment.fromFile(msg);
        if (attachment == null) return;
        // Hides the placeholder as soon as the attachment resolves, before the download decision;
        // refreshContent in onResume may show it again for error states.
        placeHolderView.setVisibility(View.GONE);
        if (attachment.isDownloading || (attachment.isFileDownloaded && new File(attachment.localPath).exists())) return;

        IPBXMessageAPI messageApi =
                PBXAccountManager.getInstance().getMessageAPI();
        if (messageApi == null) {
            return;
        }
        // A zero native handle means the download cannot be started
        long nativeHandle = messageApi.a;
        int ret;
        if (nativeHandle == 0) {
            ret = -1;
        } else {
            ret = messageApi.downloadFileImpl(nativeHandle, sessionId, fileId, false);
        }
        // Only return code 0 counts as started: it shows speed and progress and hides the view
        // button. Any other code, including the -1 set for a zero handle, leaves the controls
        // unchanged and is only logged.
        if (ret == 0) {
            speedText.setVisibility(View.VISIBLE);
            uploadProgressBar.setVisibility(View.VISIBLE);
            viewFileButton.setVisibility(View.GONE);
        }

        ZMLog.g(TAG, "autoDownloadIfNeeded, [fileID : %s][sessionID : %s][result code : %d]", fileId, sessionId, ret);

    }

    public void onPermissionGranted(int requestCode) {
        // Only request code 3101 is acted on; saveImageToGallery re-checks the session, file and
        // path itself.
        if (requestCode == 3101) {
            saveImageToGallery();
        }
    }

    /**
     * Case-insensitive suffix check with the current locale's lowercase: "Scan.PDF" gives true,
     * "pdf" without a dot gives false, and null or empty gives false.
     */
    public final boolean isPdfFile(String fileName) {
        if (!StringUtil.isEmptyOrNull(fileName)) {
            return fileName.toLowerCase(CommonUtil.getCurrentLocale()).endsWith(".pdf");
        }
        return false;
    }

    /**
     * Uses the title bar's visibility as the shared state for both bars. Showing makes both
     * visible first, then slides them in from off-edge; with a 120 px title bar its animation runs
     * from y -120 to 0. Hiding slides them out and sets INVISIBLE only in onAnimationEnd, so the
     * bars stay visible for the whole 200 ms slide. INVISIBLE keeps the bars laid out, so
     * getHeight still gives the slide distance next time.
     */
    public final void toggleToolbars() {
        TranslateAnimation titleBarTa, bottomBarTa;
        boolean show = titleBar.getVisibility() != View.VISIBLE;
        if (show) {
            titleBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            titleBarTa = new TranslateAnimation(0, 0, -titleBar.getHeight(), 0);
            bottomBarTa = new TranslateAnimation(0, 0, bottomBar.getHeight(), 0);
        } else {
            titleBarTa = new TranslateAnimation(0, 0, 0, -titleBar.getHeight());
            bottomBarTa = new TranslateAnimation(0, 0, 0, bottomBar.getHeight());
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    titleBar.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            };
            // Both animations share one listener, so the end handler runs once per bar; it sets
            // both bars invisible each time, which gives the same result.
            titleBarTa.setAnimationListener(listener);
            bottomBarTa.setAnimationListener(listener);
        }
        titleBarTa.setInterpolator(new DecelerateInterpolator());
        titleBarTa.setDuration(200);
        titleBar.startAnimation(titleBarTa);
        bottomBarTa.setInterpolator(new DecelerateInterpolator());
        bottomBarTa.setDuration(200);
        bottomBar.startAnimation(bottomBarTa);
    }

    @Override
    public void dismiss() {
        // Routes dismissal through finishFragment(true) rather than the dialog's own dismissal.
        finishFragment(true);
    }

    /**
     * Inflates the layout, reads the ids (left null with no arguments, which makes later entry
     * points return early), binds every view, wires the PDF view's click callback to
     * toggleToolbars and registers this fragment for clicks before registering the event sink.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_content_preview, container, false);

        Bundle args = getArguments();
        if (args != null) {
            fileId = args.getString(ARG_FILE_ID);
            sessionId = args.getString(ARG_SESSION_ID);
        }
        titleBar = view.findViewById(R.id.panelTitleBar);
        fileNameText = view.findViewById(R.id.txtFileNameTitle);
        fileDescText = view.findViewById(R.id.txtFileDes);
        bottomBar = view.findViewById(R.id.panelBottomBar);
        gifView = view.findViewById(R.id.imgGifView);
        pictureView = view.findViewById(R.id.imageview);
        closeButton = view.findViewById(R.id.btnClose);
        moreButton = view.findViewById(R.id.btnMore);
        placeHolderView = view.findViewById(R.id.viewPlaceHolder);
        messageText = view.findViewById(R.id.txtMessage);
        normalFileView = view.findViewById(R.id.panelNormalFile);
        fileTypeIcon = view.findViewById(R.id.imgFileType);
        speedText = view.findViewById(R.id.txtTranslateSpeed);
        uploadProgressBar = view.findViewById(R.id.uploadProgressBar);
        viewFileButton = view.findViewById(R.id.btnViewFile);
        pdfView = view.findViewById(R.id.pdfView);
        contentPanel = view.findViewById(R.id.panelContent);
        pdfView.setListener(new PDFView.PDFViewListener() {
            @Override
            public void onPDFViewPageChanged() {
            }

            @Override
            public void onPDFViewClicked() {
                toggleToolbars();
            }
        });

        pictureView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        titleBar.setOnClickListener(this);
        placeHolderView.setOnClickListener(this);
        viewFileButton.setOnClickListener(this);
        contentPanel.setOnClickListener(this);
        PBXAccountManager.getInstance().addListener(eventSink);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the sink registered in onCreateView so the account manager stops holding it
        // after the view is gone.
        PBXAccountManager.getInstance().removeListener(eventSink);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seek-bar padding of 40 dp is converted to pixels for the current display on each resume;
        // then refreshContent shows any state change that happened while paused, such as a
        // finished download.
        pdfView.setSeekBarBottomPadding(DisplayUtil.dip2px(getActivity(), 40));
        refreshContent();
    }

    @Override
    public void onStop() {
        // The PDF is closed on every stop; refreshContent on the next resume sets the file again
        // when the attachment is still a downloaded PDF.
        pdfView.closeFile();
        super.onStop();
    }

    /**
     * Sets every control from one fresh lookup of the attachment. The blocks run in order and
     * later ones override earlier visibility choices: the image branch can hide the view button
     * again, and the error placeholder block at the end hides the view button and progress
     * controls whatever came before.
     */
    public final void refreshContent() {
        if (StringUtil.isEmptyOrNull(sessionId) || StringUtil.isEmptyOrNull(fileId)) {
            return;
        }
        IPBXMessageDataAPI messageData =
                PBXAccountManager.getInstance().getMessageDataAPI();
        if (messageData == null) {
            return;
        }
        IPBXMessageSession session =
                messageData.c(sessionId);
        if (session == null) {
            return;
        }
        IPBXFile msg = session.a(fileId);
        if (msg == null) {
            return;
        }
        MessageAttachment attachment = MessageAttachment.fromFile(msg);
        if (attachment == null) return;

        // Three-way state for the view button: hidden while downloading, shown once downloaded
        // with a non-empty local path, hidden otherwise.
        if (attachment.isDownloading) {
            speedText.setVisibility(View.VISIBLE);
            uploadProgressBar.setVisibility(View.VISIBLE);
            viewFileButton.setVisibility(View.GONE);
        } else if (!StringUtil.isEmptyOrNull(attachment.localPath) && attachment.isFileDownloaded) {
            viewFileButton.setVisibility(View.VISIBLE);
        } else {
            viewFileButton.setVisibility(View.GONE);
        }

        // Runs after the block above, so when both flags are set the downloaded flag wins for
        // speed and progress.
        if (attachment.isFileDownloaded) {
            speedText.setVisibility(View.GONE);
            uploadProgressBar.setVisibility(View.GONE);
        }
        if (CommonUtil.isListEmpty(buildMenuItems(attachment))) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }
        String fileName = attachment.fileName;
        fileNameText.setText(fileName);
        long sendtime = attachment.timestamp;
        // A file sent on today's local day (a difference of 0) uses the "today" string. Any other
        // day gets the month-day form plus the time.
        int diffDays = CommonUtil.daysBetween(sendtime, System.currentTimeMillis());
        // The time is always formatted as "h:mm a" in the current locale (for example "3:05 PM")
        // and put into one of two string resources; the other-day form also gets a "MMM d" day
        // string.
        String timeForm = "h:mm a";
        SimpleDateFormat tf = new SimpleDateFormat(timeForm, CommonUtil.getCurrentLocale());
        Date d = new Date(sendtime);
        String fileTimeStr = tf.format(d);
        if (diffDays == 0) {
            fileTimeStr = getString(R.string.zm_lbl_content_time_today_format, fileTimeStr);
        } else {
            String dayForm = "MMM d";
            SimpleDateFormat df = new SimpleDateFormat(dayForm, CommonUtil.getCurrentLocale());
            String dayTimeStr = df.format(d);
            fileTimeStr = getString(R.string.zm_lbl_content_time_other_day_format, dayTimeStr, fileTimeStr);
        }
        String fromString = UriUtil.formatFileSize(getActivity(), attachment.fileSize);
        // Description is the formatted size, a comma with no space, then the time string.
        fileDescText.setText(fromString + "," + fileTimeStr);


        // Uses the preview image when its file exists, otherwise an icon chosen from the file
        // name.
        if (!StringUtil.isEmptyOrNull(attachment.previewPath) && new File(attachment.previewPath).exists()) {
            fileTypeIcon.setImageDrawable(new LazyLoadDrawable(attachment.previewPath));
        } else {
            fileTypeIcon.setImageResource(ClipUtil.getIconResource(attachment.fileName));
        }

        int type = attachment.type;
        // Image type codes 4 and 1 use the scalable bitmap view; every other image type uses the
        // GIF view.
        if (ZmPtUtils.isImageFile(type)) {
            if (type == 4
                    || type == 1
                    || type == 1) {
                gifView.setVisibility(View.GONE);
                // The picture view needs the local file on disk; otherwise the generic panel is
                // shown with the view button hidden.
                if (!StringUtil.isEmptyOrNull(attachment.localPath) && new File(attachment.localPath).exists()) {
                    pictureView.setVisibility(View.VISIBLE);
                    normalFileView.setVisibility(View.GONE);
                } else {
                    pictureView.setVisibility(View.GONE);
                    normalFileView.setVisibility(View.VISIBLE);
                    viewFileButton.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmptyOrNull(attachment.localPath)) {
                    // Decoding is tried whenever the path is non-empty; only a non-null bitmap is
                    // shown and lets the screen orientation follow the sensor.
                    Bitmap bitmap = ZMBitmapFactory.decodeFile(attachment.localPath, 1000000, false, false);
                    if (bitmap != null) {
                        pictureView.setImage(ImageSource.bitmap(bitmap));
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    }
                }
            } else {
                pictureView.setVisibility(View.GONE);
                if (!StringUtil.isEmptyOrNull(attachment.localPath) && new File(attachment.localPath).exists()) {
                    gifView.setVisibility(View.VISIBLE);
                    normalFileView.setVisibility(View.GONE);
                } else {
                    gifView.setVisibility(View.GONE);
                    normalFileView.setVisibility(View.VISIBLE);
                }
                gifView.setGifResourse(attachment.localPath);
            }
        } else {
            pictureView.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            // A PDF is shown only when it is downloaded, named .pdf and has a local path; the
            // content panel's click listener is removed so taps go to the PDF view, whose callback
            // toggles the toolbars.
            if (attachment.isFileDownloaded && isPdfFile(attachment.fileName) && !StringUtil.isEmptyOrNull(attachment.localPath)) {
                pdfView.setPdfFile(attachment.localPath, null);
                pdfView.setVisibility(View.VISIBLE);
                normalFileView.setVisibility(View.GONE);
                contentPanel.setOnClickListener(null);
            } else {
                normalFileView.setVisibility(View.VISIBLE);
            }
        }

        // Status 11 alone shows the error placeholder; otherwise it shows when no network is
        // available unless the status is 13. Example: offline with status 13 keeps it hidden,
        // while status 11 shows it even online.
        boolean fileExpired = attachment.fileStatus == 11;
        boolean networkError = !fileExpired && !NetworkUtil.isNetworkAvailable(getActivity());
        boolean showErrorHolder = fileExpired || (networkError && attachment.fileStatus != 13);
        if (showErrorHolder) {
            placeHolderView.setVisibility(View.VISIBLE);
            // The failure text depends only on whether the attachment type is an image.
            messageText.setText(ZmPtUtils.isImageFile(attachment.type) ? R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
            speedText.setVisibility(View.INVISIBLE);
            uploadProgressBar.setVisibility(View.INVISIBLE);
            viewFileButton.setVisibility(View.GONE);
        } else {
            placeHolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the local path on the calling thread, shows a cancellable progress dialog when an
     * activity exists, and then copies on a background thread named "SaveImage"; every outcome the
     * thread reports goes through saveResult.
     */
    public final void saveImageToGallery() {
        if (StringUtil.isEmptyOrNull(sessionId) || StringUtil.isEmptyOrNull(fileId)) {
            return;
        }
        IPBXMessageDataAPI messageData =
                PBXAccountManager.getInstance().getMessageDataAPI();
        if (messageData == null) {
            return;
        }
        IPBXMessageSession session =
                messageData.c(sessionId);
        if (session == null) {
            return;
        }
        IPBXFile msg = session.a(fileId);
        if (msg == null) {
            return;
        }
        MessageAttachment attachment = MessageAttachment.fromFile(msg);
        if (attachment == null) return;
        final String path = attachment.localPath;
        if (StringUtil.isEmptyOrNull(path)
                || !AppHelpers.fileExists(path)
                || !ImageUtil.isValidImageFile(path)) {
            return;
        }
        Thread thread = new Thread("SaveImage") {
            @Override
            public void run() {
                // The thread checks again that the file exists, since it may have been removed
                // between the check above and the thread running.
                if (StringUtil.isEmptyOrNull(path)) {
                    return;
                }
                File dstFile = new File(path);
                if (!dstFile.exists()) {
                    saveResult(false);
                    return;
                }
                // With scoped storage the image goes to a Uri made by UriUtil.createImageUri; a
                // null Uri or a failed copy falls through to the failure result at the end.
                if (OsUtil.shouldUseScopedStorage()) {
                    Context context = AppContextHolder.getContext();
                    if (context == null) {
                        saveResult(false);
                        return;
                    }
                    Uri uri = UriUtil.createImageUri(context, dstFile);
                    boolean result = false;
                    if (uri != null) {
                        result = UriUtil.copyFileToUri(context, dstFile, uri);
                        if (result) {
                            saveResult(true);
                            return;
                        }
                        ZMLog.g(TAG, "saveToGallery, copyFileToUri failure");
                    }
                } else {
                    // Without scoped storage the destination is the gallery folder plus the same
                    // file name; a non-empty file already there counts as success without copying.
                    File folder = ImageUtil.getZoomGalleryPath();
                    if (folder == null) {
                        saveResult(false);
                        return;
                    }
                    String newRealName = folder.getPath() + File.separator + dstFile.getName();
                    File newFile = new File(newRealName);
                    if (newFile.exists() && newFile.length() > 0) {
                        saveResult(true);
                        return;
                    }
                    // Try-with-resources closes both streams and both channels even when the
                    // transfer throws; the copy starts at position 0 for the full source size.
                    try (FileInputStream fis = new FileInputStream(dstFile);
                         FileChannel inChannel = fis.getChannel();
                         FileOutputStream fos = new FileOutputStream(newFile);
                         FileChannel outChannel = fos.getChannel()) {
                        long size = inChannel.size();
                        long transmit = outChannel.transferFrom(inChannel, 0, size);
                        // Any positive byte count counts as success; a zero-length source
                        // transfers 0 bytes and ends as a failure.
                        if (transmit > 0) {
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // The new file and the MIME type derived from its name are handed to
                            // ClipUtil.notifyMediaScanner before success is reported.
                            ClipUtil.notifyMediaScanner(activity, newFile, ImageUtil.getImageMimeType(newRealName));
                            saveResult(true);
                            return;
                        }
                    } catch (Exception e) {
                        ZMLog.g(TAG, "saveToGallery, copyFileToUri failure");
                    }
                }
                // Every path above that did not return ends here as a failure.
                saveResult(false);
            }

            // Posts to the handler so the dialog and toast work run off the save thread; the
            // dismiss targets whatever progressDialog holds when the post runs, and the toast
            // needs the fragment to still have an activity.
            private void saveResult(final boolean success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                        Activity receiver = getActivity();
                        if (receiver != null) {
                            Toast.makeText(
                                    receiver,
                                    success ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727,
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                });
            }
        };

        Activity activity = getActivity();
        if (activity != null) {
            // Any earlier dialog is dismissed before the field is replaced, so only the newest one
            // is tracked.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(activity);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setMessage(activity.getString(R.string.zm_msg_waiting));
            progressDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog but touches outside cannot; the cancel and dismiss
            // listeners both receive this fragment.
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new SaveImageCancelListener(this));
            progressDialog.setOnDismissListener(new SaveImageDismissListener(this));
            progressDialog.show();
        }

        // Started last, after the dialog is shown, so saveResult finds the new dialog in
        // progressDialog.
        thread.start();
    }

    /**
     * Menu entry pairing a label with an action code; the constructor passes them to ListItem in
     * the other order, action first.
     */
    public static class ActionItem extends ListItem {
        public ActionItem(String label, int action) {
            super(action, label);
        }
    }
}
