/*
 * Shows the pop-up for an incoming emergency SIP call and lets the user accept it or listen in.
 * onViewCreated reads a SipCallItem from the arguments and closes the host activity when it is
 * absent or no longer active. When the manager's current call has the same sid, its state is
 * copied onto the item before the name, number, E911 address, title and status views are filled.
 * The same method registers this fragment with LineMgrEventHub, SipCallManager's state listener
 * list and LinkRouter, and onDestroyView removes all three. Every accept path, whether a user tap,
 * the "ACCEPT" argument, onCallAccepted or a granted audio permission, ends in a posted click on
 * the accept button. That click is handled in onClick.
 */
package app.sip.history;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.phone.util.PhoneFormatHelper;
import app.sip.call.PhoneNumberSearch;
import com.app.core.sip.call.LineMgrEventHub;
import app.sip.call.manager.LinkRouter;
import app.sip.pbx.service.manager.MeetingCallState;
import com.app.core.sip.call.SipCallItem;
import app.sip.pbx.service.manager.SipCallManager;
import app.util.CommonUtil;
import lib.android.common.util.DisplayUtil;
import app.util.StringUtil;
import app.util.PhoneVerifyDialog;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.ISIPLineMgrEventSinkUI;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;
import com.zipow.videobox.util.NotificationMgr;
import com.zipow.videobox.view.sip.SipIncomePopActivity;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class SipEmergencyPopFragment extends ZMDialogFragment implements SipIncomePopActivity.a, View.OnClickListener, SipCallManager.SipCallStateListener {
    public static final String TAG = SipEmergencyPopFragment.class.getSimpleName();
    /**
     * Null until onViewCreated reads it from the arguments; the status updates and cancel all act
     * on this field.
     */
    public SipCallItem callItem;
    public TextView buddyNameView;
    public TextView peerNumberView;
    public TextView e911AddrView;
    public TextView e911AddrTitleView;
    public TextView emergencyTitleView;
    public TextView statusView;
    public ImageView listenerCallButton;
    public TextView listenerCallLabel;
    public Chronometer callTimerView;
    /**
     * Created on the first accept that cannot proceed yet, reused afterwards and dismissed in
     * onDestroyView if still visible.
     */
    public PhoneVerifyDialog waitDialog = null;

    public SipEmergencyPopFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds views and wires the accept button here; all content is filled in
        // onViewCreated once arguments are read.
        View view = inflater.inflate(R.layout.zm_sip_income_emergency_pop, container, false);
        e911AddrTitleView = view.findViewById(R.id.txtE911AddrTitle);
        e911AddrView = view.findViewById(R.id.txtE911Addr);
        emergencyTitleView = view.findViewById(R.id.txtEmergencyView);
        buddyNameView = view.findViewById(R.id.tvBuddyName);
        peerNumberView = view.findViewById(R.id.tvPeerNumber);
        statusView = view.findViewById(R.id.tvStatus);
        listenerCallButton = view.findViewById(R.id.btnListenerCall);
        listenerCallLabel = view.findViewById(R.id.txtListenerCall);
        callTimerView = view.findViewById(R.id.txtTimer);
        listenerCallButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String action = "";
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            Object obj = bundle.getSerializable("ARG_NOS_SIP_CALL_ITEM");
            // A missing or wrongly typed item closes the host activity and returns before any
            // listener is registered.
            if (!(obj instanceof SipCallItem)) {
                closeSelf();
                return;
            }
            callItem = (SipCallItem)obj;
            action = bundle.getString("sip_action", "");
            // closeSelf here does not return, so the rest of setup still runs with this item.
            if(!SipCallManager.getInstance().isCallActive(callItem)) {
                closeSelf();
            }
            else {
                SipCallItem listCallItem = SipCallManager.getInstance().currentCall;
                // Only an active current call with the same sid replaces the deserialized
                // snapshot's fields.
                if(SipCallManager.getInstance().isCallActive(listCallItem))
                    if(listCallItem != null && listCallItem.sid.equals(callItem.sid)) {
                        // take over the state of the manager's current call
                        callItem.e911Addr = listCallItem.e911Addr;
                        callItem.connectTime = listCallItem.connectTime;
                        callItem.startTime = listCallItem.startTime;
                        callItem.status = listCallItem.status;
                        callItem.lineFlags = listCallItem.lineFlags;
                        callItem.stateFlags = listCallItem.stateFlags;
                        callItem.pbxLine = listCallItem.pbxLine;
                        callItem.lineIndex = listCallItem.lineIndex;
                        callItem.pbxCallId = listCallItem.pbxCallId;
                        callItem.pbxCode = listCallItem.pbxCode;
                        callItem.sid = listCallItem.sid;
                        callItem.pbxState = listCallItem.pbxState;
                        callItem.displayName = listCallItem.displayName;
                        callItem.phoneNumber = listCallItem.phoneNumber;
                        callItem.buddyName = listCallItem.buddyName;
                        callItem.callData = listCallItem.callData;
                        callItem.callType = listCallItem.callType;
                        callItem.extraInfo = listCallItem.extraInfo;
                        callItem.isEmergency = listCallItem.isEmergency;
                        callItem.callGroup = listCallItem.callGroup;
                    }
            }
        }

        if (savedInstanceState != null) {
            savedInstanceState.getBoolean("mActionDone");
        }

        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // The window is sized to 83% of the screen width, e.g. 1080 px becomes (int) 896.4 =
            // 896.
            attributes.width = (int)((float)DisplayUtil.getScreenWidth(getActivity()) * 0.830000f);
            getActivity().getWindow().setAttributes(attributes);
        }

        if (this.isAdded()) {
            if (callItem == null) {
                closeSelf();
            } else {
                String displayName = callItem.displayName;
                // A name that is empty or just repeats the number is replaced by a lookup by
                // number; if that also finds nothing the number itself is shown.
                if (TextUtils.isEmpty(displayName) || displayName.equals(callItem.phoneNumber)) {
                    displayName = PhoneNumberSearch.getDisplayNameByNumber(callItem.phoneNumber);
                    if (TextUtils.isEmpty(displayName)) {
                        displayName = callItem.phoneNumber;
                    }
                }

                buddyNameView.setText(displayName);
                peerNumberView.setText(callItem.phoneNumber);

                // Splitting on "" yields single characters, so a number like "911" is described as
                // "9,1,1" and read digit by digit.
                peerNumberView.setContentDescription(
                        TextUtils.isEmpty(peerNumberView.getText())
                                ? ""
                                : StringUtil.join(peerNumberView.getText().toString().split(""), ","));

                if (callItem == null) {
                    e911AddrView.setVisibility(View.GONE);
                } else {
                    // The formatted address decides both views: when non-empty, the title text is
                    // chosen by callType 1 (detected) versus any other type (static).
                    String e911Addr = (String)PhoneFormatHelper.formatSlashSeparated(callItem.e911Addr);
                    if (e911Addr.length() > 0) {
                        if (e911AddrTitleView != null) {
                            e911AddrTitleView.setText((callItem.callType == 1) ? R.string.zm_sip_emergency_addr_detected_131441 : R.string.zm_sip_emergency_addr_static_131441 );
                        }
                        e911AddrView.setText(e911Addr);
                        e911AddrTitleView.setVisibility(View.VISIBLE);
                        e911AddrView.setVisibility(View.VISIBLE);
                    }
                    else {
                        e911AddrTitleView.setVisibility(View.INVISIBLE);
                        e911AddrView.setVisibility(View.INVISIBLE);
                    }
                    // This second check overrides the address view's visibility, so an empty
                    // address ends GONE while the title stays INVISIBLE.
                    if(!TextUtils.isEmpty(e911Addr)) {
                        e911AddrView.setText(e911Addr);
                        e911AddrView.setVisibility(View.VISIBLE);
                    } else
                        e911AddrView.setVisibility(View.GONE);
                    int startLabelStringId;
                    // Type 2 gets the listen icon and label, every other type the accept ones; the
                    // same string is used as text and as content description.
                    if (callItem.callType == 2) {
                        listenerCallButton.setImageResource(R.drawable.zm_sip_listen_call);
                        startLabelStringId = R.string.zm_btn_sip_listen_131441;
                    } else {
                        listenerCallButton.setImageResource(R.drawable.zm_sip_start_call);
                        startLabelStringId = R.string.zm_btn_accept_sip_61381;
                    }
                    listenerCallButton.setContentDescription(getString(startLabelStringId));
                    listenerCallLabel.setText(startLabelStringId);
                    String emergencyTitle = callItem.getDisplayAddress();
                    // A null or empty display address becomes "" so the title format never
                    // receives null; the description again separates characters with commas.
                    if (TextUtils.isEmpty(emergencyTitle))
                        emergencyTitle = "";
                    emergencyTitleView.setText(getString(R.string.zm_sip_emergency_title_131441, emergencyTitle));
                    emergencyTitleView.setContentDescription(
                            getString(
                                R.string.zm_sip_emergency_title_131441,
                                StringUtil.join(emergencyTitle.split(""), ",")
                            )
                    );
                }
                updateCallStatus(callItem);
            }
        }
        // These registrations run even after an early closeSelf from an inactive call;
        // onDestroyView removes each of them.
        LineMgrEventHub.getInstance().addListener(lineMgrEventSink);
        SipCallManager callManager = SipCallManager.getInstance();
        // The contains check keeps a recreated view from adding this fragment to the listener list
        // twice.
        if (!callManager.sipCallStateListeners.contains(this)) {
            callManager.sipCallStateListeners.add(this);
        }
        LinkRouter.getInstance().addEventListener(sipCallEventListener);

        // The "ACCEPT" action, set by onCallAccepted or the caller, goes through the same posted
        // click as a user tap.
        if ("ACCEPT".equals(action))
            performAcceptClick();
        if(callItem != null) {
            long cur_time = System.currentTimeMillis();
            // Elapsed time since pbxTime on the wall clock, e.g. now 10,000 and pbxTime 9,200 give
            // 800, logged with the sid and PBX call id.
            long pbx_time = cur_time - callItem.pbxTime;
            String logt = new StringBuilder("SipIncomeFragment.OnCreate(),pbx:").append(callItem.pbxTime).append(",pbx elapse:").append(pbx_time).toString();
            SipCallManager.getInstance().logCallTiming(0, callItem.sid, callItem.pbxCallId, logt, pbx_time);
        }
        if(CommonUtil.isAccessibilityEnabled(getActivity())) {
            // After 1500 ms EmergencyTitleRefresher moves accessibility focus to the title, so it
            // is announced once the pop-up is shown.
            emergencyTitleView.postDelayed(new EmergencyTitleRefresher(this), 1500);
        }
    }

    /**
     * Type 1 shows "is calling" with no address and hides the timer. Type 2 does the same with the
     * display address until startTime is positive. Then it falls through to the default case,
     * which shows "is talking" and a running timer.
     */
    public final void updateCallStatus(@NonNull SipCallItem callItem) {
        long startTime = callItem.startTime;
        switch(callItem.callType) {
            case 1:
                statusView.setText(getString(R.string.zm_sip_emergency_is_calling_131441, ""));
                callTimerView.setVisibility(View.GONE);
                break;
            case 2:
                if(startTime <= 0) {
                    statusView.setText(getString(R.string.zm_sip_emergency_is_calling_131441, callItem.getDisplayAddress()));
                    callTimerView.setVisibility(View.GONE);
                    return;
                }
                // fall through
            default:
                // The status text reads the field callItem, while startTime comes from the
                // parameter.
                statusView.setText(getString(R.string.zm_sip_emergency_is_talking_131441, this.callItem.getDisplayAddress()));
                // Stopping first lets repeated status events restart the timer from a new base.
                callTimerView.stop();
                // startTime is in seconds; the base backdates the chronometer by the elapsed time,
                // e.g. startTime 1,000 and now 1,060,000 ms give 60,000 ms and a display of 01:00.
                callTimerView.setBase(SystemClock.elapsedRealtime() - (System.currentTimeMillis() - (startTime * 1000)));
                callTimerView.start();
                callTimerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnListenerCall) {
            ZMLog.g(TAG, "onPanelAcceptCall");
            if (callItem != null) {
                SipCallManager.getInstance().logCallEvent(3, callItem.sid, callItem.pbxCallId, "SipIncomeEmergencyPopFragment.onPanelAcceptCall()");
                // On API 23+ without RECORD_AUDIO (0 means granted) it only requests it with code
                // 111 and returns, leaving the button enabled; handlePermissionResult retries.
                if (Build.VERSION.SDK_INT >= 23 && this.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                    this.zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 111);
                    SipCallManager.getInstance().logCallEvent(3, callItem.sid, callItem.pbxCallId, "SipIncomeEmergencyPopFragment.onPanelAcceptCall(), request permission");
                } else {
                    // An ongoing call outside a meeting is ended before the emergency call is
                    // taken.
                    if (!MeetingCallState.getInstance().inMeeting && LinkRouter.getInstance().isInCall()) {
                        LinkRouter.getInstance().endCurrentCall();
                    }

                    // When the hub cannot accept the call yet, a waiting dialog is shown, created
                    // once and shown only if not already visible; otherwise the call is accepted.
                    if (!LineMgrEventHub.getInstance().canAcceptCall(callItem)) {
                        ZMLog.g(TAG, "showWaitDialog");
                        if (getActivity() != null) {
                            if (callItem != null) {
                                SipCallManager.getInstance().logCallEvent(3, callItem.sid, callItem.pbxCallId, "SipIncomeEmergencyPopFragment.showWaitDialog()");
                            }

                            if (waitDialog == null || !waitDialog.isVisible()) {
                                if (this.waitDialog == null) {
                                    this.waitDialog = PhoneVerifyDialog.newInstance(getString(R.string.zm_msg_waiting));
                                }

                                this.waitDialog.show(getActivity().getSupportFragmentManager(), "WaitingDialog");
                            }
                        }
                    } else {
                        SipCallManager.getInstance().acceptCall(callItem);
                    }
                    // The button is disabled after either branch to block a second accept.
                    listenerCallButton.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void closeSelf() {
        // Finishes the whole host activity rather than dismissing this fragment alone.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void performAcceptClick() {
        // Posting defers the click until the current UI message finishes; before onCreateView the
        // button is null and nothing happens.
        if (listenerCallButton != null) {
            listenerCallButton.post(new Runnable() {
                @Override
                public void run() {
                    listenerCallButton.performClick();
                }
            });
        }
    }

    @Override
    public void onCallCleared() {
    }

    @Override
    public boolean isSipPopup() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // show over the lock screen, turn the screen on and keep it on
            activity.getWindow().addFlags(6848640);
        }
    }

    @Override
    public void onCallAccepted(SipCallItem callItem) {
        // Storing the action and item in the arguments lets a recreated view accept again through
        // onViewCreated.
        if (getArguments() != null) {
            getArguments().putString("sip_action", "ACCEPT");
            getArguments().putSerializable("ARG_NOS_SIP_CALL_ITEM", callItem);
        }
        performAcceptClick();
    }

    @Override
    public void cancel(String sid) {
        // Logs "empty" when there is no item or sid to compare.
        ZMLog.g(TAG, "cancel, sid:%s, mCallItem.sid:%s", new Object[]{sid, callItem == null || callItem.sid == null ? "empty" : callItem.sid});
        if (callItem != null && callItem.sid != null) {
            // Only a cancel for this pop-up's sid removes the incoming notification and closes the
            // activity.
            if (callItem.sid.equals(sid)) {
                NotificationMgr.removeSipIncomeNotification(this.getContext());
                this.closeSelf();
            }
        }
    }
    @Override
    public void onDestroyView() {
        // Undoes each registration made in onViewCreated so the singletons keep no reference to
        // this fragment.
        LineMgrEventHub.getInstance().removeListener(lineMgrEventSink);
        LinkRouter.getInstance().removeEventListener(sipCallEventListener);
        SipCallManager.getInstance().sipCallStateListeners.remove(this);
        if (this.waitDialog != null && this.waitDialog.isVisible()) {
            this.waitDialog.dismiss();
        }

        super.onDestroyView();
    }
    @NonNull
    public SIPCallEventListenerUI.a sipCallEventListener = new SIPCallEventListenerUI.b() {
        @Override
        public void OnChangeBargeEmergencyCallStatus(String target, long startTime, int event) {
            super.OnChangeBargeEmergencyCallStatus(target, startTime, event);
            // An empty target is taken to mean this pop-up's own call.
            if (TextUtils.isEmpty(target)) {
                callItem.startTime = startTime;
                callItem.status = event;
                updateCallStatus(callItem);
            }
            else {
                // Otherwise the target's call is looked up and its string is compared with this
                // item's sid; unknown calls or null strings are ignored.
                CmmSIPCallItem sipcallItem = LinkRouter.getInstance().getCallItem(target);
                if (sipcallItem == null) {
                    return;
                }

                String sid = sipcallItem.r();
                if (sid == null) {
                    return;
                }
                ZMLog.g(TAG, "mCallItem.getSid:%s, sipcallItem.sid:%s", new Object[]{callItem.sid, sid});
                if (callItem != null && sid.equals(callItem.sid)) {
                    callItem.startTime = startTime;
                    callItem.status = event;
                    updateCallStatus(callItem);
                }
            }
        }
    };

    /**
     * Registered with LineMgrEventHub while the view exists; it overrides no callbacks.
     */
    public ISIPLineMgrEventSinkUI.b lineMgrEventSink = new ISIPLineMgrEventSinkUI.b() {

    };
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without an event task manager the result is dropped; otherwise the action forwards to
        // handlePermissionResult only when it receives a SipEmergencyPopFragment.
        if (getEventTaskManager() != null) {
            getEventTaskManager().d("SipIncomeEmergencyPopFragmentPermissionResult", new EventAction("SipIncomeEmergencyPopFragmentPermissionResult") {
                @Override
                public void run(IUIElement element) {
                    if (element instanceof SipEmergencyPopFragment) {
                        ((SipEmergencyPopFragment)element).handlePermissionResult(requestCode, permissions, grantResults);
                    }
                }
            }, true);
        }
    }

    private void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults) {
        // A granted result for request 111 retries the click.
        // onClick checks the permission again.
        if (permissions != null && grantResults != null && requestCode == 111
                && grantResults.length > 0 && grantResults[0] == 0) {
            // A denial or empty result does nothing, so the accept button stays enabled for
            // another try.
            performAcceptClick();
        }

    }

}
