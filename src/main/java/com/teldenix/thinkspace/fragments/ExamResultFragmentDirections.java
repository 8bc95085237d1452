/*
 * Gives the exam result screen four app-wide navigation actions, each delegating unchanged to
 * NavStartDirections, so callers can navigate from this screen through its own directions class.
 */
package com.teldenix.thinkspace.fragments;

import androidx.navigation.NavDirections;

import com.teldenix.thinkspace.NavStartDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExamResultFragmentDirections {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Never instantiated; the actions are reached through the static Companion.
     */
    private ExamResultFragmentDirections() {
    }

    /**
     * Each method returns whatever NavStartDirections gives for the same action and adds no
     * arguments.
     */
    public static final class Companion {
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

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
