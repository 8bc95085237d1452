/*
 * Dialog click listener whose click does nothing; its constructor ignores the passed handler.
 */
package app.chat.thread;

import android.content.DialogInterface;

public class EmptyClickListener implements DialogInterface.OnClickListener {
  public EmptyClickListener(ActionHandler handler) {}
  @Override
  public void onClick(DialogInterface dialog, int which) {
    return;
  }
}
