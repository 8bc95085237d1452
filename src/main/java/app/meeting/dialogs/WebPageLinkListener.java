/*
 * Handles taps on links in HTML text by passing the URL and tag to ZMWebPageUtil.startWebPage,
 * with the held MessageFragment as context.
 */
package app.meeting.dialogs;

import android.view.View;

import com.zipow.videobox.util.ZMWebPageUtil;

import us.zoom.androidlib.util.ZMHtmlUtil;

public class WebPageLinkListener implements ZMHtmlUtil.OnURLSpanClickListener {
    public final MessageFragment context;

    public WebPageLinkListener(MessageFragment fragment) {
        this.context = fragment;
    }

    @Override
    public void onClick(View widget, String url, String tag) {
        ZMWebPageUtil.startWebPage(context, url, tag);
    }
}
