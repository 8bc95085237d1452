/*
 * Click handler that runs a buddy search with the filter text of the InviteBuddyFragment held in
 * the list view's r field. It searches only while the messenger exists and reports a good
 * connection. Before searching, it dismisses any waiting dialog that is still showing, so the
 * fragment holds at most one. If the search call succeeds, a new progress dialog is stored in the
 * fragment's waitingDialog. Success means true from searchBuddyByKey or a non-empty string from
 * searchBuddyByKeyV2, depending on useSearchV2.
 */
package app.meeting.ui;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.chat.thread.InviteBuddyFragment;
import app.util.CommonUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.InviteBuddyListView;

import java.util.Objects;

public class InviteBuddySearchClickListener implements View.OnClickListener {
    public final InviteBuddyListView inviteListView;

    public InviteBuddySearchClickListener(InviteBuddyListView inviteBuddyListView) {
        this.inviteListView = inviteBuddyListView;
    }

    @Override
    public void onClick(View view) {
        InviteBuddyFragment fragment = (InviteBuddyFragment)this.inviteListView.r;
        // A list view without a fragment makes this throw a NullPointerException before any search
        // runs.
        Objects.requireNonNull(fragment);
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger != null) {
            if (zoomMessenger.isConnectionGood()) {
                ProgressDialog progressDialog = fragment.waitingDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    fragment.waitingDialog.dismiss();
                }
                boolean searchBuddyByKey = false;
                String searchBuddyByKeyV2 = null;
                if (fragment.useSearchV2) {
                    searchBuddyByKeyV2 = zoomMessenger.searchBuddyByKeyV2(fragment.getFilterText(), "0,2", true);
                } else {
                    searchBuddyByKey = zoomMessenger.searchBuddyByKey(fragment.getFilterText());
                }
                // Only one of the two results is set, according to useSearchV2; the other keeps
                // its default of false or null and cannot trigger the dialog.
                if (searchBuddyByKey || !TextUtils.isEmpty(searchBuddyByKeyV2)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        fragment.waitingDialog = CommonUtil.showProgressDialog(activity, R.string.zm_msg_waiting);
                    }
                }
            }
        }
    }
}
