/*
 * Page-change listener that, after each page selection, finds the scrolling child of the view held
 * in the behavior's o field and stores it weakly in its p field. The work is posted to the
 * ViewPager, so it runs later on the UI thread, after the selection call returns.
 */
package app.sheet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

import us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior;

public class SheetPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final ViewPager viewPager;
    public final ZMViewPagerBottomSheetBehavior<View> behavior;

    public SheetPageListener(ViewPager viewPager, View defaultView) {
        this.viewPager = viewPager;
        this.behavior = ZMViewPagerBottomSheetBehavior.a(defaultView);
    }

    @Override
    public void onPageSelected(final int position) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                View scrollableView = behavior.findScrollingChild(behavior.o.get());
                behavior.p = new WeakReference<>(scrollableView);
            }
        });
    }
}
