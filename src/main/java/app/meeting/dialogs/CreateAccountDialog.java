/*
 * Dialog fragment that asks the user to confirm creating an account. onAttach takes the host
 * context as the CreateAccountListener. onCreateDialog wraps the view from buildView in a
 * round-rect AlertDialog2 that closes on an outside touch. The create button reports through that
 * listener and then dismisses the dialog. Without fragment arguments, buildView returns null and
 * an empty dialog is shown instead.
 */
package app.meeting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ZMDomainUtil;
import com.zipow.videobox.util.ZMWebPageUtil;

import app.util.StringUtil;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;

public class CreateAccountDialog extends ZMDialogFragment {
  public static final int UNSET = 0;

  public CreateAccountListener listener;

  public CreateAccountDialog() {
    setCancelable(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View contentView = this.buildView();
    // buildView returns null when the fragment has no arguments, and createEmptyDialog then
    // supplies the non-null Dialog this method must return.
    if (contentView == null) {
      return createEmptyDialog();
    }

    AlertDialogBuilder builder = new AlertDialogBuilder(this.getActivity());
    builder.cancelable = true;
    builder.theme = R.style.ZMDialog_Material_RoundRect;
    builder.customView = contentView;
    builder.contentType = 5;
    builder.customViewPadding = false;
    AlertDialog2 dialog = new AlertDialog2(builder, builder.theme);
    builder.dialog = dialog;
    dialog.setCancelable(builder.cancelable);
    DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
    // The builder's dismiss listener is attached only when it is non-null.
    if (dismissListener != null) {
      dialog.setOnDismissListener(dismissListener);
    }
    dialog.setCanceledOnTouchOutside(true);
    return dialog;
  }

  @Nullable
  public final View buildView() {
    View view = View.inflate(new ContextThemeWrapper(this.getActivity(),
        R.style.ZMDialog_Material_RoundRect), R.layout.zm_fb_confirm_create_account, null);
    ImageView avatarView = (ImageView) view.findViewById(R.id.avatarView);
    TextView txtHi = (TextView) view.findViewById(R.id.txtHi);
    TextView txtEmail = (TextView) view.findViewById(R.id.txtEmail);
    TextView txtTerms = (TextView) view.findViewById(R.id.txtTerms);
    View btnCreateAccount = view.findViewById(R.id.btnCreateAccount);

    // The listener receives 0, 1 and null, and the dialog dismisses itself whether or not a
    // listener is attached.
    btnCreateAccount.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onDialogAction(0, 1, null);
        }
        CreateAccountDialog.this.dismiss();
      }
    });


    Bundle bundle = getArguments();
    if (bundle == null) {
      return null;
    }

    // LinkMovementMethod lets the link spans in txtTerms receive taps.
    txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    // URL type 10 from PTApp fills the terms link; when it is null or empty, txtTerms keeps the
    // text from the layout.
    String terms = PTApp.getInstance().getURLByType(10);
    if (!StringUtil.isEmptyOrNull(terms)) {
      // The message is formatted with the terms URL and the privacy policy URL, and the span click
      // listener passed with it opens each clicked url through startWebPage, using this fragment
      // and the link text.
      String message = this.getString(R.string.zm_msg_confirm_terms_create_account_31350, terms, ZMDomainUtil.getZmUrlPrivacyPolicy());
      txtTerms.setText(ZMHtmlUtil.a(this.getContext(), message, new ZMHtmlUtil.OnURLSpanClickListener() {
        @Override
        public void onClick(View textView, String url, String linkText) {
          ZMWebPageUtil.startWebPage(CreateAccountDialog.this, url, linkText);
        }
      }));
    }

    RequestOptions options = new RequestOptions().circleCrop()
        .placeholder(R.drawable.zm_no_avatar)
        .error(R.drawable.zm_no_avatar);

    return view;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the host context does not implement
    // CreateAccountListener, so only such hosts can attach this dialog.
    listener = (CreateAccountListener) context;
  }

  @Override
  public void onStart() {
    super.onStart();
  }
}
