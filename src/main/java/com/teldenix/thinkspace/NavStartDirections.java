/*
 * Builds the navigation requests for four global actions, each an ActionOnlyNavDirections that
 * carries one action id and no arguments. The Companion holds the real builders, and the static
 * methods of the outer class forward to its single instance, so both call styles produce the same
 * kind of object. Each call returns a new directions object.
 */
package com.teldenix.thinkspace;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavStartDirections {
    /**
     * The single Companion, created once when the class loads; the null marker argument is
     * ignored.
     */
    public static final Companion Companion = new Companion(null);

    private NavStartDirections() { }

    // Static forms of the Companion's actions, as the Kotlin Directions call them.
    public static NavDirections actionGlobalPaymentNavFragment() { return Companion.actionGlobalPaymentNavFragment(); }

    public static NavDirections actionGlobalSecurityFragment() { return Companion.actionGlobalSecurityFragment(); }

    public static NavDirections actionGlobalChoosePaymentFragment() { return Companion.actionGlobalChoosePaymentFragment(); }

    public static NavDirections actionGlobalLogoutDialogFragment() { return Companion.actionGlobalLogoutDialogFragment(); }

    public static final class Companion {
        private Companion() { }

        /**
         * Public entry that only delegates to the private constructor; the marker is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_paymentNavFragment);
        }

        public final NavDirections actionGlobalSecurityFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_securityFragment);
        }

        public final NavDirections actionGlobalChoosePaymentFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_choosePaymentFragment);
        }

        public final NavDirections actionGlobalLogoutDialogFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_logoutDialogFragment);
        }
    }
}
