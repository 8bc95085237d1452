/*
 * Shows the in-meeting issue report form and keeps every choice in the issue controller of
 * ZmInMeetingReportMgr, not in the fragment. onCreateView gives the controller the activity and
 * restores the issue bits, brief text and first chosen image from it. Issue rows toggle bits in
 * the controller's mask, brief edits are saved as typed, and the photo button checks storage
 * permission before opening a picker whose result is saved back. After each change the send button
 * is set from the manager's data-complete check. Send and close each log a tracking event with the
 * meeting id first.
 */
package app.chat.thread;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.zipow.videobox.photopicker.PhotoPickerActivity;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.ptapp.delegate.PTAppDelegation;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.ZmViewUtil;
import com.zipow.videobox.util.photopicker.PermissionsUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.core.base.track.ConfEventTrack;
import app.helpers.AppHelpers;
import app.ui.text.MeetingTextUtils;
import app.util.CommonUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

/**
 * Handles clicks for its own buttons, issue rows and preview delete icon; onClick tells them apart
 * by comparing the clicked view with the stored fields.
 */
public class ReportIssuesFragment extends ZMDialogFragment implements View.OnClickListener {
  public static final String TAG = ReportIssuesFragment.class.getSimpleName();

  public View btnAttachPhoto;
  public View btnClose;
  public View btnSend;
  public EditText editBrief;
  public TextView textPrivacy;
  public TextView textBriefMax;
  public View previewContainer;
  public ImageView previewDelete;
  public ImageView previewImage;
  /**
   * Clickable issue rows; onClick maps each one to a single bit of the chosen-issue mask.
   */
  public View itemShare;
  public View itemVideo;
  public View itemUninvited;
  public View itemAbusive;
  public View itemIntellectual;
  public View itemOther;
  /**
   * Tick marks shown beside the rows whose bits are set in the mask.
   */
  public View tickShare;
  public View tickVideo;
  public View tickUninvited;
  public View tickAbusive;
  public View tickIntellectual;
  public View tickOther;

  public ReportIssuesFragment() {
  }

  @Override
  public void onDestroyView() {
    // Drops the activity handed to the controller in onCreateView, so the controller does not keep
    // it after the view goes away.
    ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(null);
    super.onDestroyView();
  }

  /**
   * Logs a close event, hides the keyboard and finishes the fragment; dismiss routes here, so
   * closing through dismiss always passes the tracking call.
   */
  private void trackCloseAndFinish() {
    SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
    SparseIntArray sparseIntArray = new SparseIntArray();
    SparseArrayCompat<String[]> sparseArrayCompat = new SparseArrayCompat<>();
    SparseArray<String> sparseArray = new SparseArray<>();
    SparseArray<Object> sparseArray2 = new SparseArray<>();
    // The meeting id, or an empty string when there is none, is the only value sent with the
    // event, under key 11; the other arrays stay empty.
    sparseArray.put(11, MeetingTextUtils.getMeetingIdOrEmpty());
    // The third code, 62, is what separates this event from the send event in onClick, which uses
    // 61 with the same other values.
    MonitorLogService.eventTrack(new ConfEventTrack(0, 14, 62, 59, sparseBooleanArray, sparseIntArray, sparseArrayCompat, sparseArray, sparseArray2, null));
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // The keyboard is hidden only while the fragment is still attached to an activity.
      CommonUtil.hideKeyboard(activity, editBrief, 0);
    }
    finishFragment(true);
  }

  /**
   * From API 23 on, this needs write-storage permission. Without it, the method requests the
   * permission under code 1000 and returns, and onRequestPermissionsResult calls it again once the
   * permission is granted.
   */
  public final void onClickBtnAttachPhoto() {
    ZMLog.g(TAG, "onClickBtnAttachPhoto");
    // Below API 23 z is false, so the permission check is skipped and the picker opens directly.
    boolean z = Build.VERSION.SDK_INT >= 23;
    boolean z2 = true;
    // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
    if (z && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
      z2 = false;
    }
    if (z && !z2) {
      zm_requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
      return;
    }
    Bundle bundle = new Bundle();
    Intent intent = new Intent();
    // Picker options: at most one photo, no camera entry, GIFs allowed and a preview screen.
    bundle.putInt("MAX_COUNT", 1);
    bundle.putBoolean("SHOW_CAMERA", false);
    bundle.putBoolean("SHOW_GIF", true);
    bundle.putBoolean("PREVIEW_ENABLED", true);
    FragmentActivity activity = getActivity();
    // If the fragment is detached or the read-storage check returns false, no picker is started.
    if (activity != null && PermissionsUtils.checkReadStoragePermission(activity)) {
      intent.setClass(activity, PhotoPickerActivity.class);
      intent.putExtras(bundle);
      // The picker result comes back to onActivityResult under the same code 1000.
      ActivityStartHelper.startActivityForResult(this, intent, 1000);
    }
  }

  /**
   * Only the first chosen path is previewed; an empty list or a null first entry hides the preview
   * instead. Before onCreateView sets previewContainer, this does nothing.
   */
  public final void initChosenImages() {
    if (this.previewContainer != null) {
      ArrayList<String> chosenImagesList = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenImagesList();
      if (!chosenImagesList.isEmpty() && chosenImagesList.get(0) != null) {
        StringBuilder b = AppHelpers.newBuilderWith("initChosenImages, imagePaths.size = ");
        b.append(chosenImagesList.size());
        b.append(", imagePaths[0] = ");
        b.append(chosenImagesList.get(0));
        ZMLog.g(TAG, b.toString());
        this.previewContainer.setVisibility(View.VISIBLE);
        String str = chosenImagesList.get(0);
        RequestManager requestManagerWith = Glide.with(this);
        // Paths starting with content: are parsed into a Uri before loading; any other string goes
        // to Glide as a plain path.
        if (str.startsWith("content:")) {
          requestManagerWith.load(Uri.parse(str)).into(this.previewImage);
        } else {
          requestManagerWith.load(str).into(this.previewImage);
        }
      } else {
        this.previewContainer.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The enabled state comes only from the manager's isDataComplete, so this is called again after
   * every change to issues, brief or image.
   */
  public final void updateSendButton() {
    this.btnSend.setEnabled(ZmInMeetingReportMgr.getInstance().isDataComplete());
  }

  /**
   * Closing through dismiss, including the close button, logs the close event before finishing.
   */
  @Override
  public void dismiss() {
    trackCloseAndFinish();
  }

  @Override
  public void onActivityResult(int i, int i2, @Nullable Intent intent) {
    super.onActivityResult(i, i2, intent);
    // -1 is Activity.RESULT_OK; a canceled picker or a null intent leaves the saved images as they
    // were and only logs.
    if (i == 1000 && i2 == -1 && intent != null) {
      ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveImages(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
      initChosenImages();
    } else {
      ZMLog.g(TAG, "onActivityResult, requestCode = REQUEST_CODE_CHOOSE_PICTURE, photos empty");
    }
    // Runs after every picker result, whether or not images were saved.
    updateSendButton();
  }

  @Override
  public void onClick(View view) {
    String str;
    View view2;
    boolean z = false;
    int i = 0;
    // The buttons and the preview delete icon are checked first; any other view falls to the
    // issue-row branch.
    if (view == this.btnClose) {
      dismiss();
    } else if (view == this.btnSend) {
      SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
      SparseIntArray sparseIntArray = new SparseIntArray();
      SparseArrayCompat<String[]> sparseArrayCompat = new SparseArrayCompat<>();
      SparseArray<String> sparseArray = new SparseArray<>();
      SparseArray<Object> sparseArray2 = new SparseArray<>();
      sparseArray.put(11, MeetingTextUtils.getMeetingIdOrEmpty());
      // Same tracking call as the close event, but with 61 in place of 62.
      MonitorLogService.eventTrack(new ConfEventTrack(0, 14, 61, 59, sparseBooleanArray, sparseIntArray, sparseArrayCompat, sparseArray, sparseArray2, null));
      // The controller is told the report is done before the dialog goes away. postDismiss is used
      // here rather than this class's dismiss override.
      ZmInMeetingReportMgr.getInstance().getIssueCtrl().done();
      postDismiss();
    } else if (view == this.btnAttachPhoto) {
      onClickBtnAttachPhoto();
    } else if (view == this.previewDelete) {
      // Clears the chosen image in the controller, blanks the preview with a transparent drawable
      // and hides it, then rechecks the send button.
      ZmInMeetingReportMgr.getInstance().getIssueCtrl().onClickDeleteImage();
      this.previewImage.setImageResource(R.drawable.zm_transparent);
      this.previewContainer.setVisibility(View.GONE);
      updateSendButton();
    } else {
      ZMLog.g(TAG, "onClickReportItem");
      View view3 = null;
      if (view == this.itemShare) {
        // Each row owns one distinct bit: other 1, share 2, uninvited 4, intellectual 8, video 16,
        // abusive 32, matching the checks that restore the ticks in onCreateView.
        i = 2;
        view2 = this.tickShare;
        str = getString(R.string.zm_lbl_report_participant_issue_share_150328);
      } else if (view == this.itemVideo) {
        i = 16;
        view2 = this.tickVideo;
        str = getString(R.string.zm_lbl_report_participant_issue_video_150328);
      } else if (view == this.itemUninvited) {
        i = 4;
        view2 = this.tickUninvited;
        str = getString(R.string.zm_lbl_report_participant_issue_uninvited_150328);
      } else if (view == this.itemAbusive) {
        i = 32;
        view2 = this.tickAbusive;
        str = getString(R.string.zm_lbl_report_participant_issue_abusive_151495);
      } else if (view == this.itemIntellectual) {
        i = 8;
        view2 = this.tickIntellectual;
        str = getString(R.string.zm_lbl_report_participant_issue_intellectual_150328);
      } else if (view == this.itemOther) {
        i = 1;
        view2 = this.tickOther;
        str = getString(R.string.zm_lbl_report_participant_issue_other_150328);
      } else {
        // An unknown view leaves view2 null, so nothing is toggled or announced.
        view2 = null;
        str = "";
      }
      if (view2 != null) {
        // toggle the issue bit and its tick mark
        int chosenIssues = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues();
        // A clear bit is set and its tick shown, and z records that the option is now selected for
        // the call below; a set bit is cleared and its tick hidden.
        if ((chosenIssues & i) == 0) {
          view2.setVisibility(View.VISIBLE);
          chosenIssues |= i;
          z = true;
        } else {
          view2.setVisibility(View.GONE);
          // i ^ -1 equals ~i, so only this row's bit is cleared: with mask 6 and share bit 2, 6 &
          // ~2 gives 4.
          chosenIssues &= i ^ -1;
        }
        // The new mask is written back to the controller before the send button is rechecked.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveIssues(chosenIssues);
        updateSendButton();
        view3 = view;
      }
      if (view3 != null) {
        // The manager gets the row, its label and whether it is now selected, so it can announce
        // the change.
        ZmInMeetingReportMgr.getInstance().announceOnClickOption(view3, str, z);
      }
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    // The controller gets the activity before the layout is built; onDestroyView sets it back to
    // null.
    ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(getActivity());
    View viewInflate = layoutInflater.inflate(R.layout.zm_meeting_report_issues, viewGroup, false);
    // With no inflated view, the fields stay null and null is returned.
    if (viewInflate == null) {
      return null;
    }
    this.btnClose = viewInflate.findViewById(R.id.btnClose);
    this.btnSend = viewInflate.findViewById(R.id.btnSend);
    this.btnAttachPhoto = viewInflate.findViewById(R.id.btnAttachPhoto);
    this.itemShare = viewInflate.findViewById(R.id.ZMReportIssueItemShare);
    this.itemVideo = viewInflate.findViewById(R.id.ZMReportIssueVideo);
    this.itemUninvited = viewInflate.findViewById(R.id.ZMReportIssueUninvited);
    this.itemAbusive = viewInflate.findViewById(R.id.ZMReportIssueAbusive);
    this.itemIntellectual = viewInflate.findViewById(R.id.ZMReportIssueIntellectual);
    this.itemOther = viewInflate.findViewById(R.id.ZMReportIssueOther);
    this.tickShare = viewInflate.findViewById(R.id.shareTick);
    this.tickVideo = viewInflate.findViewById(R.id.videoTick);
    this.tickUninvited = viewInflate.findViewById(R.id.uninvitedTick);
    this.tickAbusive = viewInflate.findViewById(R.id.abusiveTick);
    this.tickIntellectual = viewInflate.findViewById(R.id.intellectualTick);
    this.tickOther = viewInflate.findViewById(R.id.otherTick);
    this.editBrief = (EditText)viewInflate.findViewById(R.id.ZMReportIssueBrief);
    this.textPrivacy = (TextView)viewInflate.findViewById(R.id.ZMReportPrivacyDeclaration);
    this.textBriefMax = (TextView)viewInflate.findViewById(R.id.ZMReportBriefMaximum);
    this.previewContainer = viewInflate.findViewById(R.id.previewContainer);
    this.previewDelete = (ImageView)viewInflate.findViewById(R.id.previewDelete);
    this.previewImage = (ImageView)viewInflate.findViewById(R.id.previewImage);
    this.btnClose.setOnClickListener(this);
    this.btnSend.setOnClickListener(this);
    this.btnAttachPhoto.setOnClickListener(this);
    this.itemShare.setOnClickListener(this);
    this.itemVideo.setOnClickListener(this);
    this.itemUninvited.setOnClickListener(this);
    this.itemAbusive.setOnClickListener(this);
    this.itemIntellectual.setOnClickListener(this);
    this.itemOther.setOnClickListener(this);
    this.previewDelete.setOnClickListener(this);
    // Restores state kept in the controller, so reopening the form shows the earlier choices.
    initChosenImages();
    int chosenIssues = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues();
    // 0 is View.VISIBLE; each tick shows when its row's bit is set in the saved mask.
    this.tickOther.setVisibility((chosenIssues & 1) != 0 ? 0 : View.GONE);
    this.tickShare.setVisibility((chosenIssues & 2) != 0 ? 0 : View.GONE);
    this.tickUninvited.setVisibility((chosenIssues & 4) != 0 ? 0 : View.GONE);
    this.tickIntellectual.setVisibility((chosenIssues & 8) != 0 ? 0 : View.GONE);
    this.tickVideo.setVisibility((chosenIssues & 16) != 0 ? 0 : View.GONE);
    this.tickAbusive.setVisibility((chosenIssues & 32) != 0 ? 0 : View.GONE);
    this.editBrief.setText(ZmInMeetingReportMgr.getInstance().getIssueCtrl().getMsgBrief());
    FragmentActivity activity = getActivity();
    // The privacy text is linked only when the host is a ZMActivity, which configUrl takes as its
    // first argument.
    if (activity instanceof ZMActivity) {
      // The URL type passed to getURLByType depends on whether the locale is Chinese; a null URL
      // becomes an empty string before it is used.
      int c = CommonUtil.isChineseLocale() ? 20 : 21;
      String uRLByType = PTAppDelegation.getInstance().getURLByType(c);
      if (uRLByType == null) {
        uRLByType = "";
      }
      ZmViewUtil.configUrl((ZMActivity)activity, this.textPrivacy, R.string.zm_lbl_report_participant_issue_privacy_declaration_150328, getString(R.string.zm_title_privacy_policy), uRLByType);
    }
    // Runs after the saved state is restored, so the button matches it.
    updateSendButton();
    // The limit message is filled in here but stays hidden until the text reaches 500 characters.
    this.textBriefMax.setText(getString(R.string.zm_sip_send_log_brief_limit_101987, new Object[]{Integer.valueOf(500)}));
    this.editBrief.setAccessibilityDelegate(new View.AccessibilityDelegate() {
      @Override
      public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        CharSequence hint = editBrief.getHint();
        if (hint != null) {
          // the hint is read without its trailing ellipsis
          String replaceAll = hint.toString().replaceAll("\\.\\.\\.", "");
          accessibilityNodeInfo.setText(replaceAll);
        }
      }
    });
    // Caps input at 500 characters, the same number the watcher and the limit message use.
    this.editBrief.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    this.editBrief.addTextChangedListener(new TextWatcher() {
      // Starts true, so the first non-empty text triggers a send button check.
      public boolean wasEmpty = true;

      @Override
      public void afterTextChanged(Editable editable) {
        int length = editBrief.getText().length();
        // Because the filter stops input at 500, the message shows exactly while the text is at
        // the limit.
        textBriefMax.setVisibility(length >= 500 ? View.VISIBLE : View.GONE);
        // Every edit, deletions included, is saved to the controller.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveMsgBrief(editBrief.getText());
        // refresh the send button only when the text switches between empty and non-empty
        if ((length > 0 && wasEmpty) || (length == 0 && !wasEmpty)) {
          updateSendButton();
        }
        wasEmpty = length == 0;
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }
    });
    return viewInflate;
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The permission result is queued as a named event on the event task manager instead of being
    // handled at once; the action receives the fragment as its UI element.
    getNonNullEventTaskManagerOrThrowException().d("ReportParticipantPermissionResult", new EventAction("ReportParticipantPermissionResult") {
      @Override
      public void run(IUIElement iUIElement) {
        ReportIssuesFragment reportIssuesFragment = (ReportIssuesFragment) iUIElement;
        int i = requestCode;
        String[] strArr = permissions;
        int[] iArr = grantResults;
        Objects.requireNonNull(reportIssuesFragment);
        // Reopens the picker when write storage was granted for request 1000; 0 in grantResults is
        // PERMISSION_GRANTED.
        if (strArr != null && iArr != null) {
          for (int i2 = 0; i2 < strArr.length; i2++) {
            if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(strArr[i2]) && iArr[i2] == 0 && i == 1000) {
              reportIssuesFragment.onClickBtnAttachPhoto();
            }
          }
        }
      }
    }, true);
  }
}
