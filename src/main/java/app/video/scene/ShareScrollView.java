package app.video.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.zipow.videobox.sdk.SDKShareView;

/**
 * A viewed shared screen that the user can fling. The share unit (the SDK's share view) shows the
 * shared content at scale, moved by scrollX/scrollY: offsets stay at or below 0 and the scaled
 * content keeps covering the unit. A fling goes on in ShareScrollRunnable steps until it ends, meets
 * an edge, or a new touch stops it.
 */
public class ShareScrollView extends FrameLayout {

    /** The size of the shared content, in its own pixels. */
    public static class ContentSize {
        public final int width;
        public final int height;

        public ContentSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final SDKShareView shareUnit;
    /** Null until the share's size is known; nothing scrolls before that. */
    @Nullable
    public ContentSize contentSize;
    public float scale = 1f;
    public float scrollX;
    public float scrollY;
    public final OverScroller scroller;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean stopped = true;
    private final GestureDetector gestures;

    public ShareScrollView(Context context) {
        super(context);
        shareUnit = new SDKShareView(context);
        addView(shareUnit, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch holds the content where it is.
                stopped = true;
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (contentSize == null) {
                    return false;
                }
                stopped = false;
                // The steps clamp at the edges, so the scroller itself runs unbounded.
                scroller.fling(Math.round(scrollX), Math.round(scrollY), Math.round(velocityX), Math.round(velocityY),
                        Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                handler.post(new ShareScrollRunnable(ShareScrollView.this));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Moves the shown content to the current offsets. */
    public void updateScroll() {
        shareUnit.scrollTo(Math.round(-scrollX), Math.round(-scrollY));
    }
}
