// Stand-in for the conference SDK's ViewPager (its UI kit, not available here): the plain ViewPager.
package us.zoom.androidlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ZMViewPager extends ViewPager {
    public ZMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
