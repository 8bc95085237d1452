/*
 * Navigation directions for the psychometric nav screen: one local action to the result screen
 * with no arguments, plus four global actions delegated to NavStartDirections, all reached through
 * a Companion singleton.
 */
package com.teldenix.thinkspace.fragments.startnav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;
import com.teldenix.thinkspace.R;

public final class PsychometricNavFragmentDirections {

    private PsychometricNavFragmentDirections() {
    }

    public final static Companion Companion = new Companion();

    // Static form of the Companion's action, as PsychometricNavFragment calls it.
    public static NavDirections actionPsychometricNavFragment2ToPsychometricResultFragment() {
        return Companion.actionPsychometricNavFragment2ToPsychometricResultFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionPsychometricNavFragment2ToPsychometricResultFragment() {
            // A new ActionOnlyNavDirections on each call, carrying only the action id and no
            // argument bundle.
            return new ActionOnlyNavDirections(R.id.action_psychometricNavFragment2_to_psychometricResultFragment);
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            // The global actions are passed through unchanged from NavStartDirections.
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
