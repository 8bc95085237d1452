// Stand-in for the conference SDK's ZMEditText (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.widget;

public class ZMEditText extends android.widget.EditText {
    public ZMEditText(android.content.Context context) {
        super(context);
    }
}
