/*
 * Gives the add-package screen its navigation actions through one shared Companion instance. The
 * local action to the package details screen is an ActionOnlyNavDirections with no arguments, so
 * AddPackageNavFragment passes the chosen package through PrefConfig instead. The four global
 * actions (payment nav, security, choose payment and logout dialog) forward to
 * NavStartDirections.Companion, so they produce the same directions as that class.
 */
package com.teldenix.thinkspace.fragments.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class AddPackageNavFragmentDirections  {

    private AddPackageNavFragmentDirections() {

    }

    public static final class Companion {

        private Companion() {

        }

        public final NavDirections actionAddPackageNavFragmentToPackageDetailsFragment() {
            return new ActionOnlyNavDirections(R.id.action_addPackageNavFragment_to_packageDetailsFragment);
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
        }

        public final NavDirections actionGlobalSecurityFragment() {
            return NavStartDirections.Companion.actionGlobalSecurityFragment();
        }

        public final NavDirections actionGlobalChoosePaymentFragment() {
            return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
        }

        public final NavDirections actionGlobalLogoutDialogFragment() {
            return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
        }

    }


    public static final Companion Companion = new Companion();
}
