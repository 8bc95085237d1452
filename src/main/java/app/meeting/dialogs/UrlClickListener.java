/*
 * Opens links tapped in a RealNameDialog's message by passing the url and link text to
 * ZMWebPageUtil.startWebPage, with that dialog as the fragment.
 */
package app.meeting.dialogs;

import android.view.View;

import com.zipow.videobox.util.ZMWebPageUtil;

import us.zoom.androidlib.util.ZMHtmlUtil;

public class UrlClickListener implements ZMHtmlUtil.OnURLSpanClickListener {
  public final RealNameDialog dialog;

  public UrlClickListener(RealNameDialog fragment) {
    dialog = fragment;
  }

  @Override
  public void onClick(View textView, String url, String linkText) {
    ZMWebPageUtil.startWebPage(dialog, url, linkText);
  }
}
