// Stand-in for the conference SDK's view-pager bottom sheet behaviour (us.zoom.androidlib, not
// available here): Material's BottomSheetBehavior with the fields and lookups the project calls.
package us.zoom.androidlib.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

public class ZMViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /** Callback for sheet state changes. */
    public static class b {
    }

    /** Whether the sheet may be hidden by dragging. */
    public boolean g;
    /** The sheet view, once laid out. */
    public WeakReference<V> o;
    /** The child that scrolls inside the sheet. */
    public WeakReference<View> p;
    public b q;

    public ZMViewPagerBottomSheetBehavior() {
    }

    public ZMViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        o = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /** The behaviour of the view, which must be a child of a CoordinatorLayout using this class. */
    @SuppressWarnings("unchecked")
    public static <V extends View> ZMViewPagerBottomSheetBehavior<V> a(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ZMViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ZMViewPagerBottomSheetBehavior");
        }
        return (ZMViewPagerBottomSheetBehavior<V>) behavior;
    }

    /** The first nested-scrolling view in the tree, depth first. */
    public View findScrollingChild(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
