/*
 * Exposes, through one static Companion instance, the navigation actions reachable from the update
 * dialog: payment nav, security, choose payment and logout dialog. Each method forwards to
 * NavStartDirections.Companion, so these global actions are defined once there. The private
 * constructors keep both classes from being instantiated elsewhere.
 */
package com.teldenix.thinkspace.fragments.dialog;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

public final class UpdateDialogFragmentDirections  {

    private UpdateDialogFragmentDirections() {

    }

    public static final class Companion {

        private Companion() {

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
