/*
 * On a tab change, copies the current tab index of panel.b into setCurrentItem on panel.a, with
 * false as the second argument; the tab id string is ignored.
 */
package app.login.listeners;

import android.widget.TabHost;

import com.zipow.videobox.login.view.ZmChinaLoginPanel;

import us.zoom.androidlib.app.ZMActivity;

public class ChinaLoginTabListener implements TabHost.OnTabChangeListener {
    public final ZmChinaLoginPanel panel;

    public ChinaLoginTabListener(ZmChinaLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTabChanged(String for_inspection_ssoTab) {
        ZMActivity zMActivity = (ZMActivity) panel.getContext();
        // Runs only when the panel's context is a non-null ZMActivity whose x() returns true.
        if (zMActivity != null && zMActivity.x()) {
            panel.a.setCurrentItem(panel.b.getCurrentTab(), false);
        }
    }
}
