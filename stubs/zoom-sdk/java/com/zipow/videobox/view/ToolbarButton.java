// Stand-in for the conference SDK's ToolbarButton (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ToolbarButton {
    public android.view.View.OnClickListener a_4;
}
