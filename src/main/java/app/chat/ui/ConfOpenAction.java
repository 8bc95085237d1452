/*
 * When executed, this deferred action passes the stored conference id and three empty strings to
 * ConfActivity.I, but only if the fragment's current context is a ZMActivity; otherwise it does
 * nothing.
 */
package app.chat.ui;

import android.content.Context;

import com.zipow.videobox.ConfActivity;

import app.meeting.dialogs.DeferredAction;
import us.zoom.androidlib.app.ZMActivity;

public class ConfOpenAction extends DeferredAction {

  public final ChatFragment fragment;
  public final long confId;

  public ConfOpenAction(ChatFragment fragment, long confId) {
    this.fragment = fragment;
    this.confId = confId;
  }

  @Override
  public void execute() {
    Context context = fragment.getContext();
    if (context instanceof ZMActivity) {
      ConfActivity.I((ZMActivity) context, confId, "", "", "");
    }
  }
}
