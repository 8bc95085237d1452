/*
 * Navigation directions for the password reset screen: a Companion singleton exposes four global
 * actions, each delegated unchanged to NavStartDirections, with no action of this screen's own.
 */
package com.teldenix.thinkspace.fragments.startnav;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

public final class PasswordResetFragmentDirections {

    /**
     * The only Companion instance, since both constructors are private.
     */
    public static final Companion Companion = new Companion();

    private PasswordResetFragmentDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
        }

        public final NavDirections actionGlobalChoosePaymentFragment() {
            return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
        }

        public final NavDirections actionGlobalLogoutDialogFragment() {
            return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
        }

        public final NavDirections actionGlobalSecurityFragment() {
            return NavStartDirections.Companion.actionGlobalSecurityFragment();
        }

    }
}
