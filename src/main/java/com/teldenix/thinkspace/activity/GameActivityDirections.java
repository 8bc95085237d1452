/*
 * Gives GameActivity the four global navigation actions. Each Companion method forwards to
 * NavStartDirections.Companion, so the action ids live in one place, and each call returns a new
 * directions object.
 */
package com.teldenix.thinkspace.activity;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameActivityDirections {
    /**
     * Single instance built when the class loads; the null marker is ignored.
     */
    public static final Companion Companion = new Companion(null);

    private GameActivityDirections() { }

    public static final class Companion {
        private Companion() { }

        /**
         * Delegates to the private constructor; the marker is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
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
}
