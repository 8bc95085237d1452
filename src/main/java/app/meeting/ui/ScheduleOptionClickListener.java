/*
 * Acts on a click only while accessibility is enabled. It calls the layout's static x and then
 * puts the caret at the end of m0. With accessibility off, the click does nothing.
 */
package app.meeting.ui;

import android.view.View;
import android.widget.EditText;

import app.util.CommonUtil;
import com.zipow.videobox.view.ZMScheduleMeetingOptionLayout;

public class ScheduleOptionClickListener implements View.OnClickListener {
    public final ZMScheduleMeetingOptionLayout layout;
    public ScheduleOptionClickListener(final ZMScheduleMeetingOptionLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isAccessibilityEnabled(layout.getContext())) {
            ZMScheduleMeetingOptionLayout.x(layout);
            EditText editText = layout.m0;
            editText.setSelection(editText.getText().toString().length());
        }
    }
}
