/*
 * Dialog fragment that runs a fingerprint check through FingerprintUtil and reports a match to the
 * host activity. onAttach binds the host as ResultCallback and creates the FingerprintUtil.
 * onCreateDialog inflates the view and keeps its title, description and button views in fields,
 * and onResume starts authentication with a listener that rewrites those views on help and failure
 * callbacks. onPause cancels and clears the CancellationSignal held in util.c, and onDestroy also
 * clears util.a and util.b, so a later onResume creates a new signal.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.util.DialogUtils;

import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.FingerprintUtil;
import us.zoom.androidlib.util.FingerprintUtil$1;
import us.zoom.androidlib.util.ZMLog;

/**
 * FingerprintManager and its authentication callbacks need API level 23, so the whole class is
 * limited to that level.
 */
@RequiresApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends ZMDialogFragment {

  public static final String TAG = FingerprintDialog.class.getName();


  /**
   * These are captured in onCreateDialog, and the listener callbacks in onResume change their
   * visibility, layout and text, so they must be set before authentication starts.
   */
  public LinearLayout buttonLayout;
  public LinearLayout.LayoutParams buttonLayoutParams;
  public TextView enterPasswdText;
  public View cancelButton;
  public TextView titleText;
  public TextView descText;


  /**
   * Both are set in onAttach, which precedes every other lifecycle call here that reads them.
   */
  public ResultCallback resultCallback;
  public FingerprintUtil fingerprintUtil;

  public FingerprintDialog() {
    setCancelable(true);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Both casts require the host to implement ResultCallback and to be a ZMActivity; otherwise
    // ClassCastException is thrown.
    resultCallback = (ResultCallback) context;
    fingerprintUtil = new FingerprintUtil((ZMActivity) context);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
    builder.theme = R.style.ZMDialog_Material_RoundRect;
    builder.cancelable = true;

    View view = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material_RoundRect), R.layout.zm_fingerprint_authentication_dialog, null);

    buttonLayout = view.findViewById(R.id.ll_button);
    buttonLayoutParams = (LinearLayout.LayoutParams) buttonLayout.getLayoutParams();
    descText = view.findViewById(R.id.txtDesc);
    titleText = view.findViewById(R.id.txtTitle);
    enterPasswdText = view.findViewById(R.id.btn_enter_passwd);
    cancelButton = view.findViewById(R.id.btn_cancel);

    enterPasswdText.setOnClickListener(new RemoveClickHandler(this));
    cancelButton.setOnClickListener(new AvatarClickHandler(this));

    builder.customView = view;
    builder.contentType = 5;
    builder.customViewPadding = false;
    AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = alertDialog;
    alertDialog.setCancelable(builder.cancelable);
    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
    if (dismissListener != null) {
      alertDialog.setOnDismissListener(dismissListener);
    }
    // Unlike the back-key cancel, an outside touch also closes this dialog.
    alertDialog.setCanceledOnTouchOutside(true);
    return alertDialog;
  }

  @Override
  public void onResume() {
    super.onResume();
    // When fingerprintUtil.b() is false, the dialog dismisses at once and no authentication
    // starts.
    if (!fingerprintUtil.b()) {
      dismiss();
      return;
    }
    FingerprintUtil util = fingerprintUtil;
    FingerprintUtil.IFingerprintResultListener resultListener = new FingerprintUtil.IFingerprintResultListener() {
      // showErrorAlert starts false and turns true once d runs, so b shows an alert with the error
      // text only after at least one d callback; before that, b only dismisses.
      boolean showErrorAlert = false;
      @Override
      public void i() {
        ZMLog.g(TAG, "callFingerPrintVerify, onSupport");
      }

      @Override
      public void g() {
        ZMLog.g(TAG, "callFingerPrintVerify, onNoEnroll");
      }

      @Override
      public void f() {
        ZMLog.g(TAG, "callFingerPrintVerify, onInSecurity");
      }

      @Override
      public void h() {
        ZMLog.g(TAG, "callFingerPrintVerify, onNoHardwareDetected");
      }

      @Override
      public void e() {
        ZMLog.g(TAG, "callFingerPrintVerify, onAuthenticateStart");
      }

      @Override
      public void b(int errMsgId, @NonNull CharSequence errString) {
        ZMLog.g(TAG, "callFingerPrintVerify, onAuthenticateError =" + errString);
        // Nothing happens unless the fragment is resumed, so no dismissal or alert occurs while it
        // is paused.
        if (isResumed()) {
          FingerprintDialog.this.dismissAllowingStateLoss();
          if (!showErrorAlert) {
            return;
          }

          DialogUtils.showAlertDialog((ZMActivity) getActivity(), errString.toString(), R.string.zm_btn_ok);
        }
      }

      @Override
      public void c(int helpMsgId, CharSequence helpString) {
        titleText.setVisibility(View.VISIBLE);
        enterPasswdText.setVisibility(View.GONE);
        buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        buttonLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        buttonLayout.setLayoutParams(buttonLayoutParams);
        LinearLayout.LayoutParams cancelBtnParam = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
        cancelBtnParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        cancelButton.setLayoutParams(cancelBtnParam);

        descText.setText(helpString);
        descText.setTextColor(getResources().getColor(R.color.zm_setting_option));
        Context context = getContext();
        // getContext can be null once the fragment is detached; the shake is skipped then, while
        // the text and layout changes still apply.
        if (context != null) {
          descText.clearAnimation();
          Animation animation = AnimationUtils.loadAnimation(context, R.anim.zm_shake);
          descText.startAnimation(animation);
        }
        ZMLog.g(TAG, "callFingerPrintVerify, onAuthenticateHelp=" + helpString);
      }

      @Override
      public void a(FingerprintManager.AuthenticationResult result) {
        ZMLog.g(TAG, "callFingerPrintVerify, onAuthenticateSucceeded");
        FingerprintDialog.this.dismissAllowingStateLoss();
        resultCallback.onAuthenticated(result);
      }

      @Override
      public void d() {
        ZMLog.g(TAG, "callFingerPrintVerify, onAuthenticateFailed");
        showErrorAlert = true;

        titleText.setVisibility(View.GONE);
        enterPasswdText.setVisibility(View.VISIBLE);

        buttonLayoutParams.gravity = Gravity.RIGHT;
        buttonLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        buttonLayout.setLayoutParams(buttonLayoutParams);

        LinearLayout.LayoutParams cancelBtnParam = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
        cancelBtnParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cancelButton.setLayoutParams(cancelBtnParam);

        descText.setText(R.string.zm_alert_fingerprint_mismatch_22438);
        descText.setTextColor(Color.RED);
        Context context = getContext();
        if (context != null) {
          descText.clearAnimation();
          Animation animation = AnimationUtils.loadAnimation(context, R.anim.zm_shake);
          descText.startAnimation(animation);
        }
      }
    };
    // The checks run in order: util.a(), then enrolled fingerprints, then a secure keyguard. The
    // first that fails calls h, g or f and stops there; only when all pass do i and e run and
    // authentication begin.
    if (!util.a()) {
      resultListener.h();
    } else {
      boolean keyguardSecure = false;
      boolean hasEnrolled = false;
      // An exception from this query, or from the keyguard query below, counts as false and takes
      // the g or f branch.
      try {
        hasEnrolled = util.a.hasEnrolledFingerprints();
      } catch (Exception e) {
        // treated as no enrolled fingerprints
      }
      if (!hasEnrolled) {
        resultListener.g();
      } else {
        try {
          keyguardSecure = util.b.isKeyguardSecure();
        } catch (Exception e) {
          // treated as an insecure keyguard
        }
        if (!keyguardSecure) {
          resultListener.f();
        } else {
          resultListener.i();
          resultListener.e();
          // An existing signal is reused; onPause and onDestroy cancel and null it, so a resume
          // after a pause gets a fresh one.
          if (util.c == null) {
            util.c = new CancellationSignal();
          }
          try {
            // authenticate receives no crypto object, the cancellation signal, flags 0 and no
            // handler; the callback object wraps util and resultListener. If it throws, the stack
            // trace is printed and no listener callback fires.
            util.a.authenticate(null, util.c, 0, new FingerprintUtil$1(util, resultListener), null);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    FingerprintUtil util = fingerprintUtil;
    // Cancelling stops the pending authentication whenever the fragment pauses.
    CancellationSignal signal = util.c;
    if (signal != null) {
      signal.cancel();
      util.c = null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    FingerprintUtil util = fingerprintUtil;
    CancellationSignal signal = util.c;
    if (signal != null) {
      signal.cancel();
      util.c = null;
    }
    // After this, util cannot run another authentication; a new FingerprintUtil comes only from
    // the next onAttach.
    util.b = null;
    util.a = null;
  }

  public interface ResultCallback {
    void onAuthenticated(FingerprintManager.AuthenticationResult result);

    void onFailed();
  }
}
