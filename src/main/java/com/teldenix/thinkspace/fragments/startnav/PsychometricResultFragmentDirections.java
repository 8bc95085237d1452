/*
 * Navigation directions for the psychometric result screen: a Companion singleton offers only the
 * four global actions, each delegated to NavStartDirections, and no local action.
 */
package com.teldenix.thinkspace.fragments.startnav;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

public final class PsychometricResultFragmentDirections {

    private PsychometricResultFragmentDirections() {
    }

    /**
     * The only Companion instance, since both constructors are private.
     */
    public final static Companion Companion = new Companion();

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
