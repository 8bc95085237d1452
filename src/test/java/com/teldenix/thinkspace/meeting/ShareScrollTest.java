/*
 * Flings a ShareScrollView with synthetic touch swipes inside a real activity, then runs the main
 * looper forward so the fling animates. Its scrollX and scrollY fields hold the offset as negative
 * numbers, while the shareUnit child's own scroll holds the same offset as positive pixels; both
 * stop at the content edges. openShare has to run before swipe, which sends its events to the
 * share field it sets.
 */
package com.teldenix.thinkspace.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zipow.videobox.SimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.video.scene.ShareScrollView;

/** A viewed shared screen flung by a finger, shown in a screen as the SDK's meeting screen shows a share. */
@RunWith(RobolectricTestRunner.class)
public class ShareScrollTest {

    /**
     * Set by openShare; each test makes its own view.
     */
    private ShareScrollView share;

    /** A 1000 x 800 share view showing 800 x 600 content at twice its size: it may move 600 left and 400 up. */
    private void openShare() {
        // An empty Fragment is enough; the activity only has to provide a window to host the share
        // view.
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class, SimpleActivity.intent(
                RuntimeEnvironment.getApplication(), Fragment.class.getName(), null)).setup().get();
        share = new ShareScrollView(activity);
        share.contentSize = new ShareScrollView.ContentSize(800, 600);
        // At scale 2 the content is 1600 x 1200, and 1600 - 1000 and 1200 - 800 give the 600 and
        // 400 limits.
        share.scale = 2f;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(share, new FrameLayout.LayoutParams(1000, 800));
        View root = activity.getWindow().getDecorView();
        // An explicit measure and layout pass gives the share its 1000 x 800 size; an unlaid-out
        // view is 0 x 0 and could not scroll at all.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A quick swipe across the share, by dx and dy, lifted while still moving. */
    private void swipe(float dx, float dy) {
        // All events share one down time; the moves come 10 ms apart and the lift at 40 ms, so a
        // -400 swipe averages 10 px per ms.
        long down = SystemClock.uptimeMillis();
        // The swipe starts at the share's centre, 500 x 400.
        share.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, 400, 0));
        for (int step = 1; step <= 4; step++) {
            share.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    500 + dx * step / 4, 400 + dy * step / 4, 0));
        }
        share.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 500 + dx, 400 + dy, 0));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void aFlingStopsAtTheEdgesOfTheContent() {
        openShare();
        // This swipe heads up and left past both limits, so after three seconds each axis rests
        // exactly on its edge.
        swipe(-400, -300);
        idle(3000);
        assertEquals(-600f, share.scrollX, 0f);
        assertEquals(-400f, share.scrollY, 0f);
        assertEquals(600, share.shareUnit.getScrollX());
        assertEquals(400, share.shareUnit.getScrollY());
        // Meeting an edge ends the fling: nothing is left to run.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // A right swipe of 400 brings x back to the left edge at 0, while y stays at -400 because
        // dy is 0.
        swipe(400, 0);
        idle(3000);
        assertEquals(0f, share.scrollX, 0f);
        assertEquals(0, share.shareUnit.getScrollX());
        assertEquals(-400f, share.scrollY, 0f);
    }

    @Test
    public void aTouchHoldsAFlingWhereItIs() {
        openShare();
        swipe(-60, 0);
        // 40 ms lets a short fling start without finishing, so x lies strictly between 0 and -600.
        idle(40);
        float moved = share.scrollX;
        assertTrue(moved < 0 && moved > -600);

        long now = SystemClock.uptimeMillis();
        // A new ACTION_DOWN stops the fling, and three more seconds of idling leave x where it was
        // held.
        share.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 400, 0));
        idle(3000);
        assertEquals(moved, share.scrollX, 0f);
    }
}
