package app.meeting.core.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The account (settings) tab: says whether someone is signed in. Argument "noTitleBar" hides its
 * title bar, for when the tab is embedded in the home's pager.
 */
public class AccountTabFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_tab_account, container, false);
        Bundle args = getArguments();
        if (args != null && args.getBoolean("noTitleBar", false)) {
            view.findViewById(R.id.panelTitleBar).setVisibility(View.GONE);
        }
        TextView account = view.findViewById(R.id.txtAccount);
        if (PTApp.getInstance().getCurrentUserProfile() == null) {
            account.setText(R.string.zm_lbl_not_signed_in);
        }
        return view;
    }
}
