// Stand-in for the conference SDK's SipInCallPanelRecordView (the record button of a phone call's
// panel, not available here): the record icon over a label.
package com.zipow.videobox.view.sip;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class SipInCallPanelRecordView extends FrameLayout {
    /** The record icon; it dims while recording can't be used. */
    public static class RecordButton extends ImageView {
        public RecordButton(Context context) {
            super(context);
        }

        public void setRecordEnbaled(boolean enabled) {
            setEnabled(enabled);
            setAlpha(enabled ? 1f : 0.5f);
        }
    }

    public RecordButton b;
    public TextView g;

    public SipInCallPanelRecordView(Context context) {
        super(context);
        SipInCallPanelView.addButton(this, b = new RecordButton(context), g = new TextView(context));
    }
}
