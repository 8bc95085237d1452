/*
 * Runs a one-screen flow for adding a contact by email. The typed address is checked and sent to
 * the messenger as a search. The result comes back through the messenger UI listener registered in
 * onCreate. handleSearchResult then shows an existing contact, sends a request by JID, or falls
 * back to an email invitation. The reply is matched through pendingKey, backed by a five-second
 * Timer. setViewState and onClick both work from the state field: one picks the visible panels,
 * the other decides what the action button does. The static lastAddTime starts a fifteen-minute
 * lock when restrict code 428 arrives.
 */
package app.chat.thread;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.teldenix.thinkspace.R;
import com.zipow.cmmlib.CmmTime;
import com.zipow.videobox.MMChatActivity;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.ptapp.IMProtos;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.ZoomMessengerUI;
import com.zipow.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomBuddySearchData;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.AvatarView;
import com.zipow.videobox.view.IMAddrBookItem;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.chat.messenger.data.ChatConstants;
import app.util.CommonUtil;
import lib.android.util.common.NetworkUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;

public class AddBuddyFragment extends ZMDialogFragment implements View.OnClickListener {
    public static final String TAG = AddBuddyFragment.class.getSimpleName();

    /**
     * The state values are 0, 1 and 3. The value 2 is the "sent" state; it has no constant and
     * appears as STATE_EMAIL + 2 or as a literal case 2 in setViewState and onClick.
     */
    private static final int STATE_EMAIL = 0;
    private static final int STATE_FOUND = 1;
    private static final int STATE_SEARCHING = 3;

    private static final String ARG_RESULT_EMAIL = "result_email";

    /**
     * Changed only by setViewState. onClick reads it to choose what the action panel does, so the
     * two switches must stay in step.
     */
    public int state = 0;

    /**
     * setViewState clears this on every transition and fills it again only for STATE_FOUND with a
     * non-null contact, so it is non-null only while the found panel is showing.
     */
    @Nullable
    public IMAddrBookItem selectedItem;

    public View actionPanel;
    public TextView actionText;
    public ProgressBar progressBar;
    public TextView errorText;

    public View addPanel;
    public EditText editText;

    public View sentPanel;
    public TextView invitationSentText;
    public TextView emailText;

    public View chatPanel;
    public AvatarView avatar;
    public TextView screenName;
    public TextView backButton;

    private static final String ARG_SEARCHBUDDY = "search_buddy";
    /**
     * Holds the email or JID of the request in flight. Subscription notifications are ignored
     * unless their JID or email equals it, and it is reset to "" once one is matched or the email
     * timeout fires.
     */
    @Nullable
    public String pendingKey;

    /**
     * Static, so every instance shares the lock, and it outlives a dismissed screen. It starts at
     * 0, so no lock applies until code 428 sets it.
     */
    public static long lastAddTime;
    /**
     * 15 minutes in milliseconds, that is 900000.
     */
    private static final long TIME_LIMIT = 15 * 60 * 1000;


    /**
     * Kept in the case the user typed it. handleSearchResult lowercases it again before comparing
     * with the search key.
     */
    public String searchEmail;

    /**
     * A null fragment is ignored. The screen starts with an empty arguments bundle.
     */
    public static void show(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle args = new Bundle();
        SimpleActivity.I(fragment, AddBuddyFragment.class.getName(), args, 0, true, 1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.setStatusBarStyle(getActivity(), true, R.color.zm_ui_kit_color_white_ffffff);
        // Must be paired with the removeListener in onDestroy, or search and subscription
        // callbacks would reach a destroyed fragment.
        ZoomMessengerUI.getInstance().addListener(zoomListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_add_buddy_search, container, false);

        actionPanel = view.findViewById(R.id.actionPanel);
        actionText = view.findViewById(R.id.actionText);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.errorText);

        addPanel = view.findViewById(R.id.addPanel);
        editText = view.findViewById(R.id.editText);

        sentPanel = view.findViewById(R.id.sentPanel);
        invitationSentText = view.findViewById(R.id.invitationSentText);
        emailText = view.findViewById(R.id.emailText);

        chatPanel = view.findViewById(R.id.chatPanel);
        avatar = view.findViewById(R.id.avatar);
        screenName = view.findViewById(R.id.screenName);
        backButton = view.findViewById(R.id.btnBack);

        // The action stays disabled until the text watcher sees a valid email.
        setActionEnabled(false);

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard starts the same search as tapping the action panel
                // in STATE_EMAIL.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchByEmail(editText.getText().toString().trim());
                }
                // Returning false leaves the event unconsumed, so the default Done handling still
                // runs.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked on every edit, so the button follows the trimmed text as it is typed.
                setActionEnabled(StringUtil.isValidEmail(s.toString().trim()));
                // Any old error is cleared as soon as the user edits the address.
                showError("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        backButton.setOnClickListener(this);
        actionPanel.setOnClickListener(this);

        // scale the panel margins by the screen density once laid out
        actionPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the scaling runs once. Each later layout pass would otherwise
                // multiply the margins again.
                actionPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // A zero density would give a ratio of 0 and collapse every margin, so scaling is
                // skipped.
                if (dm == null || dm.densityDpi == 0) {
                    return;
                }
                // For example, 540 dpi gives a ratio of 1.5, so a bottom margin of 20 px becomes
                // 30. The int margins are truncated after multiplying.
                float ratio = dm.densityDpi / 360f;
                // add
                if (addPanel != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) addPanel.getLayoutParams();
                    params.bottomMargin *= ratio;
                    addPanel.setLayoutParams(params);
                }
                if (editText != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editText.getLayoutParams();
                    params.topMargin *= ratio;
                    editText.setLayoutParams(params);
                }
                // sent
                if (sentPanel != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sentPanel.getLayoutParams();
                    params.bottomMargin *= ratio;
                    sentPanel.setLayoutParams(params);
                }
                if (invitationSentText != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) invitationSentText.getLayoutParams();
                    params.topMargin *= ratio;
                    params.bottomMargin *= ratio;
                    invitationSentText.setLayoutParams(params);
                }
                // chat
                if (chatPanel != null){
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatPanel.getLayoutParams();
                    params.bottomMargin *=ratio;
                    chatPanel.setLayoutParams(params);
                }
                if (screenName != null){
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) screenName.getLayoutParams();
                    params.topMargin *=ratio;
                    params.bottomMargin *=ratio;
                    screenName.setLayoutParams(params);
                }
            }
        });
        // Checked each time the view is built, so a lock set by an earlier screen still applies
        // when the screen is reopened.
        showTimeLimitMessage();
        return view;
    }

    /**
     * Converts the time left in the lock into whole minutes, rounded up. A span of 61000 ms leaves
     * 839000 ms; that is 13 whole minutes, plus 1, giving 14. At a span of 0 the sum gives 16,
     * which is capped at 15.
     */
    public final void showTimeLimitMessage() {
        long curTime = CmmTime.getMMNow();
        long dataSpan = (curTime - lastAddTime);
        int minute = -1;
        // A negative span, where the clock is behind lastAddTime, or a span past the limit leaves
        // minute at -1, and nothing is disabled.
        if (dataSpan >= 0 && dataSpan < TIME_LIMIT) {
            minute = (int) ((TIME_LIMIT - dataSpan) / (60 * 1000)) + 1;
            if (minute > 15) {
                minute = 15;
            }
        }
        if (minute <= 0) {
            return;
        }
        // Input is disabled while locked, and the remaining minutes pick the plural form of the
        // warning.
        editText.setEnabled(false);
        String warnMsg = getResources().getQuantityString(R.plurals.zm_add_buddy_time_exceed_44781, minute, minute);
        showError(warnMsg);
    }

    @Override
    public void onDestroy() {
        // The timer and the listener are both released here, so no timeout or callback touches a
        // dead fragment.
        cancelTimeout();
        ZoomMessengerUI.getInstance().removeListener(zoomListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Sends an invitation to item.m. On success it stores that email as pendingKey and starts a
     * five-second timeout. A failed call shows the disconnected error at once.
     */
    public final void sendEmailRequest(@Nullable IMAddrBookItem item) {
        String email = item.m;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null || TextUtils.isEmpty(email)) {
            return;
        }

        boolean result = zoomMessenger.addBuddyByEmailToXmpp(email);
        if (result) {
            pendingKey = email;
            cancelTimeout();
            // Any earlier timer is cancelled first, so only one timeout is alive at a time.
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (activity == null) return;
                    // TimerTask runs on a background thread, so the view changes are posted to the
                    // UI thread. They are skipped if the fragment has lost its activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pendingKey = "";
                            cancelTimeout();
                            // When no reply arrives within five seconds, the screen still moves to
                            // the sent state (2).
                            setViewState(STATE_EMAIL + 2, null);
                        }
                    });
                }
            }, TimeUnit.SECONDS.toMillis(5));
        } else {
            showDisconnectedError();
        }
    }

    /**
     * Runs several checks before any network call: empty input is ignored, an invalid address or
     * the user's own email shows an inline error, and no connection shows the disconnected error.
     * Only an accepted search request moves the screen to STATE_SEARCHING. The answer comes later
     * through onSearchBuddyByKey.
     */
    public final void searchByEmail(@NonNull String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        CommonUtil.hideKeyboard(getActivity(), editText, 0);
        showError("");

        // Lowercased with a fixed locale so the comparison with the user's own email, and the
        // search key, do not depend on the device language.
        String emailLower = email.toLowerCase(Locale.US);
        if (!StringUtil.isValidEmail(emailLower)) {
            showErrorResId(R.string.zm_lbl_invalid_email_112365);
            return;
        }

        boolean isMyself = false;

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            ZoomBuddy buddy = zoomMessenger.getMyself();
            if (buddy != null) {
                String myEmail = buddy.getEmail();
                if (myEmail != null) {
                    myEmail = myEmail.toLowerCase(Locale.US);
                    isMyself = StringUtil.isSameString(emailLower, myEmail);
                }
            }
        }

        if (isMyself) {
            showErrorResId(R.string.zm_mm_lbl_can_not_add_self_48295);
            return;
        }

        // Set before the connection checks. handleSearchResult accepts only results for this
        // address.
        searchEmail = email;

        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }

        // Both the messenger connection and a device data network are needed. The starting value
        // newstate = 2 is replaced when the request succeeds, and otherwise is never used.
        if (messenger.isConnectionGood() && NetworkUtil.hasDataNetwork(getActivity())) {
            int newstate = STATE_EMAIL + 2;
            boolean isReq = messenger.searchBuddyByKey(emailLower);

            if (isReq) {
                newstate = STATE_SEARCHING;
                setViewState(newstate, null);
            } else {
                showDisconnectedError();
            }
        } else {
            showDisconnectedError();
        }
    }

    public final void showErrorResId(@StringRes int res) {
        showError(getString(res));
    }

    /**
     * An empty or null message hides the error line instead of showing a blank one.
     */
    public final void showError(String error) {
        errorText.setVisibility(StringUtil.isEmptyOrNull(error) ? View.GONE : View.VISIBLE);
        errorText.setText(error);
    }

    /**
     * Codes 424, 425 and 426 each map to their own message. Any other code passes an empty
     * message. The form is always reset to STATE_EMAIL first.
     */
    public final void showRestrictError(int code) {
        String restrictError = "";
        int res = 0;
        if (code == 424) {
            res = R.string.zm_mm_lbl_add_contact_restrict_150672;
            restrictError = getString(res);
        } else if (code == 425) {
            res = R.string.zm_mm_lbl_cannot_add_contact_48295;
            restrictError = getString(res);
        } else if (code == 426) {
            res = R.string.zm_mm_information_barries_add_contact_115072;
            restrictError = getString(res);
        }
        setViewState(STATE_EMAIL, null);
        showError(restrictError);
    }

    /**
     * Resets to the editing state, so the user can retry with the same text.
     */
    public final void showDisconnectedError() {
        int res = R.string.zm_msg_disconnected_try_again;
        setViewState(STATE_EMAIL, null);
        showErrorResId(res);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super runs. The number is passed to the window as it stands.
        getActivity().getWindow().setSoftInputMode(35);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The typed text is always saved. pendingKey is saved only while a request is in flight,
        // so after a restore the reply can still be matched.
        outState.putString(ARG_RESULT_EMAIL, editText.getText().toString());
        if (!StringUtil.isEmptyOrNull(pendingKey)) {
            outState.putString(ARG_SEARCHBUDDY, pendingKey);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This is null when nothing was pending at save time.
            pendingKey = savedInstanceState.getString(ARG_SEARCHBUDDY);
            String email = savedInstanceState.getString(ARG_RESULT_EMAIL);
            editText.setText(email);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v == backButton) {
            hideKeyboardAndDismiss();
        } else if (v == actionPanel) {
            // STATE_SEARCHING has no case, so taps during a search do nothing.
            switch (this.state) {
                case STATE_EMAIL:
                    searchByEmail(editText.getText().toString().trim());
                    break;
                case STATE_FOUND:
                    if (selectedItem == null) {
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ZMActivity && selectedItem != null) {
                        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                        // A missing messenger, or chat option 2, makes the button act as OK and
                        // just close the screen.
                        if (zoomMessenger == null || zoomMessenger.imChatGetOption() == 2) {
                            hideKeyboardAndDismiss();
                            return;
                        }
                        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(selectedItem.k);
                        // Chat opens only for a known buddy that is not pending. Otherwise the tap
                        // does nothing.
                        if (buddy != null && !buddy.isPending()) {
                            MMChatActivity.G((ZMActivity) activity, buddy, null);
                        }
                    }
                    break;
                // In the sent state the button is OK, which closes the screen.
                case 2://sent
                    hideKeyboardAndDismiss();
                    break;
            }
        }
    }

    public final void hideKeyboardAndDismiss() {
        CommonUtil.hideKeyboard(getActivity(), editText, 0);
        dismiss();
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    public final void setActionEnabled(boolean enabled) {
        // Skips the work when nothing changes. A disabled panel is dimmed to 0.85 alpha, not
        // hidden.
        if (enabled == actionPanel.isEnabled()) {
            return;
        }
        actionPanel.setEnabled(enabled);
        actionPanel.setAlpha(enabled ? 1.0f : 0.85f);
    }

    public final void setViewState(int newstate, @Nullable IMAddrBookItem contact) {
        int backText = R.string.zm_btn_cancel;
        this.state = newstate;
        // Cleared before the switch. Only the STATE_FOUND branch can set it again.
        this.selectedItem = null;
        switch (this.state) {
            // Any unknown value falls through to the editing layout.
            default:
            case STATE_EMAIL:
                addPanel.setVisibility(View.VISIBLE);
                sentPanel.setVisibility(View.GONE);
                chatPanel.setVisibility(View.GONE);

                progressBar.setVisibility(View.GONE);

                actionText.setVisibility(View.VISIBLE);
                actionText.setText(R.string.zm_btn_invite_buddy_favorite);
                break;
            case STATE_FOUND:
                addPanel.setVisibility(View.GONE);
                sentPanel.setVisibility(View.GONE);
                chatPanel.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);

                actionText.setVisibility(View.VISIBLE);
                String sessionId = ChatConstants.SESSION_ID;
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                // Matches the check in onClick: with no messenger or chat option 2, the found
                // state offers OK instead of opening a chat.
                boolean isDisableChat = zoomMessenger == null || zoomMessenger.imChatGetOption() == 2;

                actionText.setText(isDisableChat ? R.string.zm_btn_ok : R.string.zm_lbl_open_chat_152253);

                // The found and sent states are end points, so the back button reads Close instead
                // of Cancel.
                backText = R.string.zm_btn_close;
                if (contact != null) {
                    selectedItem = contact;
                    screenName.setText(contact.a_4);
                    avatar.d(contact.j());
                }
                break;
            case STATE_SEARCHING:
                addPanel.setVisibility(View.VISIBLE);
                sentPanel.setVisibility(View.GONE);
                chatPanel.setVisibility(View.GONE);

                progressBar.setVisibility(View.VISIBLE);

                actionText.setVisibility(View.GONE);
                break;
            case 2://sent
                addPanel.setVisibility(View.GONE);
                sentPanel.setVisibility(View.VISIBLE);
                chatPanel.setVisibility(View.GONE);
                backText = R.string.zm_btn_close;

                progressBar.setVisibility(View.GONE);

                actionText.setVisibility(View.VISIBLE);
                actionText.setText(R.string.zm_btn_ok);

                // Shows the address as the user typed it, not the lowercased form.
                emailText.setText(searchEmail);
                break;
        }
        backButton.setText(backText);
    }

    @Nullable
    public Timer timeoutTimer;

    /**
     * Handles a search result only if its key equals the lowercased current search. It takes the
     * first buddy in the search data. With no match it looks up JIDs for the email: an unknown
     * address gets an email invitation, and a known JID is treated like a found buddy. A found
     * buddy is shown directly when it is already a confirmed contact; otherwise a request is sent
     * by JID and a five-second timeout starts.
     */
    public final void handleSearchResult(String email) {
        if (StringUtil.isEmptyOrNull(searchEmail)) {
            return;
        }
        String emailLower = searchEmail.toLowerCase(Locale.US);
        // Drops late results from an earlier search, since callbacks arrive for every search key.
        if (!StringUtil.isSameString(email, emailLower)) {
            return;
        }

        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        ZoomBuddySearchData searchData = zoomMessenger == null ? null : zoomMessenger.getBuddySearchData();
        // Only the first search hit is used. Empty or missing search data counts as no match.
        ZoomBuddy buddy = searchData == null || searchData.getBuddyCount() <= 0 ? null : searchData.getBuddyAt(0);
        IMAddrBookItem item = IMAddrBookItem.h(buddy);
        if (item == null) {
            if (!StringUtil.isValidEmail(emailLower)) {
                return;
            }
            ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
            if (messenger == null) {
                return;
            }

            List<String> jids = messenger.getBuddyJIDsForEmail(email);
            if (CommonUtil.isCollectionEmpty(jids)) {
                // No account is linked to the address, so a bare item carrying the lowercased
                // email is invited by email.
                IMAddrBookItem newItem = new IMAddrBookItem();
                newItem.m = emailLower;
                newItem.A(emailLower);
                sendEmailRequest(newItem);
            } else {
                String resultJid = jids.get(0);
                if (StringUtil.isEmptyOrNull(resultJid)) {
                    return;
                }
                ZoomBuddy zoomBuddy = messenger.getBuddyWithJID(resultJid);
                if (zoomBuddy == null) {
                    return;
                }
                IMAddrBookItem resultItem = IMAddrBookItem.h(zoomBuddy);
                if (resultItem == null) {
                    return;
                }
                // A set W flag is reported as restrict code 426, the same path a server
                // notification would take.
                if (resultItem.W) {
                    showRestrictError(426);
                    return;
                }
                // An existing non-pending contact is shown directly. A pending or unknown one gets
                // the email invitation.
                if (messenger.isMyContact(resultJid) && !zoomBuddy.isPending()) {
                    setViewState(STATE_FOUND, resultItem);
                } else {
                    sendEmailRequest(resultItem);
                }
            }
            return;
        }

        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }
        if (item.W) {
            showRestrictError(426);
            return;
        }
        if (messenger.isMyContact(item.k)) {
            // item.s() is called before item.u is read. When u is still set afterwards, the code
            // goes on to send a request by JID.
            item.s();
            if (!item.u) {
                setViewState(STATE_FOUND, item);
                return;
            }
        }

        ZoomMessenger manager = PTApp.getInstance().getZoomMessenger();
        if (manager == null || TextUtils.isEmpty(item.k)) {
            return;
        }

        boolean result = false;
        ZoomBuddy myBuddy = manager.getMyself();
        if (myBuddy == null) {
            return;
        }

        String greetingMessage = item.a_4;
        String followEmail = item.m;

        // The greeting and follow-up email passed to the request come from item.a_4 and item.m.
        result = manager.addBuddyByJID(item.k, myBuddy.getScreenName(), null, greetingMessage, followEmail);
        if (result) {
            // Replies for JID requests are matched on the JID, not on the email.
            pendingKey = item.k;
            cancelTimeout();
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new SearchTimeoutTask(this), TimeUnit.SECONDS.toMillis(5));
            // ZMBuddySyncInstance is notified only when the request was accepted.
            ZMBuddySyncInstance.getInsatance().onAddBuddyByJid(item.k);
        } else {
            showDisconnectedError();
        }
    }

    /**
     * 0 means the invitation went out, and the sent state is shown. Any other value returns to
     * editing with an error message.
     */
    public final void onAddBuddyResult(int result) {
        if (result == 0) {
            setViewState(STATE_EMAIL + 2, null);
        } else {
            setViewState(STATE_EMAIL, null);
            showErrorResId(R.string.zm_pbx_switch_to_carrier_error_des_102668);
        }
    }

    /**
     * Safe to call repeatedly. The field is cleared, so the next request creates a new Timer.
     */
    public final void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    @NonNull
    public ZoomMessengerUI.IZoomMessengerUIListener zoomListener = new ZoomMessengerUI.SimpleZoomMessengerUIListener() {

        @Override
        public void onSearchBuddyPicDownloaded(String jid) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return;
            }
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
            if (buddy == null) {
                return;
            }

            IMAddrBookItem item = IMAddrBookItem.h(buddy);
            if (item == null) {
                return;
            }
            if (avatar != null) {
                avatar.d(item.j());
            }
        }

        @Override
        public void onAddBuddyByEmail(String email, int result) {
            // The email argument is not used. The outcome depends only on the result code.
            onAddBuddyResult(result);
        }

        @Override
        public void onSearchBuddyByKey(String keyWords, int errorCode) {
            // The error code is not checked. handleSearchResult decides whether the key matches
            // the current search.
            handleSearchResult(keyWords);
        }

        @Override
        public void Notify_SubscriptionIsRestrictV3(IMProtos.SubscriptionReceivedParam param, int restrictCode) {
            if (param == null) {
                return;
            }
            // Notifications for other requests are ignored. A match clears pendingKey and stops
            // the timeout.
            if (!(StringUtil.isSameString(param.getJid(), pendingKey)
                    || StringUtil.isSameString(param.getEmail(), pendingKey))) {
                return;
            }
            pendingKey = "";
            cancelTimeout();

            if (restrictCode == 428) {//add over
                // Starts the shared lock. showTimeLimitMessage then disables input with 15 minutes
                // remaining.
                lastAddTime = CmmTime.getMMNow();
                setViewState(STATE_EMAIL, null);
                showTimeLimitMessage();
                return;
            }

            if (restrictCode == 427) {
                // Code 427 sends the request again with addBuddyByEmail. The view state is left as
                // it is.
                String email = param.getEmail();

                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger == null) {
                    return;
                }

                ZMActivity activity = (ZMActivity) AddBuddyFragment.this.getActivity();
                if (activity == null) {
                    return;
                }

                zoomMessenger.addBuddyByEmail(email);
                return;
            }
            // Every other code goes to the message mapping in showRestrictError.
            showRestrictError(restrictCode);
        }

        @Override
        public void Notify_SubscribeRequestSentV2(IMProtos.SubscribeRequestParam param) {
            if (param == null) {
                return;
            }
            ZMLog.g(TAG, "Notify_SubscribeRequestSentV2, [isSameOrg:%s] [jid:%s] [email:%s]",
                    param.getIsSameOrg(), param.getJid(), param.getEmail());
            // Matches the pending request by JID or by email, the same way the restrict handler
            // does.
            if (!(StringUtil.isSameString(param.getJid(), pendingKey)
                    || StringUtil.isSameString(param.getEmail(), pendingKey))) {
                return;
            }
            pendingKey = "";
            cancelTimeout();
            // A same-organization buddy that can be resolved is shown directly as found. Otherwise
            // the result code decides between sent and disconnected.
            if (param.getIsSameOrg()) { // same organization
                ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
                if (zoomMessenger != null) {
                    ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(param.getJid());
                    if (buddy != null) {
                        IMAddrBookItem item = IMAddrBookItem.h(buddy);
                        if (item != null) {
                            setViewState(STATE_FOUND, item);
                            return;
                        }
                    }
                }
            }

            if (param.getResult() == 0) {
                setViewState(STATE_EMAIL + 2, null);
            } else {
                showDisconnectedError();
            }
        }
    };
}
