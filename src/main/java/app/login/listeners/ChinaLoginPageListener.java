/*
 * Mirrors page selection from a ViewPager onto the panel: each selected page index is passed
 * unchanged to setCurrentTab on the panel's b field.
 */
package app.login.listeners;

import androidx.viewpager.widget.ViewPager;

import com.zipow.videobox.login.view.ZmChinaLoginPanel;

public class ChinaLoginPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final ZmChinaLoginPanel panel;

    public ChinaLoginPageListener(ZmChinaLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPageSelected(int for_inspection_position) {
        panel.b.setCurrentTab(for_inspection_position);
    }
}
