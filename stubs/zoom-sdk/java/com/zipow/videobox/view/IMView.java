// Stand-in for the conference SDK's IMView (the tabbed home of the meeting module, native-backed, not
// available here): a tab bar over a pager showing the project's MeetingTabPagerAdapter, one tab per
// page; otherwise only the members the project calls, with neutral values.
package com.zipow.videobox.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.meeting.ui.MeetingTabPagerAdapter;
import app.sip.history.CallHistoryFragment;

public class IMView extends LinearLayout {
    /** The pages of the tabs. */
    public MeetingTabPagerAdapter o;

    /** The tab bar: one tab per page, named by tabName; a page added to the adapter gets its tab. */
    public TabHost j;

    private final ViewPager pager;
    private int tabCount;

    public IMView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        j = new TabHost(context);
        LinearLayout tabBox = new LinearLayout(context);
        tabBox.setOrientation(VERTICAL);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        tabBox.addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout tabContent = new FrameLayout(context);
        tabContent.setId(android.R.id.tabcontent);
        tabBox.addView(tabContent, new LayoutParams(0, 0));
        j.addView(tabBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        j.setup();
        addView(j, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        if (context instanceof FragmentActivity) {
            o = new MeetingTabPagerAdapter(((FragmentActivity) context).getSupportFragmentManager());
            pager.setAdapter(o);
            o.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    addTabs();
                }
            });
            addTabs();
        }
        j.setOnTabChangedListener(tag -> pager.setCurrentItem(j.getCurrentTab(), false));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                j.setCurrentTab(position);
            }
        });
    }

    /** The tab's name: "SIP" for the phone tab, else the page's class name. */
    public static String tabName(Fragment page) {
        return page instanceof CallHistoryFragment ? "SIP" : page.getClass().getSimpleName();
    }

    /** Gives each page not yet in the tab bar its tab; pages are only ever added. */
    private void addTabs() {
        for (; tabCount < o.getCount(); tabCount++) {
            String name = tabName(o.getItem(tabCount));
            j.addTab(j.newTabSpec(name).setIndicator(name).setContent(tag -> new View(getContext())));
        }
    }

    /** Selects the tab with the name; no tab changes when none has it. */
    public void k(String name) {
        j.setCurrentTabByTag(name);
    }

    public void q() {
    }

    /** The SDK's call-failure message. */
    public static class f_2 {
        /** Shows why a call could not start; no call starts here. */
        public static void a1(androidx.fragment.app.FragmentManager fm, String tag, int errorCode) {
        }
    }
}
