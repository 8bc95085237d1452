package app.conf.events;

import android.content.DialogInterface;

import com.zipow.videobox.ConfActivityNormal;

/**
 * An empty click handler for alert's OK button
 */
public class EmptyClickListener implements DialogInterface.OnClickListener {
   /**
    * The activity argument is ignored, and no state is kept.
    */
   public EmptyClickListener(ConfActivityNormal ctx) {}

   @Override
   public void onClick(DialogInterface dialog, int which) {}
}
