// Stand-in for the conference SDK's base chat-message view (native-backed UI kit, not available here):
// only the members the project calls; it draws nothing of the message.
package com.zipow.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.chat.ui.LinkInfo;
import app.chat.ui.HtmlParser;
import app.chat.ui.MessageTemplate;

public class AbsMessageView extends LinearLayout {
    private i_2 onClickMessageListener;

    public AbsMessageView(Context context) {
        super(context);
    }

    public AbsMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Click on a message. */
    public interface i_2 {
        void b0(MessageTemplate item);
    }

    /** Click on a sender's avatar. */
    public interface d_2 {
        void A(MessageTemplate item);
    }

    /** Long click on a sender's avatar. */
    public interface n_2 {
        boolean Q0(MessageTemplate item);
    }

    /** Click on a link preview. */
    public interface g_2 {
        void p0(MessageTemplate item, LinkInfo link);
    }

    /** Click on an add-on's link. */
    public interface c_2 {
        void B(HtmlParser.AnchorNode node);
    }

    /** Full-width layout. */
    public void c() {
    }

    /** Binds the message. */
    public void d(MessageTemplate item, boolean inContextMenu) {
    }

    public void setOnClickMessageListener(i_2 listener) {
        this.onClickMessageListener = listener;
    }

    /** Click on a template action's "more". */
    public interface l_2 {
        void D0(android.view.View view, String templateId, String templateKey, java.util.List actions);
    }
}
