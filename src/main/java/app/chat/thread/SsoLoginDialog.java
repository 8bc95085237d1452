/*
 * Runs a dialog that starts SSO sign-in either from a company domain the user types or from an
 * email address used to look up a vanity URL. onCreateDialog builds the view, takes uiMode and
 * ssoCloud from saved state (or the current vendor on a fresh start) and wires every listener;
 * when the vendor has cloud switches it also inflates two switch panels and registers with
 * SsoListenerRegistry, and onDestroyView removes that registration. The continue button and the
 * keyboard action on either field both lead to submitDomain, which checks the network and then
 * acts on uiMode. uiMode and ssoCloud are the shared state: onClick switches modes,
 * onVendorChanged changes the vendor, and onSaveInstanceState keeps both across recreation.
 */
package app.chat.thread;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.login.view.LoginView;
import com.zipow.videobox.login.view.ZmSsoCloudSwitchPanel;
import com.zipow.videobox.ptapp.PTApp;

import app.conf.events.AppContextHolder;
import app.signin.DialogUtils2;
import app.login.sso.LoginErrorHandler;
import app.login.sso.LoginSession;
import app.login.sso.SsoListenerRegistry;
import app.login.sso.SsoLoginUtils;
import app.login.sso.SsoUrlCallback;
import app.util.CommonUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import app.util.widget.ActionItemList;
import app.util.widget.AlertDialog2;
import app.util.widget.AlertDialogBuilder;
import app.util.widget.ListItem;
import app.util.widget.ListPopupWindow;
import us.zipow.mdm.ZMPolicyUIHelper;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

/**
 * One onClick serves the unknown-domain, manual-domain, continue and domain-suffix views, told
 * apart by view id; the vendor listener is only registered when cloud switch panels exist.
 */
public class SsoLoginDialog extends ZMDialogFragment
        implements View.OnClickListener, SsoListenerRegistry.VendorChangeListener {
    public static final String TAG = SsoLoginDialog.class.getName();
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateDialog; they must stay
     * identical in both places.
     */
    private static final String KEY_UI_MODE = "uiMode";
    private static final String KEY_SSO_CLOUD = "ssoCloud";
    /**
     * Input modes held in uiMode: domain mode shows domainInputLayout, email mode shows
     * emailInputLayout.
     */
    private static final int UI_MODE_DOMAIN = 1;
    private static final int UI_MODE_EMAIL = 2;
    /**
     * Starts in domain mode; on recreation onCreateDialog overwrites it from the saved bundle.
     */
    public int uiMode = UI_MODE_DOMAIN;
    /**
     * Vendor value passed to buildSsoUrl, setSSOURL and getDomainPostfix; set in onCreateDialog
     * from the bundle or getCurrentVendor, then by onVendorChanged.
     */
    public int ssoCloud = 0;
    public EditText domainEdit;
    public EditText emailEdit;
    public Button continueButton;
    public TextView domainErrorText;
    public TextView emailErrorText;
    public View domainErrorLine;
    public View domainNormalLine;
    public View emailErrorLine;
    public View emailNormalLine;
    public View domainHintNormal;
    public View emailHintNormal;
    public TextView ssoDomainText;
    public View ssoDomainLayout;
    public ZmSsoCloudSwitchPanel emailCloudSwitch;
    public ZmSsoCloudSwitchPanel companyCloudSwitch;
    public View domainInputLayout;
    public View emailInputLayout;
    public View unknownDomainButton;

    /**
     * Shared by both edit fields, so any editor action (including Enter) in either field submits
     * according to the current uiMode rather than the field it came from.
     */
    @NonNull
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
            // The keyboard is hidden before submitting so it does not stay over any error dialog
            // or view that submitDomain brings up.
            CommonUtil.hideKeyboard(getActivity(), view, 0);
            submitDomain();
            // Returning true consumes the action so the editor does no default handling
            // afterwards.
            return true;
        }
    };

    @Override
    public void onVendorChanged(int ssoNewValue) {
        // Called through SsoListenerRegistry, which holds this fragment only between
        // onCreateDialog and onDestroyView.
        ZMLog.g(TAG, "onCloudSwitchChange updateCloudSwitch==");
        // update the cloud switch panel of the current input mode
        if (uiMode == UI_MODE_DOMAIN && emailCloudSwitch != null) {
            emailCloudSwitch.d(ssoNewValue);
        } else if (uiMode == UI_MODE_EMAIL && companyCloudSwitch != null) {
            companyCloudSwitch.d(ssoNewValue);
        }
        ssoCloud = ssoNewValue;
        // Enablement follows the domain text whatever the mode, so a domain of "  " trims to
        // length 0 and disables continue.
        continueButton.setEnabled(domainEdit.getText().toString().trim().length() > 0);
        // The suffix label is refreshed so the shown domain ending matches the new vendor.
        ssoDomainText.setText(SsoLoginUtils.getDomainPostfix(ssoCloud));
    }

    public final void submitDomain() {
        // Checked first so neither mode builds a URL or queries PTApp while offline; only an error
        // dialog is shown, and only if the fragment is still attached to an activity.
        if (!NetworkUtil.isNetworkConnected(AppContextHolder.getContext())) {
            String errMsg = getResources().getString(R.string.zm_alert_network_disconnected);
            final ZMActivity activity = (ZMActivity) getActivity();
            if (activity != null) {
                DialogUtils2.showErrorDialog(activity, errMsg);
            }
            return;
        }
        if (uiMode == UI_MODE_DOMAIN) {
            // Trimming and lowercasing make " Acme " and "acme" produce the same SSO URL.
            String domain = domainEdit.getText().toString().trim().toLowerCase();
            String ssoUrl = SsoLoginUtils.buildSsoUrl(domain, false, ssoCloud);
            // PTApp receives the URL and vendor before the session handler is told, so the handler
            // sees a URL already stored.
            PTApp.getInstance().setSSOURL(ssoUrl, ssoCloud);
            // The handler is optional; with none set, the URL is still stored in PTApp but nobody
            // is notified.
            SsoUrlCallback ssoUrlCallback = LoginSession.instance.ssoHandler;
            if (ssoUrlCallback != null) {
                ssoUrlCallback.onSsoUrlBuilt(ssoUrl);
            }
        } else if (uiMode == UI_MODE_EMAIL) {
            String email = emailEdit.getText().toString();
            // An invalid email returns silently here; the later isEmpty and isValidEmail checks in
            // the condition always pass once this point is reached.
            if (!StringUtil.isValidEmail(email)) {
                return;
            }
            LoginErrorHandler ssoUrlCallback2 = LoginSession.instance.ssoHandler;
            // Short-circuit order matters: querySSOVanityURL runs, and its result is stored in
            // vanityUrl, only when the handler exists and the email is non-empty and valid;
            // LoginView.j(true) is called only for a non-empty result and a non-null view.
            if (ssoUrlCallback2 != null &&
                    !TextUtils.isEmpty(email) &&
                    StringUtil.isValidEmail(email) &&
                    !TextUtils.isEmpty(ssoUrlCallback2.vanityUrl = PTApp.getInstance().querySSOVanityURL(email)) &&
                    ssoUrlCallback2.view != null) {
                ((LoginView) ssoUrlCallback2.view).j(true);
            }
        }
    }


    @Override
    public void onClick(@Nullable View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // z ends up true only in the manual-domain branch, and only when the trimmed domain text
        // is non-empty.
        boolean z = false;
        if (id == R.id.btnUnknowCompanyDomain) {
            // Switching to email mode enables continue only for an already valid email, e.g. text
            // left from an earlier attempt.
            uiMode = UI_MODE_EMAIL;
            // Only one input layout is shown at a time.
            domainInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.VISIBLE);
            emailEdit.requestFocus();
            CommonUtil.showKeyboard(getActivity(), emailEdit, 0);
            continueButton.setEnabled(StringUtil.isValidEmail(emailEdit.getText().toString()));
        } else if (id == R.id.btnManualyEnterDomain) {
            // The reverse switch; focus and keyboard move to the domain field and continue follows
            // its trimmed text.
            uiMode = UI_MODE_DOMAIN;
            domainInputLayout.setVisibility(View.VISIBLE);
            emailInputLayout.setVisibility(View.GONE);
            domainEdit.requestFocus();
            CommonUtil.showKeyboard(getActivity(), domainEdit, 0);
            Button button = continueButton;
            if (domainEdit.getText().toString().trim().length() > 0) {
                z = true;
            }
            button.setEnabled(z);
        } else if (id == R.id.btnContinue) {
            submitDomain();
        } else if (id == R.id.llSsoDomain) {
            // The suffix popup needs an attached activity; when detached the click does nothing.
            FragmentActivity zMActivity = getActivity();
            if (zMActivity != null) {
                // Two vendor entries are offered, ids 0 and 2, each labelled with its domain
                // suffix; SsoVendorSelectListener receives the picked item.
                ActionItemList actionItemList = new SsoVendorItemList(this, zMActivity, false);
                ListItem listItem = new ListItem(0, SsoLoginUtils.getDomainPostfix(0));
                actionItemList.items.add(listItem);
                ListItem listItem2 = new ListItem(2, SsoLoginUtils.getDomainPostfix(2));
                actionItemList.items.add(listItem2);
                ListPopupWindow listPopupWindow = new ListPopupWindow(zMActivity, zMActivity, R.layout.zm_popup_auto_width_menu, actionItemList, ssoDomainLayout, -2, -2);
                if (listPopupWindow.listView != null) {
                    listPopupWindow.listView.setBackgroundResource(R.drawable.zm_bg_white_pop_menu);
                }
                listPopupWindow.dimBehind = true;
                listPopupWindow.itemClickListener = new SsoVendorSelectListener(this, listPopupWindow);
                // The popup is anchored below ssoDomainLayout, and the background is dimmed only
                // after it is shown, because dimBehind was set just before.
                listPopupWindow.popupWindow.showAsDropDown(listPopupWindow.anchorView);
                if (listPopupWindow.dimBehind) {
                    listPopupWindow.dimBackground(listPopupWindow.rootView, 0.38f);
                }
            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // A non-null bundle means recreation, so both values come from onSaveInstanceState; a
        // missing key reads as 0.
        if (bundle != null) {
            uiMode = bundle.getInt(KEY_UI_MODE);
            ssoCloud = bundle.getInt(KEY_SSO_CLOUD);
        } else {
            ssoCloud = SsoLoginUtils.getCurrentVendor();
        }
        FragmentActivity context = getActivity();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.cancelable = true;
        // Inflated through a themed wrapper so the content uses ZMDialog_Material styling whatever
        // the host activity theme is.
        View inflate2 = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_mm_login_sso, null);
        domainInputLayout = inflate2.findViewById(R.id.layoutInputDomain);

        domainErrorLine = inflate2.findViewById(R.id.viewLineDomainError);
        domainNormalLine = inflate2.findViewById(R.id.viewLineDomainNormal);
        domainErrorText = (TextView) inflate2.findViewById(R.id.viewHintDomainError);
        domainHintNormal = inflate2.findViewById(R.id.viewHintDomainNormal);

        emailInputLayout = inflate2.findViewById(R.id.layoutInputEmail);
        emailErrorLine = inflate2.findViewById(R.id.viewLineEmailError);
        emailErrorText = (TextView) inflate2.findViewById(R.id.viewHintEmailError);
        emailNormalLine = inflate2.findViewById(R.id.viewLineEmailNormal);
        emailHintNormal = inflate2.findViewById(R.id.viewHintEmailNormal);
        unknownDomainButton = inflate2.findViewById(R.id.btnUnknowCompanyDomain);
        ssoDomainLayout = inflate2.findViewById(R.id.llSsoDomain);
        domainEdit = (EditText) inflate2.findViewById(R.id.edtDomail);
        emailEdit = (EditText) inflate2.findViewById(R.id.edtEmail);
        continueButton = (Button) inflate2.findViewById(R.id.btnContinue);
        ssoDomainText = (TextView) inflate2.findViewById(R.id.txtSsoDomain);
        View imageView = inflate2.findViewById(R.id.imgDownArrow);
        ViewGroup.LayoutParams layoutParams = domainInputLayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = emailInputLayout.getLayoutParams();
        // The vendor is read again here rather than taken from ssoCloud, so panel creation follows
        // the current vendor even after restoring a saved ssoCloud.
        if (SsoLoginUtils.hasCloudSwitches(SsoLoginUtils.getCurrentVendor())) {
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.zm_dialog_sso_content_large_h);
            // Both input layouts get the same height, so switching modes does not resize the
            // dialog.
            layoutParams.height = layoutParams2.height;
            ViewStub viewStub = (ViewStub) inflate2.findViewById(R.id.viewCompanyCloudSwitch);
            // Each ViewStub is inflated only here, so without cloud switches both panel fields
            // remain null.
            companyCloudSwitch = (ZmSsoCloudSwitchPanel) viewStub.inflate().findViewById(R.id.zmSSOCloudSwitch);
            companyCloudSwitch.c();

            ViewStub viewStub2 = (ViewStub) inflate2.findViewById(R.id.viewEmailCloudSwitch);
            emailCloudSwitch = (ZmSsoCloudSwitchPanel) viewStub2.inflate().findViewById(R.id.zmSSOCloudSwitch);
            emailCloudSwitch.c();

            SsoListenerRegistry registry = SsoListenerRegistry.getInstance();
            // The contains check prevents duplicate registration if onCreateDialog runs again on
            // the same instance.
            if (!registry.uiListeners.contains(this)) {
                registry.uiListeners.add(this);
            }
            imageView.setVisibility(View.GONE);
        } else {
            // Without cloud switches the suffix text loses its drawables and click listener and
            // shows only a static label.
            layoutParams2.height = getResources().getDimensionPixelSize(R.dimen.zm_dialog_sso_content_h);
            layoutParams.height = layoutParams2.height;
            ssoDomainText.setCompoundDrawables(null, null, null, null);
            imageView.setVisibility(View.GONE);
            ssoDomainText.setOnClickListener(null);
        }
        domainInputLayout.setLayoutParams(layoutParams);
        emailInputLayout.setLayoutParams(layoutParams2);
        domainEdit.setEnabled(true);
        ssoDomainText.setEnabled(true);
        if (PTApp.getInstance().getSSOCloudInfo() != null) {
            ssoCloud = 0;
            boolean isEmpty = StringUtil.isEmptyText(null);
            domainEdit.setText(null);
            if (!isEmpty) {
                throw null;
            }
        }
        ssoDomainText.setText(SsoLoginUtils.getDomainPostfix(ssoCloud));
        // All click handling routes through onClick, and both watchers receive this fragment so
        // they can act on its fields.
        unknownDomainButton.setOnClickListener(this);
        inflate2.findViewById(R.id.btnManualyEnterDomain).setOnClickListener(this);
        continueButton.setOnClickListener(this);
        domainEdit.setOnEditorActionListener(editorActionListener);
        emailEdit.setOnEditorActionListener(editorActionListener);
        domainEdit.addTextChangedListener(new DomainTextWatcher(this));
        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
        alertDialogBuilder.customView = inflate2;
        // The dialog's look comes from these builder fields: the custom view, content type 5, no
        // padding around it and a transparent theme.
        alertDialogBuilder.contentType = 5;
        alertDialogBuilder.customViewPadding = false;
        alertDialogBuilder.theme = R.style.ZMDialog_Material_Transparent;
        AlertDialog2 alertDialog2 = new AlertDialog2(alertDialogBuilder, alertDialogBuilder.theme);
        // The builder keeps a reference to the dialog it produced.
        alertDialogBuilder.dialog = alertDialog2;
        alertDialog2.setCancelable(alertDialogBuilder.cancelable);
        // Only applied when a dismiss listener was set on the builder; none is set in this method.
        if (alertDialogBuilder.onDismissListener != null) {
            alertDialog2.setOnDismissListener(alertDialogBuilder.onDismissListener);
        }

        // When SSO login is forced, touching outside does not close the dialog, and key code 4 is
        // passed to the activity's onBackPressed and consumed; other keys or a detached fragment
        // fall back to default handling.
        if (ZMPolicyUIHelper.isForceSsoLogin()) {
            alertDialog2.setCanceledOnTouchOutside(false);
            alertDialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    if (i != 4) {
                        return false;
                    }
                    ComponentActivity activity = SsoLoginDialog.this.getActivity();
                    if (activity == null) {
                        return false;
                    }
                    activity.onBackPressed();
                    return true;
                }
            });
        }
        Window window = alertDialog2.getWindow();
        if (window != null) {
            // clear FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the soft keyboard can show
            window.clearFlags(131080);
            // The window may be absent, so flags and soft-input mode are set only when it exists.
            window.setSoftInputMode(4);
        }
        return alertDialog2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SsoListenerRegistry registry = SsoListenerRegistry.getInstance();
        // Undoes the registration in onCreateDialog so the registry stops sending vendor changes
        // once the view is gone; the size check only skips removal on an empty list.
        if (registry.uiListeners.size() > 0) {
            registry.uiListeners.remove(this);
        }
    }

    /**
     * Sends the error to the panel of the current mode and always disables continue; the code
     * matters only in email mode.
     */
    public void showDomainError(int ssoErrorCode) {
        if (uiMode == UI_MODE_DOMAIN) {
            setDomainNormal(false);
        } else {
            setEmailNormal(false, ssoErrorCode);
        }
        continueButton.setEnabled(false);
    }

    /**
     * Exactly one of each pair is visible: true shows the normal line and hint, false shows the
     * error line and error text.
     */
    public final void setDomainNormal(boolean normal) {
        domainErrorLine.setVisibility(!normal ? View.VISIBLE : View.GONE);
        domainErrorText.setVisibility(!normal ? View.VISIBLE : View.GONE);
        domainNormalLine.setVisibility(normal ? View.VISIBLE : View.GONE);
        domainHintNormal.setVisibility(!normal ? View.GONE : View.VISIBLE);
    }

    /**
     * Same convention as setDomainNormal: false shows the error. The message text is
     * replaced only when the error is shown.
     */
    public final void setEmailNormal(boolean normal, int errorCode) {
        emailErrorLine.setVisibility(!normal ? View.VISIBLE : View.GONE);
        emailErrorText.setVisibility(!normal ? View.VISIBLE : View.GONE);
        emailNormalLine.setVisibility(normal ? View.VISIBLE : View.GONE);
        emailHintNormal.setVisibility(normal ? View.VISIBLE : View.GONE);
        if (!normal) {
            // Code 2014 picks the no-match-domain message and every other code picks the
            // network-retry message; for example showDomainError(2014) in email mode shows
            // no-match.
            if (errorCode == 2014) {
                emailErrorText.setText(R.string.zm_mm_lbl_no_match_domain);
            } else {
                emailErrorText.setText(R.string.zm_mm_lbl_net_error_try_again);
            }
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through the base fragment's finishFragment(true) instead of the default
        // DialogFragment dismissal.
        finishFragment(true);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Together with the keys read at the top of onCreateDialog, this brings back the mode and
        // vendor after recreation.
        bundle.putInt(KEY_UI_MODE, uiMode);
        bundle.putInt(KEY_SSO_CLOUD, ssoCloud);
    }
}
