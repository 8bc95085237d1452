/*
 * Fills the contacts tab from the messenger: one text row per buddy, a button to the add-contact
 * screen, and a form that adds contacts to a named group. addBuddiesToGroup finds the group by its
 * exact name, splits the ids on commas and passes them to the messenger. A refused call goes
 * straight to handleAddBuddiesError. An accepted call leaves a waiting dialog, tagged
 * WAITING_DIALOG_TAG, which dismissWaitingDialog later closes by that tag. A first-time hint is
 * inflated while the fte_addrbook_add_contact preference is false.
 */
package app.chat.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.GroupAction;
import com.zipow.videobox.ptapp.mm.ZoomBuddy;
import com.zipow.videobox.ptapp.mm.ZoomGroup;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppHelpers;
import app.util.CommonUtil;
import app.util.StringUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * The contacts tab: the user's contacts, a way to add a contact by e-mail, and a form adding
 * contacts to one of the user's groups (the group's name, then the contacts' ids, comma
 * separated). The messenger answers the form with a group action.
 */
public class GroupMembersFragment extends ZMDialogFragment implements IUIElement {
    public final String logTag = GroupMembersFragment.class.getSimpleName();
    /**
     * This tag is used both when the dialog is shown and when dismissWaitingDialog looks it up;
     * both go through the child fragment manager.
     */
    public static final String WAITING_DIALOG_TAG = "WaitingAddBuddiesDialog";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ScrollView contentView;
    public LinearLayout contactList;
    /** Opens the add-contact screen. */
    @Nullable
    public View addContactView;
    /** The first-time hint over the add-contact view, once inflated. */
    @Nullable
    public View fteView;
    /** The group's name. */
    public TextInputLayout firstInput;
    /** The ids of the contacts to add. */
    public TextInputLayout secondInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_contacts_tab, container, false);
        contentView = view.findViewById(R.id.svContent);
        contactList = view.findViewById(R.id.listContacts);
        addContactView = view.findViewById(R.id.btnAddContact);
        firstInput = view.findViewById(R.id.inputGroupName);
        secondInput = view.findViewById(R.id.inputMembers);
        addContactView.setOnClickListener(v -> AddBuddyFragment.show(this));
        view.findViewById(R.id.btnAddToGroup).setOnClickListener(v -> addBuddiesToGroup());
        // One listener instance serves both fields.
        EditFocusListener focusListener = new EditFocusListener(this);
        firstInput.getEditText().setOnFocusChangeListener(focusListener);
        secondInput.getEditText().setOnFocusChangeListener(focusListener);
        // The inflate listener is set before inflate() so that it is called for this inflation.
        if (!PreferenceUtil.readBooleanValue(PreferenceUtil.getPreferenceName("fte_addrbook_add_contact"), false)) {
            ViewStub fteStub = view.findViewById(R.id.fteStub);
            fteStub.setOnInflateListener(new FteInflateListener(this));
            fteStub.inflate();
        }
        refreshContacts();
        return view;
    }

    /** Lists the contacts by name. */
    public void refreshContacts() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows; with no messenger
        // the list stays empty. Rows follow the iteration order of the buddies map.
        contactList.removeAllViews();
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }
        for (ZoomBuddy buddy : messenger.buddies.values()) {
            TextView row = new TextView(getContext());
            row.setText(buddy.getScreenName());
            contactList.addView(row);
        }
    }

    /** The contacts list's address-book row was tapped: opens the add-contact screen. */
    public void onAddrBookClick() {
        AddBuddyFragment.show(this);
    }

    /** Keeps the form in sight above the keyboard. */
    public void c() {
        // Posting defers the scroll until already queued work, such as a pending layout, has run,
        // so FOCUS_DOWN reaches the real bottom.
        contentView.post(() -> contentView.fullScroll(View.FOCUS_DOWN));
    }

    @NonNull
    private static String text(TextInputLayout input) {
        // A layout without an EditText reads as empty.
        EditText editText = input.getEditText();
        return editText == null ? "" : editText.getText().toString().trim();
    }

    /** Sends the form; the waiting dialog stays up until the messenger's answer. */
    public void addBuddiesToGroup() {
        ZoomMessenger messenger = PTApp.getInstance().getZoomMessenger();
        if (messenger == null) {
            return;
        }
        ZoomGroup group = null;
        for (ZoomGroup candidate : messenger.groups.values()) {
            // The match is exact and case-sensitive on the trimmed typed name, while the stored
            // name is not trimmed; since the loop has no break, the last matching group wins.
            if (candidate.getGroupName() != null && candidate.getGroupName().equals(text(firstInput))) {
                group = candidate;
            }
        }
        if (group == null) {
            firstInput.setError(getString(R.string.zm_mm_msg_group_not_found));
            return;
        }
        // Clears any error left by an earlier attempt.
        firstInput.setError(null);
        List<String> jids = new ArrayList<>();
        // Blank pieces are dropped, so "a@x, ,b@x," yields the two ids a@x and b@x.
        for (String jid : text(secondInput).split(",")) {
            if (!StringUtil.isEmptyOrNull(jid.trim())) {
                jids.add(jid.trim());
            }
        }
        // A form with no ids returns without any message.
        if (jids.isEmpty()) {
            return;
        }
        if (!messenger.addBuddyToGroup(group.getGroupID(), jids)) {
            // The refusal is reported with action type 1 and no GroupAction.
            handleAddBuddiesError(1, null);
            return;
        }
        AppHelpers.showCancelableDialog(R.string.zm_msg_waiting, false, getChildFragmentManager(), WAITING_DIALOG_TAG);
    }

    public void dismissWaitingDialog() {
        FragmentManager fm = getChildFragmentManager();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(WAITING_DIALOG_TAG);
        if (dialog != null) {
            // Allowing state loss lets the answer close the dialog even after the activity has
            // saved its state, where a plain dismiss would throw; when no dialog is shown, nothing
            // happens.
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Tells the user the group's contacts could not be added. */
    public void handleAddBuddiesError(int actionType, @Nullable GroupAction groupAction) {
        // A detached fragment has no activity to show the dialog in, so the error is dropped.
        if (getActivity() == null) {
            return;
        }
        // The action type fills the message's format argument, and the contact list is rebuilt
        // afterwards.
        CommonUtil.showOkDialog(getActivity(), null, getString(R.string.zm_mm_msg_add_buddies_to_group_failed, actionType));
        refreshContacts();
    }
}
