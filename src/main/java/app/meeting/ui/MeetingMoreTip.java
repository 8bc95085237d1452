/*
 * Builds and maintains the in-meeting popup of extra actions (recording, host claiming,
 * annotation, video and audio toggles, transcripts, chat and breakout controls), driven entirely
 * by conference state read from ConfMgr. onCreateTip inflates the layout and caches its views in
 * the public fields, then calls refreshState, sizes the tip, anchors it and registers this
 * fragment as the click listener. refreshState must run only after those fields are bound, because
 * it dereferences them; it dismisses the tip whenever a required conference object is missing and
 * otherwise shows or hides each panel. onClick dispatches on view identity, and most branches
 * finish by dismissing the tip. The static helpers find the live instance through the fragment
 * tag, which is this class's full name.
 */
package app.meeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.annotate.AnnoDataMgr;
import com.zipow.annotate.ShareScreenAnnoToolbar;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.InMeetingSettingsActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.CustomizeInfo;
import com.zipow.videobox.confapp.InterpretationMgr;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.confapp.meeting.confhelper.BOComponent;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.UIMgr;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.view.MeetingReactionView;

import java.util.Objects;

import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.androidlib.widget.ZMTipLayer;

import app.ui.text.MeetingTextUtils;
import app.video.scene.CustomFeatureFlags;
import app.meeting.dialogs.RecordingDisclaimerDialog;
import app.meeting.dialogs.RecordStopDialog;
import app.chat.thread.HostLoginDialog;
import app.conf.call.ConfCallUtil;
import app.util.ui.TipFragment;
import lib.android.common.util.DisplayUtil;
import app.meeting.ui.feature.MeetingFeatureProvider;
import app.meeting.ui.share.ConfSharedState;
import app.meeting.ui.tip.bo.BOLeaveTypes;

public class MeetingMoreTip extends TipFragment
		implements View.OnClickListener, MeetingReactionView.a {
	public static final String TAG = MeetingMoreTip.class.getSimpleName();

	//record
	public View startRecordButton;
	/**
	 * Shown in place of startRecordButton while recording is in progress; refreshState sets it
	 * first, then updateRecordStatus can hide it again, so the later call decides.
	 */
	public View recordStatusLayout;
	public ImageView recordingImage;
	public ProgressBar startingRecordProgress;
	public TextView recordStatusText;
	/**
	 * Its icon and content description switch together between pause and resume, both in onClick
	 * and in updateRecordStatus.
	 */
	public ImageView pauseRecordButton;
	/**
	 * Tapping it opens a RecordStopDialog instead of stopping the recording directly.
	 */
	public ImageView stopRecordButton;

	//claim host or login as host
	public View claimHostButton;
	/**
	 * Only ever hidden in this class, so when it shows depends on the layout default and on
	 * nonHostActionPanel being visible.
	 */
	public View claimHostByHostkeyButton;
	/**
	 * refreshState only hides this button; its visibility otherwise comes from the layout.
	 */
	public View loginAsHostButton;

	//hand action
	public TextView handActionText;

	//annotation
	public View enableAnnotationButton;
	/**
	 * The enable and disable buttons form one pair and the show and hide annotator buttons
	 * another; refreshState makes exactly one of each pair visible.
	 */
	public View disableAnnotationButton;
	public View showAnnotatorButton;
	public View hideAnnotatorButton;

	public View disconnectAudioButton;

	/**
	 * Its label switches between the webinar and meeting wording; tapping it opens the in-meeting
	 * settings screen.
	 */
	public TextView meetingSettingsText;

	//panels
	public View nonHostActionPanel;
	/**
	 * Shown only to the original host who does not hold host rights in the current session; see
	 * the check near the end of refreshState.
	 */
	public View claimHostPanel;
	public View recordPanel;
	/**
	 * refreshState only ever makes this panel visible, for hosts and co-hosts, so for other users
	 * the layout default applies.
	 */
	public View meetingSettingsPanel;
	public View disconnectAudioPanel;
	public View handActionPanel;

	/**
	 * This fragment registers as its listener in onCreateTip and clears itself in onDestroyView.
	 */
	public MeetingReactionView meetingReactionView;

	public View meetingReactionPanel;

	// live transcript
	public View enableLiveTranscriptPanel;
	public View disableLiveTranscriptPanel;
	public View viewFullTranscriptPanel;

	public View languageInterpretationView;

	// show/hide my video
	public View hideMyVideoPanel;
	public TextView hideMyVideoText;

	// hide/show no video option
	public View hideNoVideoPanel;
	public TextView hideNoVideoText;

	// show/hide join & leave chime tip
	public View showJoinLeaveTipPanel;
	public TextView showJoinLeaveTipText;

	public View originalSoundPanel;
	public TextView originalSoundText;

	public View endAllBOPanel;
	public View endAllBOButton;

	public View unreadMessagePanel;
	public TextView unreadMessageText;

	/**
	 * Returns true only when a tip was found under the class-name tag and dismissed; a null
	 * manager or no match returns false.
	 */
	public static boolean dismissIfShown(@Nullable FragmentManager fm) {
		if (fm == null) {
			return false;
		}

		TipFragment f = (MeetingMoreTip) fm.findFragmentByTag(MeetingMoreTip.class.getName());
		if (f != null) {
			f.dismiss();
			return true;
		}
		return false;
	}

	/**
	 * Returns false only when the current user is a breakout moderator whose audio type equals 2.
	 * If either the user or the conference context is null, the check is skipped and true is
	 * returned.
	 */
	public static boolean canShowAudioOptions() {
		ConfMgr confMgr = ConfMgr.getInstance();
		CmmUser me = confMgr.getMyself();
		CmmConfContext context = confMgr.getConfContext();
		if (me != null && context != null) {
			ConfAppProtos.CmmAudioStatus audioStatus = me.getAudioStatusObj();
			if (me.isBOModerator() && audioStatus != null
					&& audioStatus.getAudiotype() == 2L) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Re-runs refreshState on the shown instance, if there is one, so callers can push state
	 * changes into an open tip.
	 */
	public static void refreshIfShown(@Nullable FragmentManager fm) {
		if (fm == null) {
			return;
		}

		MeetingMoreTip f = (MeetingMoreTip) fm.findFragmentByTag(MeetingMoreTip.class.getName());
		if (f != null) {
			f.refreshState();
		}
	}

	public static boolean isShown(@Nullable FragmentManager fm) {
		if (fm == null) {
			return false;
		}

		MeetingMoreTip f = (MeetingMoreTip) fm.findFragmentByTag(MeetingMoreTip.class.getName());
		return f != null;
	}

	/**
	 * Each guard below dismisses the tip instead of drawing it, so a lost connection or a missing
	 * user, audio status, context, status or audio manager closes the popup.
	 */
	public final void refreshState() {
		if (!ConfMgr.getInstance().isConfConnected()) {
			dismiss();
			return;
		}

		CmmUser myself = ConfMgr.getInstance().getMyself();
		if (myself == null) {
			dismiss();
			return;
		}

		ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
		if (audioStatus == null) {
			dismiss();
			return;
		}

		CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
		if (confContext == null) {
			dismiss();
			return;
		}

		CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
		if (confStatus == null) {
			dismiss();
			return;
		}

		AudioSessionMgr audioSessionMgr = ConfMgr.getInstance().getAudioObj();
		if (audioSessionMgr == null) {
			dismiss();
			return;
		}

		meetingReactionPanel.setVisibility(CustomFeatureFlags.INSTANCE.isMeetingReactionEnabled() ? View.VISIBLE : View.GONE);
		// Read once here so both role branches label the join/leave toggle from the same value;
		// the click handler flips this same policy.
		boolean isJoinLeaveHidden = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(236)
				.getResult();

		// Used further down to decide whether the claim-host panel is offered.
		boolean originalHost = confContext.getOrginalHost();
		BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
		// Nothing here hides this panel for users who are not host or co-host.
		if (myself.isHostCoHost()) {
			meetingSettingsPanel.setVisibility(View.VISIBLE);
		}

		int lblMeetingSettings = confContext.isWebinar() ?
				R.string.zm_title_setting_webniar_147675 : R.string.zm_title_setting_meeting;
		meetingSettingsText.setText(lblMeetingSettings);

		// Shown only outside view-only meetings, when the audio session type is 0 and the
		// changeable query succeeds and returns true. If the keep-original-input query then fails
		// or returns null, the panel is still shown; if it succeeds, a mandatory setting hides the
		// panel. Example: changeable true and mandatory false gives a visible panel.
		boolean showOriginalSoundPanel = false;
		if (!ConfMgr.getInstance().isViewOnlyMeeting()
				&& null != audioSessionMgr
				&& audioSessionMgr.getAudioSessionType() == 0) {
			ZMPolicyDataHelper.BooleanQueryResult isOriOptAvailable = audioSessionMgr.isOriginalSoundChangable();
			if (null != isOriOptAvailable && isOriOptAvailable.isSuccess() && isOriOptAvailable.getResult()) {
				ZMPolicyDataHelper.BooleanQueryResult isOrgSoundDisabled = audioSessionMgr.isMicKeepOriInputEnabled();
				if (null != isOrgSoundDisabled && isOrgSoundDisabled.isSuccess()) {
					showOriginalSoundPanel = !isOrgSoundDisabled.isMandatory();
				} else {
					showOriginalSoundPanel = true;
				}
			}
		}

		if (showOriginalSoundPanel) {
			originalSoundPanel.setVisibility(View.VISIBLE);
			// When original input is currently kept, the label offers to disable it; otherwise it
			// offers to enable it.
			originalSoundText.setText(MeetingTextUtils.isMicKeepOriginalInput() ? R.string.zm_lbl_disable_original_sound_145354 : R.string.zm_lbl_enable_original_sound_145354);
		} else {
			originalSoundPanel.setVisibility(View.GONE);
		}

		// May be null when the fragment is detached; the code below checks for this before using
		// it.
		ConfActivity activity = (ConfActivity) getActivity();
		// An audio type of 2 always hides the disconnect panel. For any other type it is hidden
		// when the activity-side disconnect-disabled check passes, or when the type is 1 and the
		// status reports dial-in.
		if (2L != audioStatus.getAudiotype()) {
			Objects.requireNonNull(MeetingFeatureProvider.getInstance());
			disconnectAudioPanel
					.setVisibility((activity != null && activity.t.isDisconnectAudioDisabled())
							|| (1L == audioStatus.getAudiotype() && confStatus
							.isDialIn()) ? View.GONE : View.VISIBLE);
		} else {
			disconnectAudioPanel.setVisibility(View.GONE);
		}

		// Branch for hosts, co-hosts and breakout moderators; all other users fall to the attendee
		// branch below.
		if (myself.isHostCoHost() || myself.isBOModerator()) {

			RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
			// Breakout moderators never see the record panel here. The start button and status
			// layout swap depending on whether recording is in progress, and the activity's result
			// is passed through as the isFullscreen argument.
			if (!myself.isBOModerator() && recordMgr != null && recordMgr.canStartCMR()) {
				boolean bInRecording = recordMgr.isRecordingInProgress();
				startRecordButton.setVisibility(bInRecording ? View.GONE
						: View.VISIBLE);
				recordStatusLayout.setVisibility(bInRecording ? View.VISIBLE
						: View.GONE);
				boolean canRecord = recordMgr.isRecordingInProgress();
				if (activity != null) {
					updateRecordStatus(canRecord, activity.k0());
				} else {
					updateRecordStatus(canRecord, false);
				}
			} else {
				recordPanel.setVisibility(View.GONE);
			}

			// Hosts and co-hosts get none of the three view toggles; a breakout moderator who is
			// not host or co-host gets the same toggles as an attendee.
			if (myself.isHostCoHost()) {

				hideNoVideoPanel.setVisibility(View.GONE);
				showJoinLeaveTipPanel.setVisibility(View.GONE);
				hideMyVideoPanel.setVisibility(View.GONE);
			} else {

				// A locked policy hides the no-video toggle whatever the current wall-view setting
				// is.
				if (ZMPolicyUIHelper.isLockedAutoHideNoVideoUsers()) {
					hideNoVideoPanel.setVisibility(View.GONE);
				} else {
					hideNoVideoPanel.setVisibility(View.VISIBLE);
					boolean hidenovideo = false;
					VideoSessionMgr mVideoSessionMgr = ConfMgr.getInstance().getVideoObj();
					if (mVideoSessionMgr != null) {
						hidenovideo = mVideoSessionMgr.hideNoVideoUserInWallView();
					}
					// The label offers the opposite of the current state: while no-video users are
					// hidden it offers to show them.
					int label = hidenovideo ? R.string.zm_lbl_meeting_show_no_video_101131
							: R.string.zm_lbl_meeting_hide_no_video_101131;
					hideNoVideoText.setText(label);
				}

				showJoinLeaveTipPanel.setVisibility(View.VISIBLE);
				int label = isJoinLeaveHidden ? R.string.zm_lbl_meeting_hide_join_leave_tip_117565
						: R.string.zm_lbl_meeting_show_join_leave_tip_117565;
				showJoinLeaveTipText.setText(label);

				hideMyVideoPanel.setVisibility(ConfCallUtil.isHideMyVideoSupported() ? View.VISIBLE : View.GONE);
				int labelId = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView() ? R.string.zm_lbl_meeting_hide_my_video_33098
						: R.string.zm_lbl_meeting_show_my_video_33098;
				hideMyVideoText.setText(labelId);
			}

			// Raising a hand and the claim-host actions are not offered on the host side.
			handActionPanel.setVisibility(View.GONE);
			nonHostActionPanel.setVisibility(View.GONE);
		} else {

			// Attendee branch: recording controls are never offered here.
			recordPanel.setVisibility(View.GONE);

			// View-only attendees lose all four toggles, and their labels are not refreshed.
			if (ConfMgr.getInstance().isViewOnlyMeeting()) {
				hideMyVideoPanel.setVisibility(View.GONE);
				handActionPanel.setVisibility(View.GONE);
				hideNoVideoPanel.setVisibility(View.GONE);
				showJoinLeaveTipPanel.setVisibility(View.GONE);
			}
			else {

				if (ZMPolicyUIHelper.isLockedAutoHideNoVideoUsers()) {
					hideNoVideoPanel.setVisibility(View.GONE);
				} else {
					hideNoVideoPanel.setVisibility(View.VISIBLE);
					boolean hidenovideo = false;
					VideoSessionMgr mVideoSessionMgr = ConfMgr.getInstance().getVideoObj();
					if (mVideoSessionMgr != null) {
						hidenovideo = mVideoSessionMgr.hideNoVideoUserInWallView();
					}
					int label = hidenovideo ? R.string.zm_lbl_meeting_show_no_video_101131
							: R.string.zm_lbl_meeting_hide_no_video_101131;
					hideNoVideoText.setText(label);
				}

				showJoinLeaveTipPanel.setVisibility(View.VISIBLE);
				int label = isJoinLeaveHidden ? R.string.zm_lbl_meeting_hide_join_leave_tip_117565
						: R.string.zm_lbl_meeting_show_join_leave_tip_117565;
				showJoinLeaveTipText.setText(label);

				// hide/show my video
				hideMyVideoPanel.setVisibility(ConfCallUtil.isHideMyVideoSupported() ? View.VISIBLE : View.GONE);
				int labelId = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView() ? R.string.zm_lbl_meeting_hide_my_video_33098
						: R.string.zm_lbl_meeting_show_my_video_33098;
				hideMyVideoText.setText(labelId);

				// The text and its accessibility description both follow the current raise-hand
				// state, offering lower when raised and raise when lowered.
				handActionPanel.setVisibility(View.VISIBLE);
				if (myself.getRaiseHandState()) {
					handActionText.setText(getString(R.string.zm_btn_lower_hand));
					handActionText.setContentDescription(getString(R.string.zm_description_msg_myself_lower_hand_17843));
				} else {
					handActionText.setText(getString(R.string.zm_btn_raise_hand));
					handActionText.setContentDescription(getString(R.string.zm_description_msg_myself_raise_hand_17843));
				}
			}

			// Being inside a breakout meeting counts as having a host, so the claim options below
			// appear only in the main session when no host is present.
			boolean hasHost = confStatus.hasHostinMeeting()
					|| (boMgr != null && boMgr.isInBOMeeting());

			if (!hasHost) {

				loginAsHostButton.setVisibility(View.GONE);

				// The preference defaults to false; in either case the login-as-host button stays
				// hidden.
				if (PreferenceUtil.readBooleanValue(
						"sdk_enable_claim_host_with_hostkey", false)) {

					nonHostActionPanel.setVisibility(View.VISIBLE);
				} else {
					claimHostByHostkeyButton.setVisibility(View.GONE);
					nonHostActionPanel.setVisibility(View.GONE);
				}

			} else {
				nonHostActionPanel.setVisibility(View.GONE);
			}
		}

		// Annotation controls need an active share: a status of 2 or 1 counts as sharing, and the
		// sender must support annotation.
		ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
		if (shareSessionMgr != null) {

			boolean isSharing = false;
			ShareSessionMgr shareSession = ConfMgr.getInstance()
					.getShareObj();
			if (shareSession != null) {
				int status = shareSession.getShareStatus();
				isSharing = (status == 2 || status == 1);
			}
			// When this condition fails, the four annotation buttons keep whatever visibility they
			// already had; onCreateTip is what hides them at the start.
			if (isSharing && shareSessionMgr.senderSupportAnnotation(0L)) {
				// Hosts and co-hosts who are not breakout moderators skip this block, so their
				// buttons stay as they were.
				if (!myself.isHostCoHost() || myself.isBOModerator()) {
					boolean isAttendeeAnnoDisabled = shareSessionMgr
							.isAttendeeAnnotationDisabledForMySharedContent();
					// Only the action opposite to the current state is shown, for example the
					// enable button while attendee annotation is disabled.
					enableAnnotationButton
							.setVisibility(isAttendeeAnnoDisabled ? View.VISIBLE
									: View.GONE);
					disableAnnotationButton
							.setVisibility(isAttendeeAnnoDisabled ? View.GONE
									: View.VISIBLE);

					boolean isShowAnnotatorName = shareSessionMgr
							.isShowAnnotatorName();
					showAnnotatorButton
							.setVisibility(isShowAnnotatorName ? View.GONE
									: View.VISIBLE);
					hideAnnotatorButton
							.setVisibility(isShowAnnotatorName ? View.VISIBLE
									: View.GONE);
				}

			}
		}

		// Example: an original host in the main session without host rights sees the panel; inside
		// a breakout room, the panel appears only when the user is not the breakout controller.
		boolean isInBO = boMgr != null && boMgr.isInBOMeeting();
		if (originalHost
				&& ((!isInBO && !myself.isHost()) || (isInBO && !boMgr.isBOController()))) {
			claimHostPanel.setVisibility(View.VISIBLE);
		} else {
			claimHostPanel.setVisibility(View.GONE);
		}

		// Shown only when interpretation is enabled and started, the user is not an interpreter,
		// and a language can be selected.
		InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
		languageInterpretationView
				.setVisibility(interpretationMgr != null && interpretationMgr.isInterpretationEnabled()
						&& interpretationMgr.isInterpretationStarted() && !interpretationMgr.isInterpreter()
						&& ConfCallUtil.canSelectInterpretationLanguage() ? View.VISIBLE : View.GONE);
		// All three transcript panels are reset first so each refresh starts from hidden and
		// re-shows only what applies now.
		enableLiveTranscriptPanel.setVisibility(View.GONE);
		disableLiveTranscriptPanel.setVisibility(View.GONE);
		viewFullTranscriptPanel.setVisibility(View.GONE);
		ZMLog.g(TAG, "confContext.isLiveTranscriptionFeatureOn() = " +
				confContext.isLiveTranscriptionFeatureOn());
		// no start live transcript option if in breakout room
		if (!isInBO && confContext.isLiveTranscriptionFeatureOn() && myself.isHost()) {
			if (confStatus.getLiveTranscriptionStatus() == 1) {
				disableLiveTranscriptPanel.setVisibility(View.VISIBLE);
			} else {
				enableLiveTranscriptPanel.setVisibility(View.VISIBLE);
			}
		}

		ZMLog.g(TAG, "confContext.isClosedCaptionOn() = " +
				confContext.isClosedCaptionOn());
		// show full transcript if live transcription or closed caption is on
		if ((confContext.isLiveTranscriptionFeatureOn()) || confContext.isClosedCaptionOn()) {
			viewFullTranscriptPanel.setVisibility(View.VISIBLE);
		}

		// Example: with 3 unread messages the formatted unread label receives 3; with 0 the plain
		// chat label is shown.
		if ((confContext.isWebinar() && ConfMgr.getInstance().isViewOnlyMeeting()) || confContext.isChatOff()) {
			unreadMessagePanel.setVisibility(View.GONE);
		}
		else {
			unreadMessagePanel.setVisibility(View.VISIBLE);
			int unreadMessageCount = ConfMgr.getInstance().getUnreadCount();
			if(unreadMessageCount==0) {
				unreadMessageText.setText(getString(R.string.zm_btn_chat_109011));
			}
			else {
				unreadMessageText.setText(String.format(getString(R.string.zm_lbl_unread_message_147675), unreadMessageCount));
			}
		}

		// The condition reduces to being the breakout controller and either being in a breakout
		// meeting or having a control status of 2.
		if (endAllBOPanel != null) {
			// only the breakout controller sees the end-all option
			endAllBOPanel.setVisibility((BOUtil.isInBOMeeting() || (BOUtil.isInBOController() && BOUtil.getBOControlStatus() == 2))
					&& BOUtil.isInBOController() ?
					View.VISIBLE : View.GONE);
		}

		// Re-layout is skipped when the tip or its parent layer is not available yet; otherwise
		// the parent layer is asked to resize for the changed panels.
		LinearLayout layout = getTip();
		if (layout == null) {
			return;
		}
		ZMTipLayer tipLayer = (ZMTipLayer) layout.getParent();
		if (tipLayer == null) {
			return;
		}

		// Update the tip's layout
		tipLayer.requestLayout();
	}

	/**
	 * Steps run in order: bind views, refresh state, measure and cap the width, anchor, then wire
	 * listeners. Inflating with a null parent leaves the root without layout params until the
	 * width cap below sets some.
	 */
	@Override
	public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.zm_more_tip, null);

		startRecordButton = root.findViewById(R.id.btnStartRecord);
		recordStatusLayout = root.findViewById(R.id.llRecordStatus);
		recordingImage = (ImageView) root.findViewById(R.id.imgRecording);
		startingRecordProgress = (ProgressBar) root
				.findViewById(R.id.progressStartingRecord);
		recordStatusText = (TextView) root.findViewById(R.id.txtRecordStatus);
		pauseRecordButton = (ImageView) root.findViewById(R.id.btn_pause_record);
		stopRecordButton = (ImageView) root.findViewById(R.id.btn_stop_record);
		handActionText = (TextView) root.findViewById(R.id.txtHandAction);

		//Annotation
		enableAnnotationButton = root.findViewById(R.id.btnEnableAnnotation);
		disableAnnotationButton = root
				.findViewById(R.id.btnDisableAnnotation);
		showAnnotatorButton = root.findViewById(R.id.btnShowAnnotator);
		hideAnnotatorButton = root.findViewById(R.id.btnHideAnnotator);

		nonHostActionPanel = root.findViewById(R.id.panelNonHostAction);
		loginAsHostButton = root.findViewById(R.id.btnLoginAsHost);
		claimHostByHostkeyButton = root.findViewById(R.id.btnClaimHostByHostkey);
		claimHostPanel = root.findViewById(R.id.panelClaimHost);

		// live transcript
		enableLiveTranscriptPanel = root.findViewById(R.id.panelEnableLiveTranscript);
		disableLiveTranscriptPanel = root.findViewById(R.id.panelDisableLiveTranscript);
		viewFullTranscriptPanel = root.findViewById(R.id.panelViewFullTranscript);

		meetingReactionPanel = root.findViewById(R.id.panelMeetingReaction);
		claimHostButton = root.findViewById(R.id.btnClaimHost);
		handActionPanel = root.findViewById(R.id.panelHandAction);
		meetingSettingsText = (TextView) root.findViewById(R.id.txtMeetingSettings);
		disconnectAudioButton = root.findViewById(R.id.btnDisconnectAudio);
		disconnectAudioPanel = root.findViewById(R.id.panelDisconnectAudio);
		endAllBOButton = root.findViewById(R.id.btnEndAllBO);
		endAllBOPanel = root.findViewById(R.id.panelEndAllBO);
		recordPanel = root.findViewById(R.id.panelRecord);
		languageInterpretationView = root
				.findViewById(R.id.languageInterpretation);
		meetingSettingsPanel = root.findViewById(R.id.panelMeetingSettings);
		meetingReactionView = (MeetingReactionView) root.findViewById(R.id.viewMeetingReaction);

		// show/hide my video
		hideMyVideoPanel = root.findViewById(R.id.panelHideMyVideoAction);
		hideMyVideoText = (TextView) root.findViewById(R.id.txtHideMyVideoAction);

		// hide/show no video button
		hideNoVideoPanel = root.findViewById(R.id.panelHideNoVideoAction);
		hideNoVideoText = (TextView) root.findViewById(R.id.txtHideNoVideoAction);

		// show join & leave tip button
		showJoinLeaveTipPanel = root.findViewById(R.id.panelShowJoinLeaveTip);
		showJoinLeaveTipText = (TextView) root.findViewById(R.id.txtShowJoinLeaveTip);

		originalSoundPanel = root.findViewById(R.id.panelOriginalSound);
		originalSoundText = (TextView) root.findViewById(R.id.txtOriginalSound);

		unreadMessagePanel = root.findViewById(R.id.panelUnreadMessage);
		unreadMessageText = (TextView) root.findViewById(R.id.txtUnreadMessage);

		// Runs before measuring so the measured width only includes the panels that are visible;
		// it may also dismiss the tip if the conference is not connected.
		refreshState();

		// Both dimensions are measured AT_MOST the display size to get the content's natural
		// width.
		int hSize = DisplayUtil.getDisplayWidth(context);
		int vSize = DisplayUtil.getDisplayHeight(context);
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(hSize,
				View.MeasureSpec.AT_MOST);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(vSize,
				View.MeasureSpec.AT_MOST);
		root.measure(widthMeasureSpec, heightMeasureSpec);
		int newWidth = root.getMeasuredWidth();

		// Example: on a display 1080 wide the cap is 945, so a measured width of 1000 is replaced
		// by a fixed 945 with wrapped height.
		if (newWidth > hSize * 7 / 8) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(hSize * 7 / 8,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			root.setLayoutParams(lp);
		}

		// The fragment must be created with an arguments bundle; a null bundle would throw on
		// getInt below.
		Bundle args = getArguments();
		ZMTip tip = new ZMTip(context);
		tip.addView(root);
		int anchorId = args.getInt("anchorId", 0);
		// A positive anchor id attaches the tip to that view in the activity, with side value 1 in
		// large mode and 3 otherwise; a missing view leaves the tip unanchored.
		if (anchorId > 0) {
			FragmentActivity activity = getActivity();
			View anchor = activity.findViewById(anchorId);
			if (anchor != null) {
				int preferredSide = UIMgr.isLargeMode(getActivity()) ? 1 : 3;
				if (tip.a_4 != anchor) {
					tip.a_4 = anchor;
					tip.y = preferredSide;
					tip.f();
				}
			}
		}

		// All clickable views route to onClick, which tells them apart by identity.
		loginAsHostButton.setOnClickListener(this);
		claimHostByHostkeyButton.setOnClickListener(this);
		claimHostButton.setOnClickListener(this);
		startRecordButton.setOnClickListener(this);
		pauseRecordButton.setOnClickListener(this);
		stopRecordButton.setOnClickListener(this);
		handActionText.setOnClickListener(this);
		enableAnnotationButton.setOnClickListener(this);
		disableAnnotationButton.setOnClickListener(this);
		showAnnotatorButton.setOnClickListener(this);
		hideAnnotatorButton.setOnClickListener(this);
		meetingSettingsText.setOnClickListener(this);
		disconnectAudioButton.setOnClickListener(this);
		meetingReactionView.setListener(this);
		hideMyVideoText.setOnClickListener(this);
		hideNoVideoText.setOnClickListener(this);
		showJoinLeaveTipText.setOnClickListener(this);
		languageInterpretationView.setOnClickListener(this);
		enableLiveTranscriptPanel.setOnClickListener(this);
		disableLiveTranscriptPanel.setOnClickListener(this);
		viewFullTranscriptPanel.setOnClickListener(this);
		originalSoundPanel.setOnClickListener(this);
		unreadMessagePanel.setOnClickListener(this);
		endAllBOButton.setOnClickListener(this);

		// Runs after refreshState, so the annotation buttons always start hidden, and only a later
		// refresh such as the one in onResume can show them.
		enableAnnotationButton.setVisibility(View.GONE);
		disableAnnotationButton.setVisibility(View.GONE);
		showAnnotatorButton.setVisibility(View.GONE);
		hideAnnotatorButton.setVisibility(View.GONE);

		Objects.requireNonNull(MeetingFeatureProvider.getInstance());
		return tip;
	}

	/**
	 * Branches that return early skip the final dismiss. The pause branch always returns, so the
	 * tip stays open showing its updated icon, and a view that matches no branch is ignored.
	 */
	@Override
	public void onClick(View view) {

		FragmentActivity activity;
		if (view == startRecordButton) {

				// When a start-recording disclaimer is required, a dialog carrying it is shown
				// instead of starting, and shouldShow prevents a second copy. If the disclaimer
				// info is null, nothing starts.
				activity = (ZMActivity) getActivity();

				CmmConfContext context = ConfMgr.getInstance().getConfContext();
				if(activity != null && context != null &&
						context.needPromptStartRecordingDisclaimer()){
					CustomizeInfo startRecordingDiscalimer =
							context.getStartRecordingDisclaimer();

					if(startRecordingDiscalimer != null) {
						startRecordingDiscalimer.setType(3);
						Bundle args = new Bundle();
						args.putSerializable("Listener",
								startRecordingDiscalimer);

						FragmentManager fm = activity.getSupportFragmentManager();
						if (ZMDialogFragment.shouldShow(fm, RecordingDisclaimerDialog.class.getName(), null)) {
							RecordingDisclaimerDialog dlg = new RecordingDisclaimerDialog();
							dlg.setArguments(args);
							dlg.showNow(fm, RecordingDisclaimerDialog.class.getName());
						}
					}
				}else {
					ConfCallUtil.startCmr();
				}
		} else if (view == stopRecordButton) {

			activity = (ZMActivity) getActivity();
			if (activity == null) {
				return;
			}
			RecordStopDialog dialog = new RecordStopDialog();
			dialog.show(activity.getSupportFragmentManager(),
					RecordStopDialog.class.getName());
		} else if (view == pauseRecordButton) {
			// The icon flips only when the resume or pause call reports success; a failed pause
			// leaves the icon unchanged.
			RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
			if (recordMgr != null) {
				if (recordMgr.isCMRPaused()) {
					if (ConfCallUtil.resumeCmr()) {
						pauseRecordButton
								.setImageResource(R.drawable.zm_btn_record_pause);
						pauseRecordButton
								.setContentDescription(getString(R.string.zm_record_btn_pause));
					}

				} else {
					activity = (ZMActivity) getActivity();
					if (activity == null) {
						return;
					}
					if (ConfCallUtil.pauseCmr()) {
						pauseRecordButton
								.setImageResource(R.drawable.zm_btn_record_resume);
						pauseRecordButton
								.setContentDescription(getString(R.string.zm_record_btn_resume));
					} else {
						return;
					}
				}
			}
			return;
		} else if (view == meetingSettingsText) {
			// REORDER_TO_FRONT brings an existing settings activity forward instead of stacking a
			// new one, and it slides in from the right.
			Activity settingsActivity = (ConfActivity) getActivity();
			if (settingsActivity != null) {
				Intent intent = new Intent(settingsActivity, InMeetingSettingsActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				settingsActivity.startActivity(intent);
				settingsActivity.overridePendingTransition(R.anim.zm_slide_in_right,
						R.anim.zm_slide_out_left);
			}
		} else if (view == disconnectAudioButton) {
			ConfCallUtil.disconnectAudio();
		} else if (view == handActionText) {
			ConfCallUtil.toggleRaiseHand((ZMActivity) getActivity(), handActionText);
		} else if (view == enableAnnotationButton) {
			// The enable button passes false, meaning attendee annotation is no longer disabled.
			applyAttendeeAnnotation(false);
		} else if (view == disableAnnotationButton) {
			applyAttendeeAnnotation(true);
		} else if (view == showAnnotatorButton) {
			ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
			if (shareSessionMgr != null) {
				shareSessionMgr.EnableShowAnnotatorName(true);
			}
		} else if (view == hideAnnotatorButton) {
			ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
			if (shareSessionMgr != null) {
				shareSessionMgr.EnableShowAnnotatorName(false);
			}
		} else if (view == loginAsHostButton) {

			// If a host has joined since the last refresh, the tip refreshes and then dismisses at
			// the end of onClick instead of opening the login dialog.
			CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
			if (confStatus != null
					&& confStatus.hasHostinMeeting()) {
				refreshState();
			} else {
				activity = (ZMActivity) getActivity();
				if (activity != null) {
					if (ConfMgr.getInstance().isConfConnected() && ConfMgr.getInstance().getConfContext() != null) {
						HostLoginDialog dialog = new HostLoginDialog();
						dialog.setArguments(new Bundle());
						dialog.show(activity.getSupportFragmentManager(), HostLoginDialog.class.getName());
					}
				}
			}
		} else if (view == claimHostByHostkeyButton) {

			// Same host check as the login button: a host present means refresh and dismiss
			// instead of claiming.
			CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
			if (confStatus != null
					&& confStatus.hasHostinMeeting()) {
				refreshState();
			} else {
				ConfActivity confActivity = (ConfActivity) getActivity();
				if (confActivity != null) {
					confActivity.N();
				}
			}
		} else if (view == claimHostButton) {

			CmmUser myself = ConfMgr.getInstance().getMyself();
			if (myself != null) {
				// Sends user command 31 for the current user's node id; a null user does nothing.
				ConfMgr.getInstance().handleUserCmd(31, myself.getNodeId());
			}
		} else if (view == hideMyVideoText) {
			// Inverts the current gallery setting, relabels first, then sends inner event 0 with 1
			// to show or 0 to hide.
			boolean showVideo = !ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
			int label = showVideo ? R.string.zm_lbl_meeting_hide_my_video_33098
					: R.string.zm_lbl_meeting_show_my_video_33098;
			hideMyVideoText.setText(label);
			ConfUI.getInstance().handleConfInnerEvent(
					0, showVideo ? 1 : 0);
		} else if (view == languageInterpretationView) {
			// The tip is dismissed before the next screen opens, and the return skips the second
			// dismiss at the end.
			dismiss();
			ConfReturnHelper.show((ZMActivity) getActivity());
			return;
		} else if (view == enableLiveTranscriptPanel) {
			dismiss();
			// Conference commands 144 and 145 belong to the enable and disable transcript panels
			// respectively.
			ConfMgr.getInstance().handleConfCmd(144);
			return;
		} else if (view == disableLiveTranscriptPanel) {
			dismiss();
			ConfMgr.getInstance().handleConfCmd(145);
			return;
		} else if (view == viewFullTranscriptPanel) {
			// Dismisses first; if the fragment is no longer attached to an activity, nothing is
			// opened.
			dismiss();

			ZMActivity zmActivity = (ZMActivity) getActivity();
			if (zmActivity == null) {
				return;
			}

			Bundle bundle = new Bundle();
			SimpleActivity.M(
					zmActivity,
					FullTranscriptFragment.class.getName(),
					bundle,
					0,
					false,
					true);
			return;
		}
		else if (view == hideNoVideoText) {

			// Inverts the current wall-view setting, relabels, then sends inner event 1 with the
			// new value; a null video manager changes nothing and only dismisses.
			VideoSessionMgr mVideoSessionMgr = ConfMgr.getInstance().getVideoObj();
			if (mVideoSessionMgr != null) {
				boolean hidden = !mVideoSessionMgr.hideNoVideoUserInWallView();
				int label = hidden ? R.string.zm_lbl_meeting_show_no_video_101131
						: R.string.zm_lbl_meeting_hide_no_video_101131;
				hideNoVideoText.setText(label);
				ConfUI.getInstance().handleConfInnerEvent(
						1, hidden ? 1 : 0);
			}
		} else if (view == showJoinLeaveTipText) {
			// Stores the inverted policy value and labels from that new value.
			boolean isJoinLeaveHidden = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(236)
					.getResult();
			ZMPolicyDataHelper.getInstance().setBooleanValue(236, !isJoinLeaveHidden);

			int label = !isJoinLeaveHidden ? R.string.zm_lbl_meeting_hide_join_leave_tip_117565
					: R.string.zm_lbl_meeting_show_join_leave_tip_117565;
			showJoinLeaveTipText.setText(label);
		} else if (view == unreadMessagePanel) {
			// Chat opens with id 0L before dismissing, while the activity is still reachable
			// through getActivity.
			ConfCallUtil.openPrivateChat((ZMActivity) getActivity(), 0L);
			dismiss();
			return;
		} else if (view == originalSoundPanel) {
			// The label is not updated here because the tip is dismissed; the next refreshState
			// relabels it from the stored state.
			AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
			if (null != audioMgr) {
				audioMgr.setEnableMicKeepOriInput(!MeetingTextUtils.isMicKeepOriginalInput());
			}
		} else if (view == endAllBOButton) {
			// The instanceof check also covers a detached fragment, where getActivity returns
			// null.
			FragmentActivity fragmentActivity = getActivity();
			if (fragmentActivity instanceof ConfActivity) {
				BOComponent mBOComponent = ((ConfActivity) fragmentActivity).getmBOComponent();
				if (mBOComponent != null) {
					mBOComponent.selectBOLeaveType(BOLeaveTypes.BO_TYPE_END_ALL_BO);
				}
			}
		} else {
			return;
		}

		// Shared exit for the branches that do not return early.
		dismiss();
	}

	/**
	 * Sends the setting to the share session and mirrors it in the annotation data manager. When
	 * annotation is re-enabled while the user is annotating, the annotation toolbar is shown
	 * again; nothing happens without a share session.
	 */
	public final void applyAttendeeAnnotation(boolean isAttendeeAnnoDisabled) {
		ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
		if (shareSessionMgr != null) {
			shareSessionMgr
					.DisableAttendeeAnnotationForMySharedContent(isAttendeeAnnoDisabled);
			AnnoDataMgr.getInstance().setAttendeeAnnotateDisable(isAttendeeAnnoDisabled);

			if (!isAttendeeAnnoDisabled) {
				ConfSharedState confSharedState = ConfSharedState.getInstance();
				if (confSharedState.isAnnotating) {
					ShareScreenAnnoToolbar annoToolbar = confSharedState.annoToolbar;
					if (annoToolbar != null) {
						annoToolbar.setAnnoToolbarVisible(true);
					}
				}
			}
		}
	}

	/**
	 * A false canRecord hides the status layout. Otherwise the hide-status check overrides
	 * everything, then the connecting, paused and recording states pick the text, icon and
	 * controls, and fullscreen hides the layout.
	 */
	public final void updateRecordStatus(boolean canRecord, boolean isFullscreen) {
		RecordMgr recordMgr = ConfMgr.getInstance().getRecordMgr();
		if (recordMgr == null) {
			return;
		}
		CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
		if (confStatus == null) {
			return;
		}

		if (ConfCallUtil.shouldHideRecordStatus()) {
			recordStatusLayout.setVisibility(View.GONE);
			return;
		}

		if (canRecord) {
			recordStatusLayout.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
			// While connecting, the pause and stop buttons become INVISIBLE rather than GONE, so
			// the row keeps its size while the progress spinner shows.
			if (confStatus.isCMRInConnecting()) {
				recordingImage.setVisibility(View.GONE);
				pauseRecordButton.setVisibility(View.INVISIBLE);
				stopRecordButton.setVisibility(View.INVISIBLE);
				startingRecordProgress.setVisibility(View.VISIBLE);
				recordStatusText.setText(R.string.zm_record_status_preparing);
			} else {
				if (recordMgr.isCMRPaused()) {
					recordingImage.setVisibility(View.GONE);
					recordStatusText.setText(R.string.zm_record_status_paused);
				} else {
					recordingImage.setVisibility(View.VISIBLE);
					recordStatusText.setText(R.string.zm_record_status_recording);
				}

				CmmConfContext context = ConfMgr.getInstance().getConfContext();
				// When automatic recording forbids a manual stop, the controls are hidden only
				// while recording runs; once paused they reappear so recording can be resumed.
				if (context != null
						&& context.isAutoCMRForbidManualStop()
						&& !recordMgr.isCMRPaused()) {
					pauseRecordButton.setVisibility(View.INVISIBLE);
					stopRecordButton.setVisibility(View.INVISIBLE);
				} else {
					pauseRecordButton.setVisibility(View.VISIBLE);
					stopRecordButton.setVisibility(View.VISIBLE);
					pauseRecordButton
							.setImageResource(recordMgr.isCMRPaused() ? R.drawable.zm_btn_record_resume
									: R.drawable.zm_btn_record_pause);
					pauseRecordButton
							.setContentDescription(getString(recordMgr.isCMRPaused() ? R.string.zm_record_btn_resume
									: R.string.zm_record_btn_pause));
				}

				startingRecordProgress.setVisibility(View.GONE);
			}
		} else {
			recordStatusLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Clears the listener so the reaction view stops calling into this fragment once its view
		// is torn down.
		if (meetingReactionView != null) {
			meetingReactionView.setListener(null);
		}

		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshState();
	}
}
