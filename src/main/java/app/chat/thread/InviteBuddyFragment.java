package app.chat.thread;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.view.InviteBuddyListView;

import app.meeting.ui.InviteBuddySearchClickListener;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The invite-contacts screen: the contact list to invite from, a filter field and a search button
 * that searches the messenger's contacts for the filter text.
 */
public class InviteBuddyFragment extends ZMDialogFragment {
    /** Shown while a contact search runs; null when none was shown. */
    @Nullable
    public ProgressDialog waitingDialog;
    /** Searches through the messenger's second search call when set. */
    public boolean useSearchV2;

    public InviteBuddyListView inviteListView;
    public EditText filterEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_invite_buddy, container, false);
        filterEdit = view.findViewById(R.id.edtInviteFilter);
        inviteListView = new InviteBuddyListView(inflater.getContext());
        inviteListView.r = this;
        ((ViewGroup) view.findViewById(R.id.panelInviteBuddyList)).addView(inviteListView);
        view.findViewById(R.id.btnInviteSearch).setOnClickListener(new InviteBuddySearchClickListener(inviteListView));
        return view;
    }

    /** The filter as typed, trimmed. */
    @NonNull
    public String getFilterText() {
        return filterEdit.getText().toString().trim();
    }

}
