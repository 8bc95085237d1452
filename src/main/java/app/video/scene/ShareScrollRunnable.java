/*
 * Runs one step of a fling on a ShareScrollView: it reads the scroller's current position, clamps
 * it inside the scaled content, applies it with updateScroll, and posts a fresh copy of itself on
 * the target's handler 40 ms later. The fling ends when the view is stopped, its share unit or
 * content size is missing, the scroller has finished, or either axis reaches an edge.
 */
package app.video.scene;

/**
 * 惯性滑动的Runnable
 */
public class ShareScrollRunnable implements Runnable {

    public final ShareScrollView target;

    public ShareScrollRunnable(ShareScrollView target) {
        this.target = target;
    }

    @Override
    public void run() {
        boolean again = true;
        if (target.stopped) {
            again = false;
        } else if (target.shareUnit == null || target.contentSize == null) {
            again = false;
        } else {
            if (target.scroller.computeScrollOffset()) {
                boolean xFinished   = false;
                boolean yFinished   = false;
                target.scrollX = target.scroller.getCurrX();
                if (target.scrollX > 0) {
                    target.scrollX = 0;
                    xFinished = true;
                } else {
                    // Offsets are zero or negative, and the lowest allowed value is the unit width
                    // minus the scaled content width. With scale 2, content width 800 and unit
                    // width 1000, xMax is 1600 and the limit is -600, so a scroller value of -700
                    // becomes -600 and the fling stops.
                    float xMax = (float)((double)target.scale * (double)target.contentSize.width);
                    if (target.scrollX + xMax < target.shareUnit.getWidth()) {
                        target.scrollX = -(xMax - target.shareUnit.getWidth());
                        xFinished = true;
                    }
                }
                target.scrollY = target.scroller.getCurrY();
                if (target.scrollY > 0) {
                    target.scrollY = 0;
                    yFinished = true;
                } else {
                    float yMax = (float)((double)target.scale * (double)target.contentSize.height);
                    if (target.scrollY + yMax < target.shareUnit.getHeight()) {
                        target.scrollY = -(yMax - target.shareUnit.getHeight());
                        yFinished = true;
                    }
                }

                target.updateScroll();
                // Reaching an edge on one axis stops the whole fling, including movement on the
                // other axis.
                if (xFinished || yFinished) {
                    again = false;
                }
            } else {
                again = false;
            }
        }
        if (again) {
            target.handler.postDelayed(new ShareScrollRunnable(target), 40);
        }

    }
}
