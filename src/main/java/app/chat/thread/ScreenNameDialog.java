/*
 * Lets the user edit a screen name in a custom alert dialog and applies it through ConfMgr. The
 * fragment arguments pick the target: type 1 renames a meeting user by userId, and type 2 renames
 * an attendee by userJid found through the Q&A component. onCreateDialog builds the dialog with an
 * empty OK listener, and onResume then installs the real OK click handler and fills the field with
 * the current name. Both the OK button and the keyboard's Go action end in submitName, which
 * dismisses the dialog and sends the trimmed name.
 */
package app.chat.thread;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.confapp.qa.ZoomQAComponent;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * Dialog displays screen name input field
 */
public class ScreenNameDialog extends ZMDialogFragment implements TextWatcher, TextView.OnEditorActionListener {
  /**
   * editName is set in onCreateDialog and okButton in onResume; okButton stays null if the dialog
   * has no positive button.
   */
  public EditText editName = null;
  public Button   okButton = null;

  public ScreenNameDialog() {
    setCancelable(true);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.zm_change_screen_name, null, false);
    editName = (EditText) view.findViewById(R.id.edtScreenName);
    editName.addTextChangedListener(this);
    editName.setOnEditorActionListener(this);

    final FragmentActivity context = getActivity();
    final AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.customView = view;

    final DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      }
    };

    // This listener does nothing; onResume replaces the OK button's own click listener with the
    // one that submits.
    final DialogInterface.OnClickListener submitClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) { // ok
      }
    };
    final String cancel = builder.context.getString(R.string.zm_btn_cancel);
    final String change = builder.context.getString(R.string.zm_btn_ok);
    builder.negativeButtonText = cancel;
    builder.negativeButtonListener = cancelClickListener;
    builder.positiveButtonListener = submitClickListener;
    builder.positiveButtonText = change;
    builder.contentType = 5;
    builder.autoDismiss = false;

    // The builder keeps a reference to the dialog it produced.
    AlertDialog2 alertDialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = alertDialog;

    alertDialog.setCancelable(builder.cancelable);
    if (builder.onDismissListener != null) {
      alertDialog.setOnDismissListener(builder.onDismissListener);
    }
    return alertDialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // After the base dismissal the host activity is passed on as a ZMActivity, so the cast assumes
    // that host type.
    CommonUtil.onDialogDismissed((ZMActivity) getActivity());
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the Go action submits; returning false for other actions leaves them to default
    // handling.
    if (actionId != EditorInfo.IME_ACTION_GO) {
      return false;
    }
    submitName();
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The dialog exists by now, so its positive button can be looked up and rewired.
    final AlertDialog2 dialog2 = (AlertDialog2) getDialog();
    okButton = dialog2.getDialogButton(DialogInterface.BUTTON_POSITIVE);

    if (okButton != null) {
      okButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A tap on OK with an empty field does nothing and leaves the dialog open.
          if (!AppHelpers.isTextNonEmpty(editName)) {
            return;
          }
          submitName();
        }
      });
    }

    // Without arguments, no current name is loaded.
    Bundle args = getArguments();
    if (args == null) {
      return;
    }

    int type = args.getInt("type");
    if (type == 1) {
      // A missing userId reads as 0; if no user has that id, the field is left unchanged.
      long userId = args.getLong("userId", 0);
      CmmUser cmmUser = ConfMgr.getInstance().getUserById(userId);
      if (cmmUser == null) {
        return;
      }
      editName.setText(cmmUser.getScreenName());
    }
    else if (type == 2) {
      String userJid = args.getString("userJid", "");
      ConfMgr confMgr = ConfMgr.getInstance();
      ZoomQAComponent qaComponent = confMgr.getQAComponent();

      // An empty jid, a missing Q&A component or an unknown buddy leaves the field unchanged.
      if (StringUtil.isEmptyOrNull(userJid)) {
        return;
      }
      if (qaComponent == null) {
        return;
      }

      ZoomQABuddy zoomQABuddy = qaComponent.getBuddyByID(userJid);
      if (zoomQABuddy == null) {
        return;
      }
      editName.setText(zoomQABuddy.getName());
    }
  }

  public final void submitName() {
    CommonUtil.hideKeyboard(getActivity(), okButton, 0);
    // The name is read and trimmed before dismissing, so leading and trailing spaces never reach
    // ConfMgr.
    String screenName = editName.getText().toString().trim();
    // dismissAllowingStateLoss lets this run even after the activity has saved its state.
    dismissAllowingStateLoss();

    Bundle args = getArguments();
    if (args == null) {
      return;
    }

    int type = args.getInt("type");
    // Type 1 renames by user id and type 2 by jid; any other type only dismisses.
    if (type == 1) {
      long userId = args.getLong("userId", 0);
      ConfMgr.getInstance().changeUserNameByID(screenName, userId);
    }
    else if (type == 2) {
      final String userJid = args.getString("userJid", "");
      ConfMgr.getInstance().changeAttendeeNamebyJID(screenName, userJid);
    }
  }


}
