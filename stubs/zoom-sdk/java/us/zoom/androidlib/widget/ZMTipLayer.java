// Stand-in for the conference SDK's ZMTipLayer (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.widget;

public class ZMTipLayer {
    public void requestLayout() {
    }
}
