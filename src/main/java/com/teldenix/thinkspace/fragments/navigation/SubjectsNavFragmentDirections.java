/*
 * Supplies the navigation actions available from the subjects screen through a single Companion
 * instance: four global actions passed on from NavStartDirections, and one action leading to the
 * modules screen.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class SubjectsNavFragmentDirections {
   public static final SubjectsNavFragmentDirections.Companion Companion = new SubjectsNavFragmentDirections.Companion();

   /**
    * Private so the actions are reached only through Companion.
    */
   private SubjectsNavFragmentDirections() {
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Each global action delegates to NavStartDirections, so its destination is defined in one
       * place and shared with other screens.
       */
      public final NavDirections actionGlobalChoosePaymentFragment() {
         return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
      }

      public final NavDirections actionGlobalLogoutDialogFragment() {
         return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
      }

      public final NavDirections actionGlobalSecurityFragment() {
         return NavStartDirections.Companion.actionGlobalSecurityFragment();
      }

      public final NavDirections actionGlobalPaymentNavFragment() {
         return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
      }

      /**
       * An action without arguments; SubjectsNavFragment uses it once module data has been stored.
       */
      public final NavDirections actionSubjectsNavFragmentToModulesNavFragment() {
         return new ActionOnlyNavDirections(R.id.action_subjectsNavFragment_to_modulesNavFragment);
      }
   }
}
