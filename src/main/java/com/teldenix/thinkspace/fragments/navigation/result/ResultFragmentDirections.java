/*
 * Exposes the global navigation actions reachable from the result screen. Each Companion method
 * returns NavStartDirections.Companion's NavDirections unchanged, ready for
 * NavController.navigate.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultFragmentDirections {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionGlobalSecurityFragment() {
            return NavStartDirections.Companion.actionGlobalSecurityFragment();
        }

        public final NavDirections actionGlobalPaymentNavFragment() {
            return NavStartDirections.Companion.actionGlobalPaymentNavFragment();
        }

        public final NavDirections actionGlobalChoosePaymentFragment() {
            return NavStartDirections.Companion.actionGlobalChoosePaymentFragment();
        }

        /**
         * onSessionExpired navigates by the raw action id instead of through this method.
         */
        public final NavDirections actionGlobalLogoutDialogFragment() {
            return NavStartDirections.Companion.actionGlobalLogoutDialogFragment();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The private constructor leaves the static Companion as the only way to use this class.
     */
    private ResultFragmentDirections() {
    }
}
