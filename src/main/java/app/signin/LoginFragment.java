/*
 * Sign-in dialog with a tab strip over a ViewPager whose pages come from TabPagerAdapter. The
 * TabHost gives only the tabs, with content from ContextTabFactory, which is built on the same
 * adapter. Two listeners keep tab and page in step, one in each direction. onStart then widens the
 * dialog window to the full width.
 */
package app.signin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.teldenix.thinkspace.R;

import app.login.sso.ContextTabFactory;
import app.login.sso.TabPagerAdapter;
import us.zoom.androidlib.app.ZMDialogFragment;

/**
 * The sign-in dialog: a phone page and an e-mail page, switched by tabs or by swiping.
 */
public class LoginFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_login_tabs, container, false);
        TabHost tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        ViewPager pager = (ViewPager) view.findViewById(R.id.loginPager);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // setup() must run before addTab, since it finds the tab widget and content frame that the
        // tabs are added to.
        tabHost.setup();
        ContextTabFactory factory = new ContextTabFactory(adapter, requireContext());
        // The phone tab is added first and the e-mail tab second, which fixes the indexes 0 and 1
        // that both listeners rely on.
        tabHost.addTab(tabHost.newTabSpec("phone").setIndicator(getString(R.string.zm_lbl_login_phone)).setContent(factory));
        tabHost.addTab(tabHost.newTabSpec("email").setIndicator(getString(R.string.zm_lbl_login_email)).setContent(factory));
        // Tab index and page index are the same: 0 phone, 1 e-mail.
        tabHost.setOnTabChangedListener(tag -> pager.setCurrentItem(tabHost.getCurrentTab(), false));
        // A swipe selects the matching tab; that fires the tab listener, which asks for the page
        // already shown, so the exchange stops there instead of looping.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabHost.setCurrentTab(position);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The pages fill the width; a dialog window would otherwise wrap the tabs.
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the dialog and its
        // window are checked before the layout is set.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
