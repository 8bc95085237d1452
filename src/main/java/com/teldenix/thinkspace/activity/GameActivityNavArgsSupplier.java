/*
 * Supplies the Bundle that NavArgsLazy turns into GameActivityArgs, namely the extras of the
 * activity's Intent. It has no fallback, so a missing Intent or missing extras end in an
 * IllegalStateException. The message names the activity, and also the Intent when only the extras
 * are missing.
 */
package com.teldenix.thinkspace.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameActivityNavArgsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
   public final Activity activity;

   public GameActivityNavArgsSupplier(Activity activity) {
      // 0 is the arity passed to Lambda, since invoke takes no arguments.
      super(0);
      this.activity = activity;
   }

   public final Bundle invoke() {
      Intent intent = this.activity.getIntent();
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            return extras;
         } else {
            StringBuilder message = new StringBuilder("Activity ");
            message.append(this.activity);
            message.append(" has null extras in ");
            message.append(intent);
            throw new IllegalStateException(message.toString());
         }
      } else {
         StringBuilder message = new StringBuilder("Activity ");
         message.append(this.activity);
         message.append(" has a null Intent");
         throw new IllegalStateException(message.toString());
      }
   }
}
