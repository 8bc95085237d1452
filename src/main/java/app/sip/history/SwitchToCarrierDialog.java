/*
 * Dialog fragment that asks for a phone number to move the call named by its "callId" argument
 * onto. Building the dialog fills the field with the first number found in a chain of sources,
 * schedules focus and keyboard or screen-reader announcements, and creates an AlertDialog2 whose
 * cancel and switch buttons do not close it by themselves. The switch button stays enabled only
 * while the field holds text, which a TextWatcher and one posted check keep in sync. On switch,
 * the number is checked with the phone number helper, saved to preferences, formatted as E.164 and
 * passed with the call id to the SIP call API. Success records the call id in LinkRouter, updates
 * a hosting SipInCallActivity and closes the dialog, while failure shows a non-cancelable error
 * dialog. showForCall and dismissIfShowing use the class name as the fragment tag.
 */
package app.sip.history;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.PTSettingHelper;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.sip.server.ISIPCallAPI;
import com.zipow.videobox.sip.server.ZMPhoneNumberHelper;
import com.zipow.videobox.util.PreferenceUtil;
import com.zipow.videobox.view.sip.SipInCallActivity;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.helper.CountryCodes;
import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.sip.call.manager.LinkRouter;
import app.phone.util.PhoneFormatHelper;
import app.chat.thread.ErrorMessageDialog;

public class SwitchToCarrierDialog extends ZMDialogFragment {
    public static final int NONE = 0;

    /**
     * Assigned in onCreateDialog just before it returns; the button listeners, setConfirmEnabled
     * and onPause skip their work while it is still null.
     */
    @Nullable
    public AlertDialog2 dialog = null;
    /**
     * Stays null when no arguments were set, and a switch attempt then ends in the failure dialog
     * without calling the SIP API.
     */
    public String callId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            callId = bundle.getString("callId");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflating through this wrapper gives the custom view the ZMDialog_Material theme instead
        // of the bare activity theme.
        final Context context = new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material);
        String phoneNumber = null;
        View mainView = View.inflate(context, R.layout.fragment_call_to_carrier, null);
        final EditText numberView = (EditText)mainView.findViewById(R.id.editNumber);
        LinkRouter.getInstance();
        Context activity = getActivity();
        // prefill: last used number, then the SIM line number, the auto-call number, then the profile number
        String savedNumber = PreferenceUtil.readStringValue(PhoneFormatHelper.getPhonePreferenceName(), "sip_switch_to_carrier_number", null);
        // Each source that yields a number leaves this block through break lookup, so later
        // sources are not consulted.
        lookup:
        {
            if (!TextUtils.isEmpty(savedNumber)) {
                phoneNumber = savedNumber;
            } else {
                if (activity != null) {
                    TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService("phone");
                    if (telephonyManager != null) {
                        String line1Number;
                        // getLine1Number needs phone-state permission; without it the
                        // SecurityException is logged and the lookup goes on as if the SIM had no
                        // number.
                        try {
                            line1Number = telephonyManager.getLine1Number();
                        } catch (SecurityException e) {
                            ZMLog.b(LinkRouter.TAG, e, "exception in getLine1Number");
                            line1Number = null;
                        }
                        if (!TextUtils.isEmpty(line1Number)) {
                            // The SIM number is formatted for the device's country: with the
                            // helper through b(number, iso, ""), or without a helper through
                            // CommonUtil.formatNumber using the dialing code looked up from that
                            // ISO code.
                            String countryIso = CountryCodes.getIsoCountryCode(activity);
                            String countryCode = CountryCodes.getCountryCode(countryIso);
                            ZMPhoneNumberHelper phoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
                            if (phoneNumberHelper == null) {
                                phoneNumber = CommonUtil.formatNumber(countryCode, line1Number);
                                break lookup;
                            }
                            phoneNumber = phoneNumberHelper.b(line1Number, countryIso, "");
                            break lookup;
                        }
                    }
                    // Reached when the telephony service is missing or reports no SIM number.
                    String autoCallPhoneNumber = PTSettingHelper.getAutoCallPhoneNumber(activity, null);
                    if (!TextUtils.isEmpty(autoCallPhoneNumber)) {
                        phoneNumber = autoCallPhoneNumber;
                        break lookup;
                    }
                }
                // Last source, also used when there is no activity: the signed-in user's phone
                // number as is, or failing that the profile number formatted with the profile's
                // country code.
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ZoomBuddy myself = zoomMessenger.getMyself();
                    if (myself != null) {
                        phoneNumber = myself.getPhoneNumber();
                        if (TextUtils.isEmpty(phoneNumber)) {
                            phoneNumber = myself.getProfilePhoneNumber();
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                String profileCountryCode = myself.getProfileCountryCode();
                                ZMPhoneNumberHelper phoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
                                if (phoneNumberHelper == null) {
                                    phoneNumber = CommonUtil.formatNumber(profileCountryCode, phoneNumber);
                                } else {
                                    phoneNumber = phoneNumberHelper.b(phoneNumber, profileCountryCode, "");
                                }
                            }
                        }
                    }
                }
            }
        }
        // When every source comes up empty the field stays blank so its hint shows; otherwise the
        // cursor goes to the end, so typing appends to the prefill.
        if (phoneNumber != null) {
            numberView.setText(phoneNumber);
            numberView.setSelection(phoneNumber.length());
        }

        final boolean isAccessibilityEnabled = CommonUtil.isAccessibilityEnabled(getActivity());
        Runnable task;
        long delay;
        // With a screen reader the title is announced after 1 s and the field takes focus and
        // announces its hint 2 s later; without one the field takes focus after 300 ms and the
        // keyboard opens only if nothing was prefilled.
        if (isAccessibilityEnabled) {
            mainView.setFocusable(true);
            mainView.setFocusableInTouchMode(true);
            // read the entered digits one by one
            numberView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    String text = numberView.getText().toString();
                    // An empty field reports its hint, or an empty string if there is no hint,
                    // instead of nothing.
                    if (text.length() <= 0) {
                        text = numberView.getHint() != null ? numberView.getHint().toString() : "";
                    } else {
                        // Commas between the characters make the screen reader pause after each
                        // digit.
                        text = StringUtil.join(text.split(""), ",");
                    }
                    info.setText(text);
                    info.setContentDescription(text);
                }
            });
            task = new Runnable() {
                @Override
                public void run() {
                    // getContext() is null once the fragment has detached, so the announcements
                    // are skipped if the dialog closed during the delay.
                    if (getContext() != null) {
                        String title = getContext().getString(R.string.zm_pbx_switch_to_carrier_title_102668);
                        CommonUtil.sendAccessibilityAnnouncement(numberView, title, true);
                    }
                    numberView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            numberView.requestFocus();
                            if (getContext() != null) {
                                CommonUtil.sendAccessibilityAnnouncement(numberView, numberView.getHint(), true);
                            }
                        }
                    }, 2000L);
                }
            };
            delay = 1000L;
        } else {
            task = new Runnable() {
                @Override
                public void run() {
                    numberView.requestFocus();
                    if (numberView.getText().length() <= 0) {
                        CommonUtil.showKeyboard(getActivity(), numberView, 2);
                    }
                }
            };
            delay = 300;
        }
        numberView.postDelayed(task, delay);

        AlertDialogBuilder builder = new AlertDialogBuilder((FragmentActivity)this.getActivity());
        builder.customView = mainView;
        builder.contentType = 5;
        builder.autoDismiss = false;
        builder.negativeButtonText = builder.context.getString(R.string.zm_btn_cancel);
        builder.negativeButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The keyboard is hidden, then the dialog closes: it does not close on its own
                // buttons (autoDismiss is off).
                if (SwitchToCarrierDialog.this.dialog != null) {
                    CommonUtil.hideKeyboard(getActivity(), SwitchToCarrierDialog.this.dialog.getCurrentFocus(), 0);
                }
                SwitchToCarrierDialog.this.dismiss();
            }
        };
        // The keyboard is hidden first; an empty entry then returns without closing the dialog,
        // since autoDismiss is off.
        builder.positiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (SwitchToCarrierDialog.this.dialog != null) {
                    CommonUtil.hideKeyboard(getActivity(), SwitchToCarrierDialog.this.dialog.getCurrentFocus(), 0);
                }
                String text = AppHelpers.trimmedText(numberView);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (SwitchToCarrierDialog.this.dialog == null) {
                    return;
                }
                ZMPhoneNumberHelper phoneNumberHelper = PTApp.getInstance().getZMPhoneNumberHelper();
                // The entry is refused, without being saved, only when the helper exists and
                // e(text) returns false; with no helper this check is skipped.
                boolean be911 = phoneNumberHelper != null && !phoneNumberHelper.e(text);
                if (be911) {
                    Resources resources = SwitchToCarrierDialog.this.dialog.getContext().getResources();
                    String title = resources.getString(R.string.zm_sip_callout_failed_27110);
                    String desc = resources.getString(
                            R.string.zm_pbx_call_failed_msg_102668);
                    ErrorMessageDialog.ErrorInfo errorInfo = new ErrorMessageDialog.ErrorInfo(title, desc, 0);
                    errorInfo.cancelable = false;
                    ErrorMessageDialog.show((ZMActivity) getActivity(), errorInfo);
                } else {
                    // Saved before the switch is tried, so the number is prefilled next time even
                    // if the switch fails.
                    PreferenceUtil.saveStringValue(PhoneFormatHelper.getPhonePreferenceName(), "sip_switch_to_carrier_number", text);
                    text = PhoneFormatHelper.formatPhoneNumberAsE164(text);
                    LinkRouter router = LinkRouter.getInstance();
                    String callId = SwitchToCarrierDialog.this.callId;
                    ZMLog.g(LinkRouter.TAG, "switchCallToCarrier, callId:%s,number:%s", callId, text);
                    boolean res;
                    // Both the call id and the formatted number must be non-empty; otherwise the
                    // switch counts as failed and the error dialog follows.
                    if (!TextUtils.isEmpty(callId) && !TextUtils.isEmpty(text)) {
                        ISIPCallAPI sipCallAPI = PTApp.getInstance().getSipCallAPI();
                        if (sipCallAPI != null) {
                            long nativeHandle = sipCallAPI.a;
                            // A zero handle is treated as failure without calling
                            // switchCallToCarrierImpl.
                            if (nativeHandle == 0L) {
                                res = false;
                            } else {
                                res = sipCallAPI.switchCallToCarrierImpl(nativeHandle, callId == null ? "" : callId, text == null ? "" : text);
                            }
                            if (res) {
                                // Only successful switches are added to the router's
                                // carrierSwitchedCallIds.
                                router.carrierSwitchedCallIds.add(callId);
                            }
                            ZMLog.g(LinkRouter.TAG, "[switchCallToCarrier], callId:%s,res:%b", callId, res);
                        } else {
                            ZMLog.g(LinkRouter.TAG, "[mergeCall], sipAPI is NULL");
                            res = false;
                        }
                    } else {
                        res = false;
                    }
                    if (res) {
                        // K0 and L0 are called only when the host is SipInCallActivity; other
                        // hosts just see the dialog close.
                        if (getActivity() instanceof SipInCallActivity) {
                            SipInCallActivity sipInCallActivity = (SipInCallActivity) getActivity();
                            sipInCallActivity.K0();
                            sipInCallActivity.L0();
                        }
                        SwitchToCarrierDialog.this.dismiss();
                    } else {
                        // On failure the dialog stays open behind the error so the user can
                        // correct the number and retry.
                        Resources resources = SwitchToCarrierDialog.this.dialog.getContext().getResources();
                        String title = resources.getString(R.string.zm_sip_callout_failed_27110);
                        String desc = resources.getString(R.string.zm_pbx_switch_to_carrier_error_des_102668);
                        ErrorMessageDialog.ErrorInfo errorInfo = new ErrorMessageDialog.ErrorInfo(title, desc, 1);
                        errorInfo.cancelable = false;
                        ErrorMessageDialog.show((ZMActivity) getActivity(), errorInfo);
                    }
                }
            }
        };
        builder.positiveButtonText = builder.context.getString(R.string.zm_pbx_switch_button_102668);
        // The builder's dialog field is pointed at the new dialog, and cancelable and the dismiss
        // listener are copied from builder fields this method never sets.
        AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
        builder.dialog = alertDialog;
        alertDialog.setCancelable(builder.cancelable);
        DialogInterface.OnDismissListener onDismissListener = builder.onDismissListener;
        if (onDismissListener != null) {
            alertDialog.setOnDismissListener(onDismissListener);
        }
        // Set before returning so the listeners, setConfirmEnabled and onPause can reach the
        // dialog.
        this.dialog = alertDialog;
        // Touches outside the dialog do not close it, so only the two buttons end it.
        alertDialog.setCanceledOnTouchOutside(false);
        numberView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setConfirmEnabled(SwitchToCarrierDialog.this, s);
            }
        });
        // sync the switch button with the prefilled number
        numberView.post(new Runnable() {
            @Override
            public void run() {
                setConfirmEnabled(SwitchToCarrierDialog.this, numberView.getText());
            }
        });
        return dialog;
    }

    /**
     * Static so the anonymous watcher and runnable can share it; it does nothing until the dialog
     * exists and getButton(-1), the positive button, returns a view.
     */
    public static void setConfirmEnabled(SwitchToCarrierDialog dialog, CharSequence s) {
        AlertDialog2 alertDialog = dialog.dialog;
        if (alertDialog != null) {
            Button confirmBtn = alertDialog.getButton(-1);
            if (confirmBtn != null) {
                confirmBtn.setEnabled(s.length() > 0); // enabled only when a number is entered
            }
        }
    }

    /** Asks for the number to move the call to, under the tag dismissIfShowing looks for. */
    public static void showForCall(FragmentManager fragmentManager, String callId) {
        Bundle args = new Bundle();
        // Passing the call id as an argument lets onCreate read it again when the fragment is
        // recreated.
        args.putString("callId", callId);
        SwitchToCarrierDialog dialog = new SwitchToCarrierDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, SwitchToCarrierDialog.class.getName());
    }

    /**
     * A null activity or no fragment under the tag makes this a no-op; dismissAllowingStateLoss
     * lets it run even after the activity has saved its state, where a plain dismiss would throw.
     */
    public static void dismissIfShowing(@Nullable ZMActivity activity) {
        if (activity == null) {
            return;
        }
        String tag = SwitchToCarrierDialog.class.getName();
        ZMDialogFragment dialog = (ZMDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null) {
            return;
        }
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the keyboard here keeps it from staying on screen once the dialog leaves the
        // foreground.
        if (dialog != null) {
            CommonUtil.hideKeyboard(getActivity(), dialog.getCurrentFocus(), 0);
        }
    }
}
