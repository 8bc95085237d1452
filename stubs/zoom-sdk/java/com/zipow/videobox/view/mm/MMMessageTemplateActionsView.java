// Stand-in for the conference SDK's row of a template message's actions (native-backed UI kit, not
// available here): only the members the project calls; `l` is its listener.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.widget.LinearLayout;

public class MMMessageTemplateActionsView extends LinearLayout {
    public a l;

    /** Listener of the actions. */
    public interface a {
    }

    public MMMessageTemplateActionsView(Context context) {
        super(context);
    }
}
