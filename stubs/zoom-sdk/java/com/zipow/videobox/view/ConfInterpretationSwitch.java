// Stand-in for the conference SDK's ConfInterpretationSwitch (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ConfInterpretationSwitch extends android.widget.LinearLayout {
    public ConfInterpretationSwitch(android.content.Context context) {
        super(context);
    }

    public android.view.View a;

    public Object i;

    public android.view.View a() {
        return null;
    }
}
