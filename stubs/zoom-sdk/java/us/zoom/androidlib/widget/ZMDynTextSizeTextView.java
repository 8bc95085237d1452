// Stand-in for the conference SDK's ZMDynTextSizeTextView (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.widget;

public class ZMDynTextSizeTextView extends android.widget.TextView {
    public ZMDynTextSizeTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
