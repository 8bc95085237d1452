/*
 * Runnable that starts the conference activity class chosen by ConfCallUtil with the join-by-URL
 * action. It carries the URL action and screen name as "urlAction" and "screenName" extras, and
 * launches the intent through ActivityStartHelper.
 */
package app.conf.events;

import android.content.Context;
import android.content.Intent;

import app.conf.call.ConfCallUtil;

import com.zipow.videobox.confapp.param.ZMConfIntentParam;
import com.zipow.videobox.util.ActivityStartHelper;

import us.zoom.androidlib.app.ZMActivity;

public final class JoinByUrlRunnable implements Runnable {
   public final Context context;
   public final String urlAction;
   public final String screenName;

   public JoinByUrlRunnable(Context ctx, String action, String screenName) {
      this.context = ctx;
      this.urlAction = action;
      this.screenName = screenName;
   }

   @Override public void run() {
      Intent intent = new Intent(this.context, ConfCallUtil.getConfActivityClass(this.context));

      // The flag value is set when the context is not a ZMActivity or its x() returns false.
      // setFlags replaces any flags already on the intent.
      if (!(this.context instanceof ZMActivity) || !((ZMActivity)this.context).x()) {
         intent.setFlags(268435456);
      }

      intent.setAction(ZMConfIntentParam.ACTION_JOIN_BY_URL);
      intent.putExtra("urlAction", this.urlAction);
      intent.putExtra("screenName", this.screenName);
      ActivityStartHelper.startActivityForeground(this.context, intent);
   }
}
