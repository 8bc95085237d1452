/*
 * Static helpers for a running conference. They read ConfMgr and its context, status, current user
 * and the audio, video, share, record and poll managers to answer permission and state questions.
 * They also drive actions such as call-outs, raising hands, leaving or ending, recording,
 * loudspeaker routing, watermark bitmaps and the meeting title view. The class keeps no state of
 * its own; shared state lives in those singletons, in stored preferences, and in two
 * ConfDataHelper flags that startCallOut sets and autoCallMyPhone checks. Small checks are
 * combined into larger ones: isAudioConnected falls back on isVoipEnabled, isCallMeEnabled2 and
 * isDialInEnabled2, and toggleRaiseHand shows a dialog when tryRaiseHand refuses. Missing context,
 * user or manager objects give fixed fallbacks such as false, an empty string, null or audio type
 * 2, but the VoIP, call-me and dial-in checks answer true when there is no conference context.
 */
package app.conf.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.conf.events.AppContextHolder;
import app.core.base.conf.ConfLogHelper;
import app.meeting.dialogs.CallOutDialog;
import app.meeting.dialogs.ConfActionDialogs;
import app.meeting.dialogs.HeadsetDialog;
import app.core.base.poll.PollingDoc;
import app.core.base.track.ConfEventTrack;
import app.meeting.ui.ConfToastHelper;
import app.meeting.ui.MeetingInfoFragment;
import app.meeting.ui.UserStatus;
import app.video.scene.LargeVideoScene;
import app.video.scene.VideoSceneController;
import app.video.scene.VideoSceneSettings;
import app.chat.thread.CallMeCountryStore;
import app.chat.thread.CallMeFragment;
import app.core.base.view.ErrorDialogFragment;
import app.chat.thread.PrivateChatHelper;
import app.chat.thread.QaFragment;
import app.chat.thread.ViewOnlyQaFragment;
import app.ui.text.MeetingTextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.R;
import com.zipow.cmmlib.ZoomAppPropData;
import com.zipow.videobox.ConfActivity;
import com.zipow.videobox.ConfActivityNormal;
import com.zipow.videobox.IPTService;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.confapp.AudioSessionMgr;
import com.zipow.videobox.confapp.CmmConfContext;
import com.zipow.videobox.confapp.CmmConfStatus;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.CmmUserList;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.ConfUI;
import com.zipow.videobox.confapp.InterpretationMgr;
import com.zipow.videobox.confapp.RecordMgr;
import com.zipow.videobox.confapp.ShareSessionMgr;
import com.zipow.videobox.confapp.VideoSessionMgr;
import com.zipow.videobox.confapp.ZoomRaiseHandInWebinar;
import com.zipow.videobox.confapp.bo.BOMgr;
import com.zipow.videobox.confapp.bo.BOUtil;
import com.zipow.videobox.confapp.component.ZMConfEnumViewMode;
import com.zipow.videobox.confapp.meeting.ConfParams;
import com.zipow.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.zipow.videobox.confapp.param.ZMConfIntentParam;
import com.zipow.videobox.confapp.poll.PollingMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.ptapp.MeetingInfoProtos;
import com.zipow.videobox.ptapp.MonitorLogService;
import com.zipow.videobox.util.ActivityStartHelper;
import com.zipow.videobox.util.IPCHelper;
import com.zipow.videobox.util.MeetingInvitationUtil;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.util.UIMgr;
import com.zipow.videobox.util.ZMConfUtil;
import com.zipow.videobox.util.ZMPolicyDataHelper;
import com.zipow.videobox.view.video.AbsVideoScene;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import platform.OsUtil;

import app.util.common.ClipUtil;
import lib.android.common.util.DisplayUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.CommonUtil;

import org.webrtc.voiceengine.VoiceEnginContext;
import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.HeadsetUtil;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

/**
 * Holds no fields besides TAG. The helpers read ConfMgr and the other singletons at call time, so
 * nothing is cached between calls and each answer reflects the conference as it is at that moment.
 */
public class ConfCallUtil {

  /**
   * Log tag. Audio-related checks log under this tag with "Audio" appended, so both tags must be
   * watched to follow a whole audio decision.
   */
  public static final String TAG = "c.o.b.z4.c.c";

  /**
   * Starts a call-out to phoneNumber and, on success, shows CallOutDialog with the number stored
   * under args_phone_number. Does nothing at all when there is no conference status object.
   */
  public static void startCallOut(@NonNull ZMActivity zMActivity, @NonNull String phoneNumber) {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfStatus status = confMgr.getConfStatusObj();
    if (status != null) {
      ConfDataHelper confDataHelper = ConfMgr.getInstance().getConfDataHelper();
      // Both flags are set before the attempt. autoCallMyPhone returns false at once while the
      // first flag is set, so a call-out started here also stops any later automatic call.
      confDataHelper.setmIsAutoCalledOrCanceledCall(true);
      confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(true);
      if (status.startCallOut(phoneNumber)) {
        Bundle args = new Bundle();
        args.putString("args_phone_number", phoneNumber);
        CallOutDialog dlg = new CallOutDialog();
        dlg.setArguments(args);
        dlg.show(zMActivity.getSupportFragmentManager(), CallOutDialog.class.getName());
      } else {
        // When startCallOut refuses, both flags are cleared again, which leaves autoCallMyPhone
        // free to try later.
        confDataHelper.setmIsAutoCalledOrCanceledCall(false);
        confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(false);
      }
    }
  }

  /**
   * Maps three context flags to a type code, checking audio-only before share-only. Audio-only
   * call gives 0 and audio-only non-call gives 3. Share-only call gives 2 and share-only non-call
   * gives 4. Any other call gives 1, and anything else gives 3. A meeting flagged both audio-only
   * and share-only, with isCall true, therefore yields 0.
   */
  public static int getZoomConfType(@NonNull CmmConfContext parms) {
    boolean isAudioOnlyMeeting = parms.isAudioOnlyMeeting();
    boolean isShareOnlyMeeting = parms.isShareOnlyMeeting();
    boolean isCall = parms.isCall();
    ZMLog.g(TAG, "getZoomConfType, isAudioOnlyMeeting=%b, isShareOnlyMeeting=%b, isCall=%b", Boolean.valueOf(isAudioOnlyMeeting), Boolean.valueOf(isShareOnlyMeeting), Boolean.valueOf(isCall));
    if (isAudioOnlyMeeting) {
      if (isCall) {
        return 0;
      }
      return 3;
    } else if (isShareOnlyMeeting) {
      if (isCall) {
        return 2;
      }
      return 4;
    } else if (isCall) {
      return 1;
    } else {
      return 3;
    }
  }

  /**
   * Returns false when there is no current user or when the telephony check below refuses the
   * raise; toggleRaiseHand then shows ConfActionDialogs instead. Otherwise it sends user command
   * 36 for my node and returns true, whether or not the command was accepted.
   */
  public static boolean tryRaiseHand(@NonNull ZMActivity zMActivity, @Nullable View view) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    boolean z = false;
    // Without telephony, raising the hand is refused while my audio is off and call-in users are present
    PackageManager packageManager = zMActivity.getPackageManager();
    if (packageManager == null || !packageManager.hasSystemFeature("android.hardware.telephony")) {
      CmmUser myself2 = ConfMgr.getInstance().getMyself();
      if (myself2 != null) {
        ConfAppProtos.CmmAudioStatus audioStatusObj = myself2.getAudioStatusObj();
        if (audioStatusObj != null) {
          CmmConfContext confParmas = ConfMgr.getInstance().getConfContext();
          if (confParmas != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confParmas.getMeetingItem();
            if (meetingItem != null) {
              // z2 holds only when my audio type is 2 and the meeting item reports self telephony
              // off. Any missing object along this chain leaves z false, so the hand is raised.
              boolean z2 = audioStatusObj.getAudiotype() == 2 && !meetingItem.getIsSelfTelephonyOn();
              if (z2) {
                int pureCallinUserCount = ConfMgr.getInstance().getPureCallinUserCount();
                // In a webinar with no pure call-in users, view-only telephony users are counted
                // instead. For example, 0 call-in users plus 3 view-only telephony users gives 3,
                // which blocks the raise.
                if (pureCallinUserCount == 0 && isWebinar()) {
                  pureCallinUserCount = pureCallinUserCount + ConfMgr.getInstance().getViewOnlyTelephonyUserCount();
                }
                z = pureCallinUserCount > 0;
              }
            }
          }
        }
      }
    }
    if (z) {
      return false;
    }
    // The accessibility announcement is made only when the command succeeded, a view was passed
    // and accessibility is enabled.
    if (ConfMgr.getInstance().handleUserCmd(36, myself.getNodeId()) && view != null && CommonUtil.isAccessibilityEnabled(zMActivity)) {
      CommonUtil.announceInterrupting(view, R.string.zm_description_msg_myself_already_raise_hand_17843);
    }
    return true;
  }

  /**
   * When the HeadsetUtil.c().f() check passes and a fragment manager exists, the route is chosen
   * in HeadsetDialog; otherwise updateAudioRoute adjusts it directly.
   */
  public static void showAudioChoice(@NonNull ZMActivity activity) {
    if (HeadsetUtil.c().f()) {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      if (fragmentManager != null) {
        new HeadsetDialog().show(fragmentManager, HeadsetDialog.class.getName());
      }
    } else {
      updateAudioRoute(activity);
    }
  }

  /**
   * Changes the loudspeaker preference through setLoudSpeaker only when three things hold. Default
   * playback must be in handset mode. The device must have telephony or one of the flags read into
   * isHeadsetOn must be set. Either the call must be off hook or my audio type must be 0;
   * getAudioTypeOrDefault returns 2 when no status can be read, which skips the change. Without an
   * audio manager nothing happens.
   */
  public static void updateAudioRoute(@NonNull Context contex) {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      return;
    }
    int selectedPlayerStreamType = VoiceEnginContext.getSelectedPlayerStreamType();
    boolean isDefaultPlayBackHandsetMode = false;
    // Stream type 0 counts as handset mode directly. A negative type counts only while ConfUI
    // reports the call off hook, and any positive type leaves the flag false.
    if (selectedPlayerStreamType == 0) {
      isDefaultPlayBackHandsetMode = true;
    } else if (selectedPlayerStreamType < 0 && ConfUI.getInstance().isCallOffHook()) {
      isDefaultPlayBackHandsetMode = true;
    }
    boolean featureTelephonySupported = VoiceEngineCompat.isFeatureTelephonySupported(contex);
    boolean isHeadsetOn = HeadsetUtil.c().c || HeadsetUtil.c().d;
    if (isDefaultPlayBackHandsetMode && (featureTelephonySupported || isHeadsetOn)) {
      if (ConfUI.getInstance().isCallOffHook() || getAudioTypeOrDefault() == 0) {
        // Turns the loudspeaker on when it is currently off, or when HeadsetUtil.c().e holds and
        // Bluetooth SCO is supported. In every other case a loudspeaker that is already on is
        // turned off.
        if (!audioMgr.getLoudSpeakerStatus() || (HeadsetUtil.c().e && VoiceEngineCompat.isBluetoothScoSupported())) {
          setLoudSpeaker(true);
        } else {
          setLoudSpeaker(false);
        }
      }
    }
  }

  /**
   * Decides whether to dial the stored call-me number automatically and returns true once
   * startCallOut has been invoked, whatever the call-out itself does. It returns false when a call
   * was already auto-started or cancelled, when joining without audio, when no login, number, user
   * or audio status is available, or when any meeting-item gate below fails.
   */
  public static boolean autoCallMyPhone(@NonNull ZMActivity zMActivity) {
    ConfDataHelper dataHelper = ConfMgr.getInstance().getConfDataHelper();
    if (dataHelper.ismIsAutoCalledOrCanceledCall()) {
      return false;
    }
    boolean b = false;
    if (ConfMgr.getInstance().isJoinWithOutAudio()) {
      ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone isJoinWithOutAudio=%b", Boolean.valueOf(ConfMgr.getInstance().isJoinWithOutAudio()));
    } else {
      CmmConfContext params = ConfMgr.getInstance().getConfContext();
      if (params == null) {
        // nothing to check without a conference context
      } else if (!params.isPTLogin()) {
        ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone no login");
      } else if (params.getLaunchReason() != 1 || !params.isCall() || params.isShareOnlyMeeting()) {
        MeetingInfoProtos.MeetingInfoProto meetingItem = params.getMeetingItem();
        if (params.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone CONF_PARAM_NO_DIAL_OUT is true");
        } else if (meetingItem == null) {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone meetingItem is null");
        } else if (meetingItem.getTelephonyOff()) {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone meetingItem Telephony is Off");
        } else if (meetingItem.getSupportCallOutType() == 0) {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone not support call out");
        } else if (meetingItem.getCalloutCountryCodesCount() == 0) {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone call out country number is 0");
        } else {
          ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone isViewOnlyMeeting=%b inSilentMode=%b", Boolean.valueOf(ConfMgr.getInstance().isViewOnlyMeeting()), Boolean.valueOf(params.inSilentMode()));
          // The last gate: auto-calling happens only outside view-only meetings and outside silent
          // mode.
          b = !ConfMgr.getInstance().isViewOnlyMeeting() && !params.inSilentMode();
        }
      } else {
        ZMLog.g(TAG, "checkIfNeedAutoCallMyPhone launchReason=%d isCall=%b isShareOnlyMeeting=%b", Integer.valueOf(params.getLaunchReason()), Boolean.valueOf(params.isCall()), Boolean.valueOf(params.isShareOnlyMeeting()));
      }
    }
    if (b) {
      String mCallMePhoneNumber = getCallMePhoneNumber();
      // A number exists only when both the call-me number and its country code are stored in
      // preferences; see getCallMePhoneNumber.
      if (!StringUtil.isEmptyOrNull(mCallMePhoneNumber)) {
        CmmUser myself = ConfMgr.getInstance().getMyself();
        if (myself == null) {
          return false;
        }
        ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
        if (audioStatusObj == null) {
          return false;
        }
        // With audio type 0 the audio session is switched off before dialing, so it is already off
        // when the call-out starts.
        if (0 == audioStatusObj.getAudiotype()) {
          turnOnOffAudioSession(false);
        }
        startCallOut(zMActivity, mCallMePhoneNumber);
        return true;
      }
    }
    return false;
  }

  /**
   * Answers true when there is no conference context. Otherwise it returns false when telephony is
   * off or the app context sets no_dial_out_to_phone. When the meeting item is missing or reports
   * call-out type 0, call-me is still allowed, but only if a first user phone info exists and the
   * PSTN number-mismatch flag is set.
   */
  public static boolean isCallMeEnabled2() {
    CmmConfContext confParams = ConfMgr.getInstance().getConfContext();
    if (confParams == null) {
      ZMLog.g(TAG, "isCallMeEnabled() confContext==null");
      return true;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = confParams.getMeetingItem();
    if (meetingItem != null && meetingItem.getTelephonyOff()) {
      return false;
    }
    if (confParams.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
      return false;
    }
    if ((meetingItem == null || meetingItem.getSupportCallOutType() == 0) && (getFirstUserPhoneInfo() == null || !isPstnNumberMismatchCallout())) {
      return false;
    }
    return true;
  }

  /**
   * Returns the audio manager's result, or false when there is no manager. When turning the
   * session on, phone audio is first disabled through the PT service; an exception there is only
   * logged and does not stop the session change.
   */
  public static boolean turnOnOffAudioSession(boolean turnOn) {
    boolean disablePhoneAudioResult = false;
    if (turnOn) {
      IPTService ptService = AppContextHolder.getInstance().ptService;
      if (ptService != null) {
        try {
          disablePhoneAudioResult = ptService.disablePhoneAudio();
        } catch (Exception e) {
          ZMLog.b(TAG, e, "turnOnOffAudioSession: disablePhoneAudio failed");
        }
      }
    }
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      ZMLog.a(TAG, "turnOnOffAudioSession: get audioMgr failed");
      return false;
    }
    boolean result = audioMgr.turnOnOffAudioSession(turnOn);
    // The microphone is retrieved only when the session was turned on and the earlier
    // disablePhoneAudio call returned true. Turning the session off never touches it.
    if (turnOn && disablePhoneAudioResult) {
      ConfUI.getInstance().tryRetrieveMicrophone();
    }
    return result;
  }

  /**
   * Answers true when there is no conference context. Otherwise dial-in needs telephony on, no
   * no_dial_in_via_phone flag, and at least one of the two call-in numbers to be non-empty.
   */
  public static boolean isDialInEnabled2() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      ZMLog.g(TAG, "isDialInEnabled() confContext==null");
      return true;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = params.getMeetingItem();
    if (meetingItem != null && meetingItem.getTelephonyOff()) {
      return false;
    }
    if (params.getAppContextParams().getBoolean("no_dial_in_via_phone", false)) {
      return false;
    }
    ZMLog.g(TAG + "Audio", "isDialInEnabled() confContext.getPhoneCallInNumber()==" + params.getPhoneCallInNumber() + " confContext.getTollFreeCallInNumber()==" + params.getTollFreeCallInNumber(), new Object[0]);
    if (StringUtil.isEmptyOrNull(params.getPhoneCallInNumber()) && StringUtil.isEmptyOrNull(params.getTollFreeCallInNumber())) {
      return false;
    }
    return true;
  }

  public static boolean isUserRestricted(@Nullable CmmUser cmmUser) {
    boolean z = false;
    if (cmmUser == null) {
      return false;
    }
    if (cmmUser.isViewOnlyUserCanTalk()) {
      ZoomQABuddy buddy = ZMConfUtil.getZoomQABuddyByNodeId(cmmUser.getNodeId());
      if (buddy != null && isBuddyRestricted(buddy)) {
        z = true;
      }
      return z;
    }
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null || !params.isHighlightGuestFeatureEnabled() || !cmmUser.isGuest() || params.amIGuest()) {
      return false;
    }
    return true;
  }

  /**
   * Three sources are checked in order: the video manager's wall-view setting, the stored
   * hide_no_video_users preference, and finally whether this is a view-only client on MMR. Any one
   * of them being true hides non-video users.
   */
  public static boolean shouldHideNonVideoUsers() {
    VideoSessionMgr videoMgr = ConfMgr.getInstance().getVideoObj();
    if (videoMgr != null && videoMgr.hideNoVideoUserInWallView()) {
      return true;
    }
    // Objects.requireNonNull throws NullPointerException when VideoSceneSettings has no instance,
    // and it does so before the preference is read.
    Objects.requireNonNull(VideoSceneSettings.getInstance());
    if (PreferenceUtil.readBooleanValue("hide_no_video_users", false)) {
      return true;
    }
    return ConfMgr.getInstance().isViewOnlyClientOnMMR();
  }

  /**
   * True only when the current scene is a LargeVideoScene whose isActive field is set; a null
   * controller or any other scene gives false.
   */
  public static boolean isLargeVideoScene(@Nullable VideoSceneController controller) {
    if (controller == null) {
      return false;
    }
    AbsVideoScene currentScene = controller.getCurrentScene();
    if (!(currentScene instanceof LargeVideoScene)) {
      return false;
    }
    return ((LargeVideoScene) currentScene).isActive;
  }

  /**
   * Prefers an activity that handles the package-specific CallMyPhone action, started for result
   * with request code 1008. If starting it throws, the exception is logged and nothing else is
   * tried. Only when no activity resolves the intent is CallMeFragment passed to SimpleActivity.L
   * with the same code 1008.
   */
  public static void startCallMyPhone(@NonNull ZMActivity zMActivity) {
    Intent intent = new Intent(zMActivity.getPackageName() + ".intent.action.CallMyPhone");
    if (ClipUtil.isIntentAvailable((Context) zMActivity, intent)) {
      try {
        ActivityStartHelper.startActivityForResult(zMActivity, intent, 1008);
        return;
      } catch (Exception e) {
        ZMLog.j(TAG, e, "");
        return;
      }
    }
    SimpleActivity.L(zMActivity, CallMeFragment.class.getName(), new Bundle(), 1008, true, 2);
  }

  /**
   * True only when the meeting item sets both pstnOnlyUseTelephone and pstnUseOwnPhoneNumber. The
   * context is read separately for each flag, and the second read is skipped when the first flag
   * is false.
   */
  public static boolean isPstnOnlyTelephone() {
    boolean isPSTNOnlyUseTelephone = false;
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = params.getMeetingItem();
      if (meetingItem != null) {
        ZMLog.g(TAG + "Audio", "isPSTNOnlyUseTelephone()==" + meetingItem.getPstnOnlyUseTelephone(), new Object[0]);
        isPSTNOnlyUseTelephone = meetingItem.getPstnOnlyUseTelephone();
      }
    }
    if (!isPSTNOnlyUseTelephone) {
      return false;
    }
    boolean isPSTNUseOwnPhoneNumber = false;
    CmmConfContext params2 = ConfMgr.getInstance().getConfContext();
    if (params2 != null) {
      MeetingInfoProtos.MeetingInfoProto meetingItem2 = params2.getMeetingItem();
      if (meetingItem2 != null) {
        ZMLog.g(TAG + "Audio", "isPSTNUseOwnPhoneNumber()==" + meetingItem2.getPstnUseOwnPhoneNumber(), new Object[0]);
        isPSTNUseOwnPhoneNumber = meetingItem2.getPstnUseOwnPhoneNumber();
      }
    }
    if (!isPSTNUseOwnPhoneNumber) {
      return false;
    }
    return true;
  }

  /**
   * Reads the meeting item's pstnPhoneNumberNotMatchCallout flag; returns false when the context
   * or the meeting item is missing.
   */
  public static boolean isPstnNumberMismatchCallout() {
    boolean isPSTNPhoneNumberNotMatchCallout = false;
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (!(params == null || params.getMeetingItem() == null)) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = params.getMeetingItem();
      ZMLog.g(TAG + "Audio", "isPSTNPhoneNumberNotMatchCallout()==" + meetingItem.getPstnPhoneNumberNotMatchCallout(), new Object[0]);
      isPSTNPhoneNumberNotMatchCallout = meetingItem.getPstnPhoneNumberNotMatchCallout();
    }
    return isPSTNPhoneNumberNotMatchCallout;
  }

  /**
   * With a password, the screen name is stored only when it is non-empty, and both are passed to
   * onUserInputPassword. Without a password, the screen name is stored as given, even when empty,
   * and the join is confirmed. c1 is then called with CONF_VIEW only when the flag read from
   * UnidentifiedSdkClass.R() is set and no call-out is running.
   */
  public static void handleJoinPassword(@NonNull ConfActivity zMActivity, String password, String screenName) {
    if (!StringUtil.isEmptyOrNull(password)) {
      if (!StringUtil.isEmptyOrNull(screenName)) {
        PreferenceUtil.saveStringValue("screen_name", screenName);
      }
      ConfMgr.getInstance().onUserInputPassword(password, screenName, false);
      return;
    }
    PreferenceUtil.saveStringValue("screen_name", screenName);
    ConfMgr.getInstance().onUserConfirmToJoin(true, screenName);
    if (com.zipow.videobox.UnidentifiedSdkClass.R().g && !ConfMgr.getInstance().isCallingOut()) {
      zMActivity.c1(ZMConfEnumViewMode.CONF_VIEW);
    }
  }

  /** Tells the user the meeting invitation went out. */
  public static void onInviteSent(@Nullable Activity activity) {
    if (activity != null) {
      Toast.makeText(activity, R.string.zm_msg_invitation_sent, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Does nothing when no activity is given or when copying the invite URL fails. On success the
   * tip text is shown either as a long Toast, when mShowCopySuccTipWithToast is set, or through an
   * EventAction named copyInviteLinkAndShowTip that is passed to the activity's u().d call.
   */
  public static void copyInviteLink(@Nullable ZMActivity zMActivity, boolean isConfUI, boolean mShowCopySuccTipWithToast) {
    if (zMActivity == null) {
      return;
    }
    if (MeetingInvitationUtil.copyInviteURL(zMActivity)) {
      String copyContent = zMActivity.getString(R.string.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735);
      if (mShowCopySuccTipWithToast) {
        Toast.makeText(zMActivity, copyContent, Toast.LENGTH_LONG).show();
        return;
      }
      String str = "copyInviteLinkAndShowTip";
      final ZMActivity finalzMActivity = zMActivity;
      final boolean finalIsConfUI = isConfUI;
      final String finalCopyContent = copyContent;
      zMActivity.u().d(str, new EventAction(str) {

        @Override
        public void run(@NonNull IUIElement iUIElement) {
          ZMLog.g(TAG, "copyInviteLinkAndShowTip");
          // The tip is shown through ConfToastHelper for 4000 ms with isConfUI passed along, then
          // announced for accessibility users using the same string resource.
          ConfToastHelper.show(finalzMActivity.getSupportFragmentManager(), finalCopyContent, (long) 4000, finalIsConfUI);
          if (CommonUtil.isAccessibilityEnabled(finalzMActivity)) {
            CommonUtil.announceInterrupting(finalzMActivity.getWindow().getDecorView(), R.string.zm_lbl_turn_on_auto_copy_meeting_link_topic_64735);
          }
        }
      }, true);
    }
  }

  /**
   * The app's switch for leaving with a new host assigned: on unless the conference's app context
   * params set no_leave_assign_host; off without a conference.
   */
  public static boolean isLeaveAssignHostEnabled() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    return !params.getAppContextParams().getBoolean("no_leave_assign_host", false);
  }

  /**
   * Answers true when there is no conference context or no meeting item. Otherwise VoIP is off
   * when the meeting item turns it off or the device-audio policy disables it.
   */
  public static boolean isVoipEnabled() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      ZMLog.g(TAG, "isVoIPEnabled() confContext==null");
      return true;
    }
    MeetingInfoProtos.MeetingInfoProto meetingItem = params.getMeetingItem();
    if (meetingItem == null) {
      return true;
    }
    ZMLog.g(TAG + "Audio", "isVoIPEnabled() meetingItem.getVoipOff()==" + meetingItem.getVoipOff() + " ZMPolicyUIHelper.isDisableDeviceAudio()==" + ZMPolicyUIHelper.isDisableDeviceAudio(), new Object[0]);
    if (meetingItem.getVoipOff() || ZMPolicyUIHelper.isDisableDeviceAudio()) {
      return false;
    }
    return true;
  }

  /**
   * Three paths. Reason 10 leaves the conference. Reason 23 only reports leave reason 26, as
   * mapped by mapLeaveReason. Both of these then notify IPCHelper with (0, reason) and call
   * O(true) on the activity. Every other reason reports its mapped value, notifies IPCHelper with
   * an error code, leaves through leaveCall and returns early.
   */
  public static void leaveWithReason(@NonNull ConfActivity activity, int reason) {
    if (reason == 10) {
      ZMLog.g(TAG, "leaveAndUpdate");
      ConfMgr.getInstance().leaveConference();
    } else if (reason == 23) {
      ZMLog.g(TAG, "leaveAndLogin");
      ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(mapLeaveReason(reason)), true, false);
    } else {
      // The error code defaults to -1; reason 1 uses the last network error code and reason 9 the
      // participant limit. For example, reason 9 reports leave reason 10 and passes the context's
      // participant limit, or -1 when there is no context.
      int errorCode = -1;
      if (reason == 1) {
        errorCode = ConfMgr.getInstance().getLastNetworkErrorCode();
      } else if (reason == 9) {
        CmmConfContext confParams = ConfMgr.getInstance().getConfContext();
        if (confParams != null) {
          errorCode = confParams.getParticipantLimit();
        }
      }
      // The third argument to notifyConfLeaveReason is true only for reason 1.
      ConfMgr.getInstance().notifyConfLeaveReason(String.valueOf(mapLeaveReason(reason)), true, reason == 1);
      IPCHelper.getInstance().notifyLeaveAndPerformAction(0, reason, errorCode);
      leaveCall(activity);
      return;
    }
    IPCHelper.getInstance().notifyLeaveAndPerformAction(0, reason);
    activity.O(true);
  }

  /**
   * Brings the configured conference activity class, from getConfActivityClass, to the front with
   * ACTION_RETURN_TO_CONF, then records a tracking event.
   */
  public static void returnToConf(@NonNull Context context) {
    ZMLog.g(TAG, "returnToConf, context=%s", context.toString());
    Intent intent = new Intent(context, getConfActivityClass(context));
    // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT. 268435456 is FLAG_ACTIVITY_NEW_TASK, which
    // Android requires when an activity is started from a context that is not an Activity.
    intent.addFlags(131072);
    if (!(context instanceof Activity)) {
      intent.addFlags(268435456);
    }
    intent.setAction(ZMConfIntentParam.ACTION_RETURN_TO_CONF);
    ActivityStartHelper.startActivityForeground(context, intent);

    // track the return to the conference
    SparseBooleanArray boolArray = new SparseBooleanArray();
    SparseIntArray iarr = new SparseIntArray();
    SparseArrayCompat compatArray = new SparseArrayCompat<>();
    SparseArray listArr = new SparseArray<>();
    SparseArray hashArr = new SparseArray<>();

    // Boolean key 12 is the only value set in the tracking arrays; the other arrays are sent
    // empty.
    boolArray.put(12, true);
    MonitorLogService.eventTrack(new ConfEventTrack(
      0,
      0,
      2,
      -1,
      boolArray,
      iarr,
      compatArray,
      listArr,
      hashArr,
      null)
    );

  }

  /**
   * Returns only the first entry of the context's user phone info list. Returns null when there is
   * no context or no list, or when the list is empty. isCallMeEnabled2 uses its presence as one of
   * its conditions.
   */
  @Nullable
  public static MeetingInfoProtos.UserPhoneInfo getFirstUserPhoneInfo() {
    CmmConfContext conParams = ConfMgr.getInstance().getConfContext();
    if (conParams != null) {
      MeetingInfoProtos.UserPhoneInfoList userPhoneInfoList = conParams.getUserPhoneInfos();
      if (userPhoneInfoList == null) {
        ZMLog.g(TAG + "Audio", "isPSTNgetUserPhoneInfo()== null", new Object[0]);
        return null;
      }
      List<MeetingInfoProtos.UserPhoneInfo> userList = userPhoneInfoList.getUserPhoneInfosList();
      if (!(userList == null || userList.size() == 0)) {
        ZMLog.g(TAG + "Audio", "getUserPhoneInfo==" + userList.size() + " " + userList.get(0).getCountryCode() + " " + userList.get(0).getCountryId() + " " + userList.get(0).getPhoneNumber(), new Object[0]);
        return userList.get(0);
      }
    }
    return null;
  }

  /**
   * Does nothing when the sdk_meeting_hidden_qa preference is set. View-only meetings get
   * ViewOnlyQaFragment and all other meetings get QaFragment, both passed to SimpleActivity.J.
   */
  public static void showQa(ConfActivity activity) {
    if (!PreferenceUtil.readBooleanValue("sdk_meeting_hidden_qa", false)) {
      if (ConfMgr.getInstance().isViewOnlyMeeting()) {
        SimpleActivity.J(activity, ViewOnlyQaFragment.class.getName(), new Bundle(), 0);
      } else {
        SimpleActivity.J(activity, QaFragment.class.getName(), new Bundle(), 0);
      }
    }
  }

  /**
   * Returns the context's confidential watermark text only when the context supports it, a status
   * object exists and the watermark is on. Otherwise, or when the text is empty, the result is an
   * empty string and never null; createWatermarkBitmap relies on that.
   */
  public static String getConfidentialWatermark() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    StringBuffer mAnonymousWaterMark = new StringBuffer();

    CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
    if (!(params == null || !params.isSupportConfidentialWaterMarker() || confStatusObj == null || !confStatusObj.isWatermarkOn())) {
      String waterMarker = params.getConfidentialWaterMarker();
      if (!StringUtil.isEmptyOrNull(waterMarker)) {
        mAnonymousWaterMark.append(waterMarker);
      }
    }
    return mAnonymousWaterMark.toString();
  }

  /**
   * Starts CMR only when a record manager exists and allows it. The video option is tracked only
   * after startCMR succeeds.
   */
  public static boolean startCmr() {
    RecordMgr rec = ConfMgr.getInstance().getRecordMgr();
    if (rec == null || !rec.canStartCMR() || !rec.startCMR()) {
      return false;
    }
    MeetingTextUtils.trackVideoOption(true, true);
    return true;
  }

  public static boolean stopCmr(boolean isStopAll) {
    RecordMgr rec = ConfMgr.getInstance().getRecordMgr();
    if (rec == null) {
      return false;
    }
    // isPause is read before stopRecord, so it reflects the state before stopping. The stopRecord
    // argument is true when stopping all or while CMR is in progress, so a paused CMR with
    // isStopAll false passes false. The method returns true whenever a record manager exists,
    // whatever stopRecord returned.
    boolean isPause = rec.isCMRInProgress() || rec.isCMRPaused();
    if (rec.stopRecord(isStopAll || rec.isCMRInProgress())) {
      MeetingTextUtils.trackVideoOption(false, isPause);
    }
    return true;
  }

  /**
   * Needs a connected conference, my user, my audio status and a context. Any audio type other
   * than 2 counts as connected. With type 2 the answer falls back to whether VoIP, call-me or
   * dial-in is enabled at all.
   */
  public static boolean isAudioConnected() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
    if (audioStatusObj == null) {
      return false;
    }
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    if (2 != audioStatusObj.getAudiotype()) {
      return true;
    }
    if (isVoipEnabled() || isCallMeEnabled2() || isDialInEnabled2()) {
      return true;
    }
    return false;
  }

  /**
   * Matches reason against the context's disable-send-video value, either exactly or by any shared
   * bit. For example, with value 6, reason 4 gives 4 & 6 = 4 > 0 and so true, while reason 1 gives
   * 0 and so false. Reason 0 matches only a value of 0.
   */
  public static boolean hasVideoDisableReason(int reason) {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    int disableSendVideoReason = params.getDisableSendVideoReason();
    if (disableSendVideoReason == reason || (reason & disableSendVideoReason) > 0) {
      return true;
    }
    return false;
  }

  /**
   * MMR users, pure call-in users and users in silent mode never count as sending. For everyone
   * else the video status must exist and report sending.
   */
  public static boolean isSendingVideo(@Nullable CmmUser user) {
    if (user.isMMRUser() || user.isPureCallInUser() || user.inSilentMode()) {
      return false;
    }
    ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
    if (videoStatus == null || !videoStatus.getIsSending()) {
      return false;
    }
    return true;
  }

  /**
   * Stores the preference in the audio manager as 1 or 0, then asks ConfUI to apply it. Nothing
   * happens without an audio manager.
   */
  public static void setLoudSpeaker(boolean loudSpeakerOn) {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      return;
    }
    audioMgr.setPreferedLoudSpeakerStatus(loudSpeakerOn ? 1 : 0);
    ConfUI.getInstance().checkOpenLoudSpeaker();
  }

  /**
   * Clears the mute-by-self flag before sending user command 51 for node 0. If the command fails,
   * the flag is restored from the old mute-myself bit of the conference option. Without a context
   * nothing changes; without an audio manager only a log line is written.
   */
  public static void muteMyself() {
    AudioSessionMgr audioMgr = ConfMgr.getInstance().getAudioObj();
    if (audioMgr == null) {
      ZMLog.a(TAG, "muteAudio: get audioMgr failed");
      return;
    }
    CmmConfContext parms = ConfMgr.getInstance().getConfContext();
    if (parms != null) {
      long option = parms.getConfOption();
      audioMgr.setMutebySelfFlag(false);
      if (!ConfMgr.getInstance().handleUserCmd(51, 0)) {
        audioMgr.setMutebySelfFlag(parms.getOldMuteMyselfFlag(option));
      }
    }
  }

  public static boolean isAllowParticipantRename() {
    CmmConfStatus status = ConfMgr.getInstance().getConfStatusObj();
    if (status == null) {
      return false;
    }
    return status.isAllowParticipantRename();
  }

  /**
   * Returns false when VoIP is not supported or computer audio is disabled by policy. It connects
   * only for a call, for launch reason 1, or when isCallMeEnabled is true, and only if the meeting
   * item exists with self telephony off. In that case the result is whatever connectVoip returns.
   */
  public static boolean canConnectVoip(boolean isCallMeEnabled) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return false;
    }
    if (confContext.notSupportVoIP() || ZMPolicyUIHelper.isComputerAudioDisabled()) {
      return false;
    }
    if (confContext.isCall() || confContext.getLaunchReason() == 1 || isCallMeEnabled) {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem != null && !meetingItem.getIsSelfTelephonyOn()) {
        return connectVoip();
      }
    }
    return false;
  }

  public static boolean isDirectShareClient() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    return params.isDirectShareClient();
  }

  /**
   * True with two or more client users, or whenever no call-out is running. It is false only for a
   * single client that is calling out.
   */
  public static boolean isMultiClientOrIdle() {
    ConfMgr confMgr = ConfMgr.getInstance();
    if (confMgr.getClientUserCount() >= 2) {
      return true;
    }
    if (!confMgr.isCallingOut()) {
      return true;
    }
    return false;
  }

  /**
   * Applies the same guest rule as isUserRestricted to a Q&A buddy; buddy is read only after the
   * context checks pass.
   */
  public static boolean isBuddyRestricted(@Nullable ZoomQABuddy buddy) {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null || !params.isHighlightGuestFeatureEnabled() || !buddy.isGuest() || params.amIGuest()) {
      return false;
    }
    return true;
  }

  public static boolean amIGuest() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    return params.amIGuest();
  }

  /**
   * Asks the webinar raise-hand API about userId; returns false when that API object is missing.
   */
  public static boolean isHandRaised(String userId) {
    ZoomRaiseHandInWebinar zoomRaiseHandInWebinar = ConfMgr.getInstance().getRaiseHandAPIObj();
    if (zoomRaiseHandInWebinar != null) {
      return zoomRaiseHandInWebinar.getRaisedHandStatus(userId);
    }
    return false;
  }

  /**
   * Host display is read from ConfUI by my node id, not from the user's own host flags.
   */
  public static boolean isMyselfDisplayedAsHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null) {
      return ConfUI.getInstance().isDisplayAsHost(myself.getNodeId());
    }
    return false;
  }

  public static boolean isMyselfHostOrCoHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && (myself.isHost() || myself.isCoHost());
  }

  /**
   * Like isMyselfHostOrCoHost, but a BO moderator also qualifies.
   */
  public static boolean isMyselfManagerOrHost() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    return myself != null && (myself.isHost() || myself.isCoHost() || myself.isBOModerator());
  }

  public static boolean isInBOMeeting() {
    BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
    return boMgr != null && boMgr.isInBOMeeting();
  }

  public static boolean inSilentMode() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    return params.inSilentMode();
  }

  public static boolean isInVideoCompanionMode() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    return params != null && params.isInVideoCompanionMode();
  }

  /**
   * Interpretation counts as active only when it is both enabled and started; a null manager gives
   * false.
   */
  public static boolean isInterpretationActive(@Nullable InterpretationMgr interpretationMgr) {
    return interpretationMgr != null && interpretationMgr.isInterpretationEnabled() && interpretationMgr.isInterpretationStarted();
  }

  public static boolean isInterpreterActive(@Nullable InterpretationMgr interpretationMgr) {
    if (interpretationMgr == null) {
      return false;
    }
    if (!isInterpretationActive(interpretationMgr)) {
      return false;
    }
    return interpretationMgr.isInterpreter();
  }

  public static boolean isVideoCountEnough() {
    CmmUser user;
    boolean z = true;
    int videoCountExcludingMe;
    boolean shouldHideNonVideoUsers = shouldHideNonVideoUsers();
    boolean showMyVideoInGallery = ConfMgr.getInstance().getConfDataHelper().ismIsShowMyVideoInGalleryView();
    if (shouldHideNonVideoUsers) {
      user = ConfMgr.getInstance().getMyself();
      videoCountExcludingMe = getVideoCountExcludingMe();
      if (user == null || !isSendingVideo(user)) {
        if (videoCountExcludingMe < 2) {
          z = false;
        }
        return z;
      }
      if (showMyVideoInGallery) {
        if (videoCountExcludingMe < 2) {
          z = false;
        }
        return z;
      }
      if (videoCountExcludingMe < 1) {
        z = false;
      }
      return z;
    } else if (showMyVideoInGallery) {
      videoCountExcludingMe = getVideoCountExcludingMe();
      if (videoCountExcludingMe < 2) {
        return false;
      }
      return true;
    } else {
      videoCountExcludingMe = getVideoCountExcludingMe();
      if (videoCountExcludingMe >= 1) {
        return true;
      }
      return false;
    }
  }

  public static boolean shouldAdmitFromWaitingRoom() {
    ConfMgr confMgr = ConfMgr.getInstance();
    CmmConfContext confContext = confMgr.getConfContext();
    CmmUser myself = ConfMgr.getInstance().getMyself();
    BOMgr boMgr = confMgr.getBOMgr();
    CmmUserList userList = confMgr.getUserList();
    if (confContext == null || myself == null || boMgr == null || userList == null) {
      return false;
    }
    boolean isWebinar = confContext.isWebinar();
    boolean isMeHost = myself.isHostCoHost();
    boolean isInBO = boMgr.isInBOMeeting();
    boolean supportWaitingRoomMsg = confContext.isMMRSupportWaitingRoomMsg();
    boolean putUserinWaitingRoomUponEntryFeatureOn = confContext.supportPutUserinWaitingListUponEntryFeature();
    int silentModeUserCount = userList.getSilentModeUserCount();
    if (isWebinar || isInBO || !isMeHost || !putUserinWaitingRoomUponEntryFeatureOn || !supportWaitingRoomMsg || silentModeUserCount <= 0) {
      return false;
    }
    return true;
  }

  public static boolean isMyselfById(long userId) {
    CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
    if (confStatusObj == null) {
      return false;
    }
    return confStatusObj.isMyself(userId);
  }

  /**
   * A host or co-host may admit others unless in silent mode. Otherwise the status object's
   * permission for admitting when there is no host decides. A missing user or status gives false.
   */
  public static boolean canAdmitOthers() {
    boolean amIHost;
    CmmUser myself = ConfMgr.getInstance().getMyself();
    CmmConfStatus confStatusObj = ConfMgr.getInstance().getConfStatusObj();
    if (myself == null || confStatusObj == null) {
      return false;
    }
    if (myself.isHostCoHost() && !myself.inSilentMode()) {
      amIHost = true;
    } else {
      amIHost = false;
    }
    if (amIHost) {
      return true;
    }
    if (confStatusObj.canIAdmitOthersWhenNoHost()) {
      return true;
    }
    return false;
  }

  /**
   * The view-only check comes before the host check, so even a host gets false in a view-only
   * meeting. Otherwise hosts and co-hosts may always chat, while everyone else needs both chat and
   * private chat turned on.
   */
  public static boolean canSendChat() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    if (ConfMgr.getInstance().isViewOnlyMeeting()) {
      return false;
    }
    if (myself.isHost() || myself.isCoHost()) {
      return true;
    }
    CmmConfContext zMConfContext = ConfMgr.getInstance().getConfContext();
    if (zMConfContext == null) {
      return false;
    }
    if (!zMConfContext.isChatOff() && !zMConfContext.isPrivateChatOFF()) {
      return true;
    }
    return false;
  }

  /**
   * When there is no network, shows an ErrorDialogFragment through the fragment's FragmentManager
   * and returns false, so the caller can stop its action.
   */
  public static boolean checkNetworkConnected(@NonNull Fragment fragment) {
    if (!NetworkUtil.isNetworkConnected(AppContextHolder.getAppContext())) {
      ErrorDialogFragment.newInstance(R.string.zm_alert_network_disconnected).show(fragment.getFragmentManager(), ErrorDialogFragment.class.getName());
      return false;
    }
    return true;
  }

  /**
   * Needs share status 3 and a current user, then asks the share manager whether my node id holds
   * the remote-control privilege.
   */
  public static boolean canRemoteControl() {
    ShareSessionMgr shareSessionMgr = ConfMgr.getInstance().getShareObj();
    if (shareSessionMgr == null) {
      return false;
    }
    if (shareSessionMgr.getShareStatus() != 3) {
      return false;
    }
    ConfMgr confMgr = ConfMgr.getInstance();
    if (confMgr.getMyself() == null) {
      return false;
    }
    return shareSessionMgr.hasRemoteControlPrivilegeWithUserId(confMgr.getMyself().getNodeId());
  }

  /**
   * A poll counts as active only in polling state 3. An unknown id or a missing poll manager gives
   * false.
   */
  public static boolean isPollingActive(String pollingID) {
    PollingMgr pollObj = ConfMgr.getInstance().getPollObj();
    if (pollObj == null) {
      return false;
    }
    PollingDoc pollingDoc = pollObj.getPollingDocById(pollingID);
    if (pollingDoc != null && pollingDoc.getPollingState() == 3) {
      return true;
    }
    return false;
  }

  /**
   * Audio type 0 returns false without any change. Type 1 first hangs up through the conference
   * status. Type 1 and every other type then turn the audio session on and return that result.
   */
  public static boolean connectVoip() {
    if (ConfMgr.getInstance().getAudioObj() == null) {
      ZMLog.a(TAG, "connectVoIP: get audioMgr failed");
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
    if (audioStatusObj == null) {
      return false;
    }
    long audiotype = audioStatusObj.getAudiotype();
    if (0 != audiotype) {
      if (1 == audiotype) {
        CmmConfStatus confstatus = ConfMgr.getInstance().getConfStatusObj();
        if (confstatus != null) {
          confstatus.hangUp();
        }
      }
      return turnOnOffAudioSession(true);
    }
    return false;
  }

  /**
   * Returns false when the user id is unknown or the user has no audio status.
   */
  public static boolean isUserTalking(long userId) {
    CmmUser user = ConfMgr.getInstance().getUserById(userId);
    if (user != null) {
      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus != null && audioStatus.getIsTalking()) {
        return true;
      }
    }
    return false;
  }

  /**
   * False while a call-out runs; otherwise true only when my audio type is 0.
   */
  public static boolean isComputerAudioOnly() {
    if (ConfMgr.getInstance().isCallingOut()) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
    if (audioStatusObj == null) {
      return false;
    }
    if (0 == audioStatusObj.getAudiotype()) {
      return true;
    }
    return false;
  }

  /**
   * Draws the confidential watermark as centred text, rotated along the bitmap's diagonal and
   * sized for a preview of the given shape. Returns null when there is no watermark text or the
   * bitmap cannot be created. fontcolor is a color resource id resolved through
   * getResources().getColor. layoutWidth is the text width divided by scale, so a scale above 1
   * makes the layout narrower than the text and StaticLayout wraps it.
   */
  @Nullable
  public static Bitmap createWatermarkBitmap(int previewWidth, int previewHeight, int fontcolor, float scale) {
    String watermark = getConfidentialWatermark();
    if (StringUtil.isEmptyOrNull(watermark)) {
      return null;
    }
    // Portrait sizes are scaled up while keeping the aspect ratio; for example, 1080x1920 becomes
    // 1920x3413 (3686400 / 1080, truncated). The result is still portrait, so the sine branch
    // below handles it.
    if (previewWidth < previewHeight) {
      // Scale up so that the width becomes the original height
      int scaledHeight = previewHeight * previewHeight / previewWidth;
      previewWidth = previewHeight;
      previewHeight = scaledHeight;
    }
    TextPaint textPaint = new TextPaint();
    TextView tv = new TextView(AppContextHolder.getAppContext());
    Typeface typeface = tv.getTypeface();
    textPaint.setTypeface(typeface);
    // The text is drawn at 36sp in the default TextView typeface, with anti-aliasing.
    textPaint.setTextSize(DisplayUtil.sp2px(AppContextHolder.getAppContext(), 36.0f));
    textPaint.setColor(AppContextHolder.getAppContext().getResources().getColor(fontcolor));
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    float textWidth = textPaint.measureText(watermark);
    int layoutWidth = (int) (textWidth / scale);
    StaticLayout frontStaticLayout = new StaticLayout(watermark, textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    int textHeight = frontStaticLayout.getHeight();
    int newWidth = 0;
    int newHeight = 0;
    // newWidth is layoutWidth plus textHeight scaled by the aspect ratio, multiplied by the cosine
    // of the diagonal angle; newHeight keeps the preview's aspect ratio. Example, 1920x1080 with
    // textHeight 60, layoutWidth 400 and scale 1: the cosine of atan(0.5625) is about 0.872. 60 *
    // 1.778 + 400 is about 506.7, so newWidth is 441 and newHeight is 441 * 1080 / 1920 = 248.
    if (previewWidth >= previewHeight) {
      double cos = Math.cos(Math.atan(((float) previewHeight) / ((float) previewWidth)));
      double cos2 = ((double) textHeight) * ((double) previewWidth / (double) previewHeight) + layoutWidth;
      newWidth = (int) (cos2 * cos);
      newHeight = (newWidth * previewHeight) / previewWidth;
    } else {
      // The portrait branch uses the sine of atan(width / height) and the inverse ratio; newHeight
      // again keeps the preview's aspect ratio.
      double sin = Math.sin(Math.atan(((float) previewWidth) / ((float) previewHeight)));
      double sin2 = ((double) textHeight) * ((double) previewHeight / (double) previewWidth) + layoutWidth;
      newWidth = (int) (sin2 * sin);
      newHeight = (newWidth * previewHeight) / previewWidth;
    }
    Bitmap newBitmap = null;
    try {
      // If createBitmap throws, for example for a non-positive width from very short text, the
      // method returns null.
      newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
    } catch (Exception e) {
      return null;
    }
    Canvas bitCanvas = new Canvas(newBitmap);
    Matrix matrix = new Matrix();
    // The canvas is rotated by minus the diagonal angle about the bitmap centre; for 441x248,
    // atan(248/441) is about 29.4°, so the rotation is -29.4°. The translate that follows centres
    // the text block in the rotated frame.
    matrix.setRotate(-((float) Math.toDegrees(Math.atan(((float) newHeight) / ((float) newWidth)))), (float) (newWidth / 2), (float) (newHeight / 2));
    bitCanvas.setMatrix(matrix);
    bitCanvas.translate((float) ((newWidth - layoutWidth) / 2), (float) ((newHeight - textHeight) / 2));
    frontStaticLayout.draw(bitCanvas);

    // draw the outlined text
    textPaint.setColor(436207616);
    // A second layout with the same text and width is stroked over the filled one using the same
    // canvas transform. Stroke width 0 is drawn by Android as a hairline.
    textPaint.setStyle(Paint.Style.STROKE);
    textPaint.setStrokeJoin(Paint.Join.ROUND);
    textPaint.setStrokeWidth(0.0f);
    new StaticLayout(watermark, textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false).draw(bitCanvas);
    return newBitmap;
  }

  /**
   * True only in a view-only meeting where my user cannot talk; when there is no user, the user
   * counts as unable to talk.
   */
  public static boolean isViewOnlyNoTalk() {
    return ConfMgr.getInstance().isViewOnlyMeeting() && !isViewOnlyUserCanTalk();
  }

  public static boolean isViewOnlyUserCanTalk() {

    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return false;
    }
    return myself.isViewOnlyUserCanTalk();
  }

  /**
   * Audio type 0 turns the session off and type 1 hangs up through the conference status. Any
   * other type, or a missing user or status, changes nothing.
   */
  public static void syncAudioStatus() {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return;
    }
    ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
    if (audioStatusObj == null) {
      return;
    }
    long audiotype = audioStatusObj.getAudiotype();
    if (0 == audiotype) {
      turnOnOffAudioSession(false);
    } else if (1 == audiotype) {
      CmmConfStatus confstatus = ConfMgr.getInstance().getConfStatusObj();
      if (confstatus != null) {
        confstatus.hangUp();
      }
    }
  }

  /**
   * End conf
   */

  public static void endCall(@Nullable ConfActivity zMConfNormalActivity) {
    if (zMConfNormalActivity != null) {
      ZMLog.g(TAG, "endCall");
      // O(true) is called on the activity before endConference; with a null activity, nothing is
      // ended.
      zMConfNormalActivity.O(true);
      ConfMgr.getInstance().endConference();
    }
  }

  /**
   * Translates a leave reason into the value sent with notifyConfLeaveReason. For example, 1 gives
   * 11, 9 gives 10 and 23 gives 26, while any unlisted code, such as 2 or 10, gives 30.
   */
  public static int mapLeaveReason(int reason) {
    switch (reason) {
      case 1:
        return 11;
      case 3:
        return 12;
      case 5:
        return 19;
      case 6:
        return 14;
      case 8:
        return 15;
      case 9:
        return 10;
      case 11:
        return 13;
      case 12:
        return 20;
      case 13:
        return 17;
      case 14:
        return 18;
      case 15:
        return 5;
      case 16:
        return 28;
      case 19:
        return 21;
      case 20:
        return 22;
      case 21:
        return 23;
      case 22:
        return 24;
      case 23:
        return 26;
      case 61:
        return 44;
      default:
        return 30;
    }
  }

  /**
   * Returns false when there is no context; tryRaiseHand uses it to decide whether view-only
   * telephony users are counted.
   */
  public static boolean isWebinar() {
    CmmConfContext params = ConfMgr.getInstance().getConfContext();
    if (params == null) {
      return false;
    }
    return params.isWebinar();
  }

  /**
   * Builds the call-me number from two preferences: callme.phone_number and the country stored
   * under callme.select_country. If either is missing or empty the result is null; otherwise
   * CommonUtil.formatPhoneNumber combines the number with the country code.
   */
  @Nullable
  public static String getCallMePhoneNumber() {
    String phoneNumber = PreferenceUtil.readStringValue("callme.phone_number", null);
    if (StringUtil.isEmptyOrNull(phoneNumber)) {
      return null;
    }
    CallMeCountryStore.CountryItem country = CallMeCountryStore.CountryItem.fromPreference("callme.select_country");
    if (country == null || StringUtil.isEmptyOrNull(country.countryCode)) {
      return null;
    }
    return CommonUtil.formatPhoneNumber(phoneNumber, country.countryCode);
  }

  /**
   * Follows the same order as endCall but leaves the conference instead of ending it.
   * leaveWithReason and the leave-with-status helpers report the leave reason before calling it.
   */
  public static void leaveCall(@Nullable ConfActivity zMConfNormalActivity) {
    if (zMConfNormalActivity != null) {
      ZMLog.g(TAG, "leaveCall");
      zMConfNormalActivity.O(true);
      ConfMgr.getInstance().leaveConference();
    }

  }

  /**
   * Resolves the conference activity class named by the zm_config_conf_activity string resource. A
   * name that cannot be loaded is logged and ConfActivityNormal is used instead, so the result is
   * never null.
   */
  @NonNull
  public static Class<?> getConfActivityClass(@NonNull Context context) {
    ConfLogHelper.trace("getConfActivityImplClass");
    String confAcitivtyImplClass = context.getString(R.string.zm_config_conf_activity);
    Class<?> confImplClass = null;
    try {
      confImplClass = Class.forName(confAcitivtyImplClass);
    } catch (Exception e) {
      ZMLog.b(TAG, e, null);
    }
    if (confImplClass == null) {
      confImplClass = ConfActivityNormal.class;
    }
    return confImplClass;
  }

  /**
   * Describes the alternate hosts using only the first non-null entry: first and last name joined
   * by a space, the last name alone when the first is empty, or the email when both are empty.
   * With more than one entry, the zm_desc_alterhost_21201 format receives that text and the count
   * of the others; three hosts give (text, 2). A null or empty list gives null.
   */
  @Nullable
  public static String getAlterHostsText(@NonNull Context context, @Nullable List<MeetingInfoProtos.AlterHost> hosts) {
    if (hosts == null || hosts.isEmpty()) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (MeetingInfoProtos.AlterHost host : hosts) {
      if (host == null) {
        continue;
      }
      String name = host.getFirstName();
      if (StringUtil.isEmptyOrNull(name)) {
        name = host.getLastName();
        if (!StringUtil.isEmptyOrNull(name)) {
          sb.append(name);
        }
      } else {
        sb.append(name);
        if (!StringUtil.isEmptyOrNull(host.getLastName())) {
          sb.append(" ");
          sb.append(host.getLastName());
        }
      }
      if (StringUtil.isEmptyOrNull(name)) {
        sb.append(host.getEmail());
      }
      break;
    }
    // The count uses hosts.size(), so null entries skipped by the loop are still counted.
    if (hosts.size() > 1) {
      return context.getString(R.string.zm_desc_alterhost_21201, sb.toString(), (hosts.size() - 1));
    }
    return sb.toString();
  }

  /**
   * Reports leave reason 8 when the conference status is 8 or 9 and 1 otherwise, then leaves
   * through leaveCall. It behaves the same as leaveConfAndNotify.
   */
  public static void leaveConfWithStatus(ConfActivity zMConfActivity) {
    ConfMgr confMgr = ConfMgr.getInstance();
    int confStatus = confMgr.getConfStatus();
    if (confStatus == 8 || confStatus == 9) {
      confMgr.notifyConfLeaveReason(String.valueOf(8), true);
    } else {
      confMgr.notifyConfLeaveReason(String.valueOf(1), true);
    }
    leaveCall(zMConfActivity);
  }

  /**
   * Returns the context's join URL for invite copying, passing the localized password label. When
   * there is no context, the argument comes back unchanged.
   */
  public static String getInviteUrl(String mInvitationInfo) {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext != null) {
      mInvitationInfo = confContext.getJoinMeetingUrlForInviteCopy(AppContextHolder.getInstance().getString(R.string.zm_lbl_password));
    }
    return mInvitationInfo;
  }

  public static void leaveConfAndNotify(@NonNull ConfActivity zMConfActivity) {
    ConfMgr confMgr = ConfMgr.getInstance();
    int confStatus = confMgr.getConfStatus();
    if (confStatus == 8 || confStatus == 9) {
      confMgr.notifyConfLeaveReason(String.valueOf(8), true);
    } else {
      confMgr.notifyConfLeaveReason(String.valueOf(1), true);
    }
    leaveCall(zMConfActivity);
  }

  /**
   * Returns the name of the first live channel that is on. Returns an empty string when there is
   * no status, live is off or no channel is on. getLiveChannelUrl walks the channels the same way,
   * so both pick the same index.
   */
  public static String getLiveChannelName() {
    String channel = "";
    CmmConfStatus mCmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
    if (mCmmConfStatus != null && mCmmConfStatus.isLiveOn()) {
      int iCount = mCmmConfStatus.getLiveChannelsCount();
      for (int i = 0; i < iCount; i++) {
        if (mCmmConfStatus.isLiveChannelsOn(i)) {
          channel = mCmmConfStatus.getLiveChannelsName(i);
          break;
        }
      }
    }
    return channel;
  }

  /**
   * Reads the JSON text stored under android.alternate.host.cache in the app property data and
   * parses it with Gson into a Set of strings. The anonymous TypeToken subclass keeps the generic
   * element type for Gson. Returns null when there is no property data instance or the value is
   * empty.
   */
  @Nullable
  public static Set<String> getAlternateHostCache() {
    ZoomAppPropData instance = ZoomAppPropData.getInstance();
    if (instance != null) {
    String text = instance.queryWithKey("android.alternate.host.cache", null);
      if (!StringUtil.isEmptyOrNull(text)) {
        TypeToken<Set<String>> token = new TypeToken<Set<String>>() {
        };
        return new Gson().fromJson(text, token.getType());
      }
    }
    return null;
  }

  public static String getLiveChannelUrl() {
    String channelUrL = "";
    CmmConfStatus mCmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
    if (mCmmConfStatus != null && mCmmConfStatus.isLiveOn()) {
      int iCount = mCmmConfStatus.getLiveChannelsCount();
      for (int i = 0; i < iCount; i++) {
        if (mCmmConfStatus.isLiveChannelsOn(i)) {
          channelUrL = mCmmConfStatus.getLiveChannelUrL(i);
          break;
        }
      }
    }
    return channelUrL;
  }

  /**
   * The join tip is shown only when all of these hold: boolean policy 236 is read successfully and
   * is true (a failed query logs and counts as false), hold on entry is off, neither the meeting
   * nor my user is view-only, this is not a direct share client, and the no_user_join_or_leave_tip
   * preference is not set.
   */
  public static boolean shouldShowJoinTip() {
    boolean write_file_permission = false;
    ZMPolicyDataHelper.BooleanQueryResult result = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(236);
    if (!result.isSuccess()) {
      ZMLog.a(TAG, "queryBooleanPolicy failed");
    } else {
      write_file_permission = result.getResult();
    }
    if (!write_file_permission) {
      return false;
    }
    ConfMgr confMgr = ConfMgr.getInstance();
    if (confMgr.isPutOnHoldOnEntryOn()) {
      return false;
    }
    boolean isViewOnly = confMgr.isViewOnlyMeeting();
    if (isViewOnly) {
      return false;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    isViewOnly = myself != null ? myself.isViewOnlyUser() : false;
    if (isViewOnly) {
      return false;
    }
    if (isDirectShareClient()) {
      return false;
    }
    return !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
  }

  /**
   * Never returns null: a missing context, meeting item or host name all give "".
   */
  @NonNull
  public static String getMeetingHostName() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    if (confContext == null) {
      return "";
    } else {
      MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
      if (meetingItem == null) {
        return "";
      } else {
        String hostName = meetingItem.getMeetingHostName();
        return hostName != null ? hostName : "";
      }
    }
  }

  /**
   * Returns false when there is no record manager, when CMR cannot be controlled, or when pauseCMR
   * fails.
   */
  public static boolean pauseCmr() {
    RecordMgr rec = ConfMgr.getInstance().getRecordMgr();
    if (rec == null || !rec.canControlCMR()) {
      return false;
    }
    if (!rec.pauseCMR()) {
      return false;
    }
    return true;
  }

  /**
   * When the topic is empty, falls back to the zm_mi_meeting_topic_name_105983 format filled with
   * my screen name; without my user the result is "".
   */
  @NonNull
  public static String getMeetingTopicOrDefault() {
    String topic = ConfMgr.getInstance().getMeetingTopic();
    if (!StringUtil.isEmptyOrNull(topic)) {
      return topic;
    } else {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      if (myself == null) {
        return "";
      } else {
        String topic_2 = String.format(AppContextHolder.getInstance().getString(R.string.zm_mi_meeting_topic_name_105983), new Object[]{myself.getScreenName()});
        return topic_2 != null ? topic_2 : "";
      }
    }
  }

  /**
   * With my hand raised, user command 37 is sent for my node and announced when it succeeds.
   * Otherwise an activity is required, and when tryRaiseHand refuses, ConfActionDialogs is shown
   * for my node instead.
   */
  public static void toggleRaiseHand(@Nullable ZMActivity zMActivity, @Nullable View targetView) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return;
    }
    if (myself.getRaiseHandState()) {
      if (ConfMgr.getInstance().handleUserCmd(37, myself.getNodeId()) && targetView != null && CommonUtil.isAccessibilityEnabled(zMActivity)) {
        CommonUtil.announceInterrupting(targetView, R.string.zm_description_msg_myself_already_lower_hand_17843);
      }
    } else if (zMActivity == null) {
    } else {
      if (!tryRaiseHand(zMActivity, targetView)) {
        ConfActionDialogs.show(zMActivity, myself.getNodeId());
      }
    }
  }

  /**
   * Returns my audio type, or 2 when the conference is not connected or my user or audio status is
   * missing; updateAudioRoute compares the result with 0.
   */
  public static long getAudioTypeOrDefault() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return 2;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return 2;
    }
    ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
    if (audioStatus == null) {
      return 2;
    }
    return audioStatus.getAudiotype();
  }

  /**
   * Fills tvTitle with the meeting title, an encryption icon on the left and, with showDetails, a
   * drop-down icon on the right that opens MeetingInfoFragment. The content description is built
   * from the same pieces. A null activity, null view or missing context leaves the view untouched,
   * and ConfParams can hide it entirely.
   */
  public static void bindMeetingTitle(@Nullable final ZMActivity activity, @Nullable TextView tvTitle, String title, @Nullable ConfParams parms, final boolean showDetails, boolean lightTheme) {
    if (activity != null && tvTitle != null) {
      final CmmConfContext context = ConfMgr.getInstance().getConfContext();
      if (context == null) {
        return;
      }
      if (parms != null && parms.isMeetingIdTextDisabled()) {
        tvTitle.setVisibility(View.GONE);
        return;
      }
      tvTitle.setVisibility(View.VISIBLE);
      if (!BOUtil.isInBOMeeting()) {
        if (TextUtils.isEmpty(title)) {
          tvTitle.setText(R.string.zm_meeting_title);
        } else {
          tvTitle.setText(title);
        }
      } else {
        // Inside a BO meeting, the title passed in is ignored and replaced by
        // BOUtil.getMyBOMeetingName(2).
        title = BOUtil.getMyBOMeetingName(2);
        tvTitle.setText(title);
      }
      int iCompoundDrawableResId = R.drawable.ic_drop_down;
      int iEcbCompoundDrawableResId = R.drawable.ic_encryption_ecb;
      int iGcmCompoundDrawableResId = R.drawable.ic_encryption_gcm;
      if (!lightTheme) {
        iCompoundDrawableResId = R.drawable.ic_drop_down_on_dark;
        iEcbCompoundDrawableResId = R.drawable.ic_encryption_ecb_on_dark;
        iGcmCompoundDrawableResId = R.drawable.ic_encryption_gcm_on_dark;
      }
      // When OsUtil reports the version as unsupported, the plain icon_ecb and icon_gcm drawables
      // replace the themed ones, whatever lightTheme says.
      if (!OsUtil.isVersionSupported()) {
        iEcbCompoundDrawableResId = R.drawable.icon_ecb;
        iGcmCompoundDrawableResId = R.drawable.icon_gcm;
      }

      // Content description example with showDetails and algorithm 2: "title, meeting info, detail
      // desc, gcm label". For any algorithm other than 1 or 2 no encryption label is added, and
      // the text ends in ", ".
      StringBuilder builder = new StringBuilder();
      builder.append(tvTitle.getText());
      builder.append(", ");
      if (showDetails) {
        builder.append(activity.getString(R.string.zm_lbl_meeting_info));
        builder.append(", ");
        builder.append(activity.getString(R.string.zm_sip_sms_session_member_item_detail_desc_137657));
        builder.append(", ");
      }

      Drawable leftDraw = null;
      Drawable rightDraw = null;
      // Without details, the right slot holds the zm_transparent drawable. Each drawable gets
      // bounds from its minimum size, which setCompoundDrawables needs.
      rightDraw = showDetails ? activity.getDrawable(iCompoundDrawableResId) : activity.getDrawable(R.drawable.zm_transparent);
      if (rightDraw != null) {
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
      }
      // Algorithm 1 selects the ECB icon and label and 2 the GCM ones; any other value puts the
      // transparent drawable on the left and adds no label.
      switch (context.getConfEncryptionAlg()) {
        case 1:
          leftDraw = activity.getDrawable(iEcbCompoundDrawableResId);
          builder.append(activity.getString(R.string.zm_lbl_encryption_ecb_155209));
          break;
        case 2:
          leftDraw = activity.getDrawable(iGcmCompoundDrawableResId);
          builder.append(activity.getString(R.string.zm_lbl_encryption_gcm_155209));
          break;
        default:
          leftDraw = activity.getDrawable(R.drawable.zm_transparent);
          break;
      }
      if (leftDraw != null) {
        leftDraw.setBounds(0, 0, leftDraw.getMinimumWidth(), leftDraw.getMinimumHeight());
      }

      tvTitle.setCompoundDrawables(leftDraw, null, rightDraw, null);
      tvTitle.setCompoundDrawablePadding(DisplayUtil.dip2px(activity, 10.0f));
      if (showDetails) {
        tvTitle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
              String tag = MeetingInfoFragment.TAG;
              boolean result = false;
              // An existing MeetingInfoFragment that is visible is left alone. A hidden one is
              // dismissed by tag, and then a new instance is shown synchronously with showNow.
              Fragment fragment = (MeetingInfoFragment) fragmentManager.findFragmentByTag(tag);
              if (fragment != null) {
                if (fragment.isVisible()) {
                  result = true;
                } else {
                  MeetingInfoFragment.dismissByTag(fragmentManager, tag);
                }
              }
              if (!result) {
                new MeetingInfoFragment().showNow(fragmentManager, tag);
              }
            }
          }
        });
      }
      tvTitle.setContentDescription(builder.toString());
    }
  }

  /**
   * Returns null when the conference is not connected or my user is missing; otherwise returns my
   * audio status, which can itself be null.
   */
  @Nullable
  public static ConfAppProtos.CmmAudioStatus getMyAudioStatus() {
    if (!ConfMgr.getInstance().isConfConnected()) {
      return null;
    }
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself == null) {
      return null;
    }
    return myself.getAudioStatusObj();
  }

  /**
   * Uses the same gates as pauseCmr, then resumeCMR must succeed.
   */
  public static boolean resumeCmr() {
    RecordMgr rec = ConfMgr.getInstance().getRecordMgr();
    if (rec == null) {
      return false;
    }
    if (!rec.canControlCMR() || !rec.canControlCMR()) {
      return false;
    }
    if (!rec.resumeCMR()) {
      return false;
    }
    return true;
  }

  /**
   * Uses the user carried in userStatus and looks it up by nodeId only when that is absent. The
   * lookup can still give null, which resolveParticipantState accepts.
   */
  public static int getParticipantState(@NonNull UserStatus userStatus) {
    CmmUser user = userStatus.user;
    if (user == null) {
      user = ConfMgr.getInstance().getUserById(userStatus.nodeId);
    }
    return resolveParticipantState(userStatus, user);
  }

  public static int resolveParticipantState(@NonNull UserStatus userStatus, @Nullable CmmUser user) {
    ConfUI confUI = ConfUI.getInstance();
    CmmConfStatus confstatus = ConfMgr.getInstance().getConfStatusObj();
    if (confstatus != null && confstatus.isMyself(userStatus.nodeId)) {
      return 0;
    }
    if (confUI.isDisplayAsHost(userStatus.nodeId)) {
      return 1;
    }
    if (user != null) {
      if (user.isSharingPureComputerAudio()) {
        return 2;
      }
      if (user.getRaiseHandState()) {
        return 3;
      }
      if (confUI.isDisplayAsCohost(userStatus.nodeId)) {
        return 4;
      }
      if (user.isInterpreter()) {
        return 5;
      }
      ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
      if (!(audioStatusObj == null || audioStatusObj.getAudiotype() == 2 || audioStatusObj.getIsMuted())) {
        return 6;
      }
    }
    return 7;
  }

  /**
   * Only the host changes the layout, and only when the status's attendee layout mode differs from
   * iLayoutMode. setLiveLayoutMode receives true for mode 0 and false for any other mode.
   */
  public static void setVideoLayoutMode(int iLayoutMode) {
    CmmUser myself = ConfMgr.getInstance().getMyself();
    if (myself != null && myself.isHost()) {
      CmmConfStatus mCmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
      if (mCmmConfStatus != null && mCmmConfStatus.getAttendeeVideoLayoutMode() != iLayoutMode) {
        mCmmConfStatus.setLiveLayoutMode(iLayoutMode == 0);
      }
    }
  }

  /**
   * userId 0 opens the chat even when private chat is off or there is no context; any other id
   * needs a context with private chat on. Large-mode screens show it as a dialog, other screens as
   * a separate activity.
   */
  public static void openPrivateChat(@Nullable ZMActivity activity, long userId) {
    if (activity == null) {
      return;
    }

    CmmConfContext parms = ConfMgr.getInstance().getConfContext();
    if (userId != 0 && (parms == null || parms.isPrivateChatOFF())) {
      return;
    }
    boolean isLarger = UIMgr.isLargeMode(activity);
    if (isLarger) {
      PrivateChatHelper.showAsDialog(activity.getSupportFragmentManager(), userId);
    } else {
      PrivateChatHelper.showAsActivity(activity, 0, userId);
    }
  }

  public static int getVideoCountExcludingMe() {
    ConfMgr confMgr = ConfMgr.getInstance();
    int videoCount = confMgr.getVideoUserCount();
    CmmUser myself = confMgr.getMyself();
    if (!confMgr.getConfDataHelper().ismIsShowMyVideoInGalleryView() && myself != null && isSendingVideo(myself)) {
      if (videoCount > 1) {
        videoCount -= 1;
      }
    }
    return videoCount;
  }

  /** Leaves the meeting's audio: the audio session is turned off. */
  public static boolean disconnectAudio() {
    return turnOnOffAudioSession(false);
  }

  /** Hiding one's own video from the gallery is offered only while one sends video. */
  public static boolean isHideMyVideoSupported() {
    return isSendingVideo(ConfMgr.getInstance().getMyself());
  }

  /** A listener picks a language only while interpretation runs and they are no interpreter. */
  public static boolean canSelectInterpretationLanguage() {
    InterpretationMgr interpretationMgr = ConfMgr.getInstance().getInterpretationObj();
    // isInterpretationActive returns false for a null manager, so isInterpreter is reached only
    // when a manager exists.
    return isInterpretationActive(interpretationMgr) && !interpretationMgr.isInterpreter();
  }

  /** The recording status is hidden in view-only meetings, whose attendees don't control it. */
  public static boolean shouldHideRecordStatus() {
    return ConfMgr.getInstance().isViewOnlyMeeting();
  }

  /** Caption typers can be assigned while the meeting's closed captions are on. */
  public static boolean isCcEditorEnabled() {
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    return confContext != null && confContext.isClosedCaptionOn();
  }
}
