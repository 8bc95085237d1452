/*
 * Shows a full-screen incoming emergency call for one call id taken from the arguments, and closes
 * its host activity when that call is missing, terminated, or gets an incoming action result of 1
 * to 3. onViewCreated binds the views and scales their sizes to the screen height. It then fills
 * in name, number, emergency address and title from the call item, sets the status line, and
 * registers callEventListener, which onDestroyView removes. Tapping the listen button asks for
 * microphone permission if needed; with permission it hangs up every other call through LinkRouter
 * and answers this one. d() replays that tap, both after the permission is granted and when s()
 * switches to another call id.
 */
package app.sip.history;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PhoneProtos;
import com.zipow.videobox.sip.server.CmmSIPCallItem;
import com.zipow.videobox.sip.server.SIPCallEventListenerUI;
import com.zipow.videobox.view.sip.SipIncomeActivity;

import java.util.Arrays;
import java.util.List;

import app.util.CommonUtil;
import app.phone.util.PhoneFormatHelper;
import app.sip.call.manager.LinkRouter;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;

public class SipIncomeEmergencyFragment extends ZMDialogFragment
        implements SipIncomeActivity.a, View.OnClickListener {
    public static final String TAG = SipIncomeEmergencyFragment.class.getSimpleName();

    public TextView e911Address;
    public TextView e911AddressTitle;
    public TextView emergencyTitle;
    public ImageView listenButton;
    public TextView buddyName;
    public TextView peerNumber;
    public TextView statusText;
    public Chronometer callTimer;
    public View topView;

    /**
     * Id of the call on screen. It is read from the "callID" argument in onViewCreated and
     * replaced by s(); every LinkRouter lookup and listener check uses it.
     */
    public String callId;

    /**
     * Screen-height factor applied to the scaled dimensions; it stays 1.0 until onViewCreated
     * computes it.
     */
    public float scale = 1.0f;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnListenerCall) {
            ZMLog.g(TAG, "onBtnMonitorClick");
            // Runtime permission checks exist only from API 23; below that, or with RECORD_AUDIO
            // already granted, the call is taken at once.
            if (Build.VERSION.SDK_INT >= 23
                    && this.checkSelfPermission("android.permission.RECORD_AUDIO")
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 111 must match the check in handlePermissionResult, which re-posts
                // the click once the permission is granted.
                this.zm_requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 111);
            } else {
                LinkRouter router = LinkRouter.getInstance();
                String[] keepCallIds = {callId};
                ZMLog.g(LinkRouter.TAG, "[hangupCallsWithoutCallId]");
                // The keep list holds just callId, and every id from getCallIds is compared
                // against it. If callId were null, no id would match and every call would be hung
                // up.
                List<String> keepList = Arrays.asList(keepCallIds);
                // hang up every other call before taking this one
                for (String id : router.getCallIds()) {
                    if (!keepList.contains(id)) {
                        router.hangupCall(id);
                    }
                }
                LinkRouter.getInstance().answerCall(callId);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to the event task manager's d method as an EventAction instead of
        // being handled here. The action forwards it only when its element is a
        // SipIncomeEmergencyFragment, and nothing happens if there is no task manager.
        if (getEventTaskManager() != null) {
            getEventTaskManager().d("SipIncomeEmergencyFragmentPermissionResult",
                    new EventAction("SipIncomeEmergencyFragmentPermissionResult") {

                        @Override
                        public void run(IUIElement iUIElement) {
                            if (iUIElement instanceof SipIncomeEmergencyFragment) {
                                ((SipIncomeEmergencyFragment) iUIElement)
                                        .handlePermissionResult(
                                                requestCode, permissions, grantResults);
                            }
                        }
                    }, true);
        }
    }

    /**
     * Only the first grant result is checked, matching the single permission asked for in onClick.
     * A grant replays the listen tap through d(); a denial leaves the screen waiting for another
     * tap.
     */
    private void handlePermissionResult(int requestCode, @NonNull String[] permissions,
                                        @NonNull int[] grantResults) {
        if (permissions != null && grantResults != null) {
            if (requestCode == 111 && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                d();
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments callId keeps its previous value, null on a fresh fragment, before the
        // hasCall check.
        if (getArguments() != null) {
            callId = getArguments().getString("callID");
        }
        // An unknown call closes the activity at once, but the listener is still registered at the
        // end of this method on every path.
        if (!LinkRouter.getInstance().hasCall(callId)) {
            dismiss();
        } else {
            View rootView = getView();
            if (rootView != null) {
                e911Address = rootView.findViewById(R.id.txtE911Addr);
                e911AddressTitle = rootView.findViewById(R.id.txtE911AddrTitle);
                emergencyTitle = rootView.findViewById(R.id.txtEmergencyView);
                buddyName = rootView.findViewById(R.id.tvBuddyName);
                peerNumber = rootView.findViewById(R.id.tvPeerNumber);
                statusText = rootView.findViewById(R.id.tvStatus);
                listenButton = rootView.findViewById(R.id.btnListenerCall);
                listenLabel = rootView.findViewById(R.id.txtListenerCall);
                callTimer = rootView.findViewById(R.id.txtTimer);
                topView = rootView.findViewById(R.id.emergencyTopView);
                listenButton.setOnClickListener(this);
                // Screen height is compared with a 1920-pixel reference and clamped to 0.82
                // through 1.15. A 1280-pixel screen gives 0.667, raised to 0.82; 2400 gives 1.25,
                // capped at 1.15; 2160 gives 1.125, kept as is.
                float ratio = ((float) getResources().getDisplayMetrics().heightPixels)
                        / ((float) 1920);
                scale = Math.min(1.15f, Math.max(0.82f, ratio));
                ZMLog.g(TAG, "[initViewsSize],scale:%f,mScale:%f,heightPixels:%d,", ratio, scale,
                        getResources().getDisplayMetrics().heightPixels);

                // Each scaled size multiplies a pixel dimension by scale and truncates to int; for
                // example, a 200-pixel top height at scale 0.82 becomes 164.
                int topViewHeight = (int) (getResources().getDimensionPixelSize(
                        R.dimen.zm_sip_emergency_top_rect_height) * scale);
                topView.getLayoutParams().height = topViewHeight;

                int titleTextSize = (int) (getResources().getDimensionPixelSize(
                        R.dimen.zm_ui_kit_text_size_28sp) * scale);
                // The unit is pixels because getDimensionPixelSize already converted from sp;
                // setting the value as sp would scale it a second time.
                emergencyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

                int topMargin = (int) (getResources().getDimensionPixelSize(
                        R.dimen.zm_margin_largest) * scale);

                ((ViewGroup.MarginLayoutParams) buddyName.getLayoutParams()).topMargin = topMargin;
                int buddyNameSize = (int) (getResources().getDimensionPixelSize(
                        R.dimen.zm_ui_kit_text_size_24sp) * scale);
                buddyName.setTextSize(TypedValue.COMPLEX_UNIT_PX, buddyNameSize);

                int textNumberSize = (int) (getResources().getDimensionPixelSize(
                        R.dimen.zm_ui_kit_text_size_16sp) * scale);
                e911Address.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNumberSize);
                e911AddressTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textNumberSize);

                // The call item is read only while the fragment is attached; a null item closes
                // the activity.
                if (isAdded()) {
                    CmmSIPCallItem item = LinkRouter.getInstance().getCallItem(callId);
                    if (item == null) {
                        dismiss();
                    } else {
                        buddyName.setText(LinkRouter.getInstance().getDisplayName(item));
                        peerNumber.setText(item.m());
                        // For the content description the number is split on the empty pattern and
                        // rejoined with commas, so screen readers read it character by character.
                        // An empty number gets an empty description.
                        peerNumber.setContentDescription(
                                TextUtils.isEmpty(peerNumber.getText()) ? "" :
                                        StringUtil.join(
                                                peerNumber.getText().toString().split(""), ","));

                        PhoneProtos.CmmSIPCallEmergencyInfo info = item.i();
                        // Without emergency info only the address line is hidden. Its title, the
                        // button and the screen title keep their layout defaults, and
                        // updateCallStatus then hides the status and timer.
                        if (info == null) {
                            e911Address.setVisibility(View.GONE);
                        } else {
                            // An empty formatted address hides both address lines with INVISIBLE,
                            // which keeps their space, unlike the GONE used when info is missing.
                            String addr = (String) PhoneFormatHelper.formatSlashSeparated(
                                    info.getEmAddr());
                            if (addr.length() > 0) {
                                // Address type 1 picks the detected-address title; any other value
                                // picks the static one.
                                if (e911AddressTitle != null) {
                                    e911AddressTitle
                                            .setText(info.getEmAddrType() == 1 ?
                                                    R.string.zm_sip_emergency_addr_detected_131441
                                                    : R.string.zm_sip_emergency_addr_static_131441);
                                }
                                e911Address.setText(addr);
                                e911AddressTitle.setVisibility(View.VISIBLE);
                                e911Address.setVisibility(View.VISIBLE);
                            } else {
                                e911AddressTitle.setVisibility(View.INVISIBLE);
                                e911Address.setVisibility(View.INVISIBLE);
                            }
                            // Safety-team call type 2 turns the button into a listen button with
                            // matching description and label; every other type shows it as an
                            // accept button.
                            if (info.getEmSafetyTeamCallType() == 2) {
                                listenButton.setImageResource(R.drawable.zm_sip_listen_call);
                                listenButton.setContentDescription(
                                        getString(R.string.zm_btn_sip_listen_131441));
                                listenLabel.setText(R.string.zm_btn_sip_listen_131441);
                            } else {
                                listenButton.setImageResource(R.drawable.zm_sip_start_call);
                                listenButton.setContentDescription(
                                        getString(R.string.zm_btn_accept_sip_61381));
                                listenLabel.setText(R.string.zm_btn_accept_sip_61381);
                            }
                            // A missing national number becomes an empty string, so neither the
                            // title format nor the comma split sees null.
                            String number =
                                    TextUtils.isEmpty(info.getEmNationalNumber()) ? "" : info
                                            .getEmNationalNumber();
                            emergencyTitle.setText(getString(
                                    R.string.zm_sip_emergency_title_131441, number));
                            emergencyTitle
                                    .setContentDescription(getString(
                                            R.string.zm_sip_emergency_title_131441,
                                            StringUtil.join(number.split(""), ",")));

                        }
                        // This also runs when info is null; in that case it hides the status and
                        // timer.
                        updateCallStatus(item, info);
                    }
                }
                if (CommonUtil.isAccessibilityEnabled(getActivity())) {
                    // Focus moves to the title 1.5 s later through EmergencyViewRunnable, posted
                    // on the title view itself.
                    emergencyTitle.postDelayed(new EmergencyViewRunnable(this), 1500L);
                }
            } else {
                dismiss();
            }
        }
        // Registered on every path, including after dismiss, and removed only in onDestroyView.
        LinkRouter.getInstance().addEventListener(this.callEventListener);
    }

    @Override
    public void g() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_sip_income_emergency, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The window flag mask 6849664 and the status bar style are applied in onCreate,
            // before the view is inflated.
            getActivity().getWindow().addFlags(6849664);
            CommonUtil.setStatusBarStyle(getActivity(), true,
                    R.color.zm_v2_txt_desctructive);
        }

    }

    @Override
    public boolean a() {
        return true;
    }

    /**
     * Switches the screen to another call. When arguments exist, callId and the "callID" argument
     * are replaced and "sip_action" is set to "ACCEPT". d() then replays the listen tap in every
     * case; without arguments callId keeps its old value, and the views are not rebound to the new
     * call.
     */
    @Override
    public void s(String callId) {
        if (getArguments() != null) {
            this.callId = callId;
            getArguments().putString("sip_action", "ACCEPT");
            getArguments().putString("callID", callId);
        }
        d();
    }

    /**
     * Type 1 shows the calling text with an empty number and hides the timer. Type 2 with a begin
     * time of 0 or less shows the calling text with the national number. Every other case,
     * including type 2 with a begin time, shows the talking text and restarts the chronometer.
     */
    public final void updateCallStatus(@NonNull CmmSIPCallItem callItem, PhoneProtos.CmmSIPCallEmergencyInfo info) {
        if (info == null) {
            statusText.setVisibility(View.GONE);
            callTimer.setVisibility(View.GONE);
        } else {
            long ts = info.getEmBegintime();
            int type = info.getEmSafetyTeamCallType();
            if (type == 1) {
                statusText.setText(getString(R.string.zm_sip_emergency_is_calling_131441,
                        ""));
                callTimer.setVisibility(View.GONE);
            } else if (type == 2
                    && ts <= 0) {
                statusText.setText(getString(R.string.zm_sip_emergency_is_calling_131441,
                        info.getEmNationalNumber()));
                callTimer.setVisibility(View.GONE);
            } else {
                statusText.setText(getString(
                        R.string.zm_sip_emergency_is_talking_131441,
                        info.getEmNationalNumber()));

                callTimer.stop();
                // Duration is treated as seconds and pushed back from elapsedRealtime. A 90-second
                // call gives a base 90000 ms in the past, so the display resumes at 01:30 instead
                // of counting from zero.
                callTimer.setBase(SystemClock.elapsedRealtime() - (LinkRouter.getInstance().getCallDuration(callItem) * 1000L));
                callTimer.start();
                callTimer.setVisibility(View.VISIBLE);
            }
        }
    }

    public TextView listenLabel;


    /**
     * Replays a tap by posting performClick to the button's queue, so it runs on the UI thread
     * after current work and goes through the same permission check in onClick. Before the views
     * are bound, listenButton is null and nothing happens.
     */
    @Override
    public void d() {
        if (listenButton != null) {
            listenButton.post(new Runnable() {
                @Override
                public void run() {
                    listenButton.performClick();
                }
            });
        }
    }

    /**
     * Finishes the whole host activity instead of removing only this dialog fragment; with no
     * activity attached it does nothing.
     */
    @Override
    public void dismiss() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super tears the view down, so later callbacks no longer
        // reach these views.
        LinkRouter.getInstance().removeEventListener(callEventListener);
        super.onDestroyView();
    }

    /**
     * Each override calls super first, then reacts only through this fragment's own callId.
     */
    @NonNull
    public SIPCallEventListenerUI.a callEventListener =
            new SIPCallEventListenerUI.b() {
                @Override
                public void OnChangeBargeEmergencyCallStatus(String callID, long changeType,
                                                             int statusCode) {
                    super.OnChangeBargeEmergencyCallStatus(
                            callID, changeType, statusCode);
                    // The callID argument is not compared: any barge status change re-reads this
                    // screen's call item, closing when the item is gone or refreshing the status
                    // line otherwise.
                    if (SipIncomeEmergencyFragment.this.isAdded()) {
                        CmmSIPCallItem callItem = LinkRouter.getInstance().getCallItem(callId);
                        if (callItem == null) {
                            dismiss();
                        } else {
                            updateCallStatus(callItem, callItem.i());
                        }
                    }
                }

                @Override
                public void OnCallActionResult(@NonNull String callID, int answerResult,
                                               boolean isIncoming) {
                    super.OnCallActionResult(callID, answerResult, isIncoming);
                    ZMLog.g(TAG, "[OnCallActionResult],callId:%s,actionType:%d",
                            callID, answerResult);
                    // Closes only for an incoming result on this call with answerResult 1, 2 or 3;
                    // any other value keeps the screen open.
                    if (isIncoming && callID.equals(callId) &&
                            (answerResult == 1 || answerResult == 2 || answerResult == 3)) {
                        dismiss();
                    }
                }

                @Override
                public void OnCallTerminate(@NonNull String callID, int errCode) {
                    super.OnCallTerminate(callID, errCode);
                    // Only termination of this screen's call closes it; terminations of other
                    // calls are ignored.
                    if (callID.equals(callId)) {
                        dismiss();
                    }
                }
            };
}
