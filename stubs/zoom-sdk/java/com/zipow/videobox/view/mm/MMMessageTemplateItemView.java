// Stand-in for the conference SDK's MMMessageTemplateItemView (native-backed, not available here):
// only the members the project calls, with neutral values; `g` is the listener of its sections.
package com.zipow.videobox.view.mm;

public class MMMessageTemplateItemView extends android.widget.LinearLayout {
    public MMMessageTemplateItemView(android.content.Context context) {
        super(context);
    }

    public g_2 g;

    /** Listener of a template message's sections. */
    public interface g_2 {
    }
}
