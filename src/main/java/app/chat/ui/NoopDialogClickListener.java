/*
 * Dialog click listener whose constructor and onClick both do nothing; the fragment argument is
 * not stored.
 */
package app.chat.ui;

import android.content.DialogInterface;

public class NoopDialogClickListener implements DialogInterface.OnClickListener  {

  public NoopDialogClickListener(GroupFragment fragment) {

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }
}
