/*
 * Inflates the meetings tab and, while its view exists, keeps a NetworkStatusListener built with
 * this fragment registered with the PTUI singleton; it is added in onCreateView and removed in
 * onDestroyView. updateNetworkStatus reads connectivity fresh on each call, so it works at
 * creation and at any later point. onMakeGroupFailed puts the result code into an OK dialog.
 */
package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTUI;
import com.zipow.videobox.ptapp.mm.GroupAction;

import app.util.CommonUtil;
import lib.android.util.common.NetworkUtil;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.IUIElement;

/**
 * The meetings tab: says when the device is offline, and reports a group chat that could not be
 * made from it.
 */
public class MeetingPresenter extends ZMDialogFragment implements IUIElement {
    @Nullable
    public View networkStatusView;
    @Nullable
    public NetworkStatusListener networkListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_meeting_tab, container, false);
        networkStatusView = view.findViewById(R.id.txtNetworkStatus);
        // Registration here is paired with removal in onDestroyView, so the listener lives exactly
        // as long as the view.
        networkListener = new NetworkStatusListener(this);
        PTUI.getInstance().addPTUIListener(networkListener);
        updateNetworkStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Must run before the field is nulled; otherwise null would be passed to the remove call.
        PTUI.getInstance().removePTUIListener(networkListener);
        networkListener = null;
        super.onDestroyView();
    }

    /** Shows the offline notice while there is no network. */
    public void updateNetworkStatus() {
        // Skipped before the view exists or once the fragment is detached, since the check needs a
        // Context.
        if (networkStatusView != null && getContext() != null) {
            networkStatusView.setVisibility(NetworkUtil.isNetworkAvailable(getContext()) ? View.GONE : View.VISIBLE);
        }
    }

    public void onMakeGroupFailed(int result, GroupAction groupAction) {
        // A dialog needs an activity, so after detachment the failure is shown to nobody.
        if (getActivity() != null) {
            CommonUtil.showOkDialog(getActivity(), null, getString(R.string.zm_mm_msg_make_group_failed, result));
        }
    }
}
