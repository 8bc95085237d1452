// Stand-in for the conference SDK's ZMCheckedTextView (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.widget;

public class ZMCheckedTextView extends android.widget.LinearLayout {
    public ZMCheckedTextView(android.content.Context context) {
        super(context);
    }

    public ZMCheckedTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean p0) {
        checked = p0;
    }
}
