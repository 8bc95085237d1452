// Stand-in for the conference SDK's ZMTipLayer (native-backed, not available here): the layer a tip
// is shown in; it lays its tips out like a frame.
package us.zoom.androidlib.widget;

public class ZMTipLayer extends android.widget.FrameLayout {
    public ZMTipLayer(android.content.Context context) {
        super(context);
    }
}
