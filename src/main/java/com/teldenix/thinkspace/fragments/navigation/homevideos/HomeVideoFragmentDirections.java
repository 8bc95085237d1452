/*
 * Exposes navigation actions for the home-video screen that lead to the payment chooser, the
 * logout dialog, the payment flow and the security screen. The class cannot be instantiated, so
 * callers go through the static Companion. Each Companion method returns the NavDirections built
 * by NavStartDirections.Companion, so these actions stay identical to those defined at the start
 * graph level.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeVideoFragmentDirections {
   public static final HomeVideoFragmentDirections.Companion Companion = new HomeVideoFragmentDirections.Companion((DefaultConstructorMarker)null);

   private HomeVideoFragmentDirections() {
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionGlobalChoosePaymentFragment() {
         return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
      }

      public final NavDirections actionGlobalLogoutDialogFragment() {
         return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
      }

      public final NavDirections actionGlobalPaymentNavFragment() {
         return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
      }

      public final NavDirections actionGlobalSecurityFragment() {
         return NavStartDirections.Companion.actionGlobalSecurityFragment();
      }
   }
}
