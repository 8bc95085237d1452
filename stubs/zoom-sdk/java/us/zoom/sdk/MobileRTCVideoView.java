// Stand-in for the conference SDK's video view and its renderer view (native GL renderer, not
// available here): no video is drawn; the renderer view holds its group index and run state.
package us.zoom.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class MobileRTCVideoView extends FrameLayout {
    public MobileRTCVideoView(Context context) {
        super(context);
    }

    /** The renderer view of one video view group. */
    public static class a {
        /** The group index. */
        public int k;
        /** The group index, as the renderer logs it. */
        public int h;
        /** Whether a stop of the renderer has been asked for. */
        public boolean i;
        private boolean running;

        public boolean isRunning() {
            return running;
        }

        public void stopRenderer() {
            running = false;
        }

        public void requestRender() {
        }
    }
}
