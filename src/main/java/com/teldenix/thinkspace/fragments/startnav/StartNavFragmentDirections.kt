/*
 * Builds NavDirections objects for each navigation action that leaves the start screen. Actions
 * that take arguments are data classes whose arguments getter packs their fields into a new
 * Bundle. Actions without arguments use ActionOnlyNavDirections, which holds only an action id.
 * Global actions are handed on to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

/**
 * The private constructor means the companion factories are the only entry point, while the nested
 * classes can still be named as types.
 */
class StartNavFragmentDirections private constructor() {
    data class ActionStartNavFragmentToRegisterNavFragment(
        val id: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_startNavFragment_to_registerNavFragment

        /**
         * A new Bundle is built on each read, so changes to one returned Bundle never reach the
         * next one. A null id is still stored under "id".
         */
        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            __outBundle.putString("id", this.id)
            return __outBundle
        }
    }

    data class ActionStartNavFragmentToDashboardNavFragment(
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_startNavFragment_to_dashboardNavFragment

        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            __outBundle.putString("type", this.type)
            return __outBundle
        }
    }

    /**
     * Unlike the other actions with arguments, mobile is non-null and has no default, so callers
     * must pass a value before navigating to OTP verification.
     */
    data class ActionStartNavFragmentToOtpVerifyNavFragment(
        val mobile: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_startNavFragment_to_otpVerifyNavFragment

        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            __outBundle.putString("mobile", this.mobile)
            return __outBundle
        }
    }

    data class ActionStartNavFragmentToDashboardV2Fragment(
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_startNavFragment_to_dashboardV2Fragment

        override val arguments: Bundle get() {
            val __outBundle = Bundle()
            __outBundle.putString("type", this.type)
            return __outBundle
        }
    }

    /**
     * Each factory returns the NavDirections interface type, so callers need a cast to read the
     * fields back. Because these are data classes, equal arguments give equal directions.
     */
    companion object {
        fun actionStartNavFragmentToRegisterNavFragment(id: String? = null): NavDirections =
                ActionStartNavFragmentToRegisterNavFragment(id)

        fun actionStartNavFragmentToDashboardNavFragment(type: String? = null): NavDirections =
                ActionStartNavFragmentToDashboardNavFragment(type)

        /**
         * Global actions come from NavStartDirections rather than from a local class, so their ids
         * and arguments are defined there.
         */
        fun actionGlobalSecurityFragment(): NavDirections =
                NavStartDirections.actionGlobalSecurityFragment()

        /**
         * Action-only directions carry the action id alone, and their arguments are an empty
         * Bundle.
         */
        fun actionStartNavFragmentToForgotPasswordOtpFragment2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_startNavFragment_to_forgotPasswordOtpFragment2)

        fun actionGlobalLogoutDialogFragment(): NavDirections =
                NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionStartNavFragmentToOtpVerifyNavFragment(mobile: String): NavDirections =
                ActionStartNavFragmentToOtpVerifyNavFragment(mobile)

        fun actionGlobalChoosePaymentFragment(): NavDirections =
                NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalPaymentNavFragment(): NavDirections =
                NavStartDirections.actionGlobalPaymentNavFragment()

        fun actionStartNavFragmentToPackageNavFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_startNavFragment_to_packageNavFragment)

        fun actionStartNavFragmentToDashboardV2Fragment(type: String? = null): NavDirections =
                ActionStartNavFragmentToDashboardV2Fragment(type)
    }
}
