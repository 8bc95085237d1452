/*
 * A dismiss listener that sets the owning DiagnosticsFragment's dialog field to null once the
 * dialog closes, so the fragment stops holding a dismissed dialog.
 */
package app.chat.thread;

import android.content.DialogInterface;

public class DismissClearListener2 implements DialogInterface.OnDismissListener {
  public final DiagnosticsFragment owner;

  public DismissClearListener2(final DiagnosticsFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    owner.dialog = null;
  }
}
