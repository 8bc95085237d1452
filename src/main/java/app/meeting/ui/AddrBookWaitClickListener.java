/*
 * Click handler that checks the adapter's address-book list view for a list view, a non-empty r_3
 * string and an s fragment. It then passes r_3 to the messenger's searchBuddyByKey. When that call
 * returns true, it shows a cancelable waiting dialog through the fragment's manager. If the list
 * view, the string, the fragment, the messenger or the manager is missing, the click ends quietly.
 */
package app.meeting.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.helpers.AppHelpers;
import app.util.StringUtil;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.ptapp.mm.ZoomMessenger;
import com.zipow.videobox.view.IMAddrBookListView;

public class AddrBookWaitClickListener implements View.OnClickListener {
    public final AddrBookAdapter adapter;

    public AddrBookWaitClickListener(final AddrBookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        final IMAddrBookListView listView = this.adapter.listView;
        if (listView == null || StringUtil.isEmptyOrNull(listView.r_3)) {
            return;
        }
        final Fragment s = listView.s;
        if (s == null) {
            return;
        }
        final String r_3 = listView.r_3;
        if (!StringUtil.isEmptyOrNull(r_3)) {
            final ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger != null && zoomMessenger.searchBuddyByKey(r_3)) {
                final FragmentManager fragmentManager = s.getFragmentManager();
                if (fragmentManager != null) {
                    // The dialog appears only after searchBuddyByKey has returned true, so a
                    // search call that returns false leaves no waiting dialog on screen.
                    AppHelpers.showCancelableDialog(R.string.zm_msg_waiting, true, fragmentManager, "WaitingDialog");
                }
            }
        }
    }
}
