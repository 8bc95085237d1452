/*
 * Describes the navigation actions that leave the live class list. One local action leads to the
 * live class activity with six string arguments, and four global actions are handed straight to
 * NavStartDirections. The outer class has a private constructor, so callers use the companion
 * factories. Each returned NavDirections gives the navigation controller an action id plus a
 * Bundle of arguments.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class LiveClassListFragmentDirections private constructor() {
    data class ActionLiveClassListFragmentToLiveClassActivity(
        val sdkKey: String,
        val sdkSecretKey: String,
        val domain: String,
        val meetingId: String,
        val meetingPassword: String,
        val userName: String
    ) : NavDirections {
        /**
         * Each read of this getter builds a new Bundle. Its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle get() {
            @Suppress("CAST_NEVER_SUCCEEDS")
            val result = Bundle()
            result.putString("sdkKey", this.sdkKey)
            result.putString("sdkSecretKey", this.sdkSecretKey)
            result.putString("domain", this.domain)
            result.putString("meetingId", this.meetingId)
            result.putString("meetingPassword", this.meetingPassword)
            result.putString("userName", this.userName)
            return result
        }

        /**
         * Every instance has the same id, so two directions differ only in their six arguments.
         */
        override val actionId: Int = R.id.action_liveClassListFragment_to_liveClassActivity
    }

    companion object {
        /**
         * The global actions return NavStartDirections results directly, so they can be reached
         * from this screen without local definitions.
         */
        fun actionGlobalChoosePaymentFragment(): NavDirections =
            NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalLogoutDialogFragment(): NavDirections =
            NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionGlobalPaymentNavFragment(): NavDirections =
            NavStartDirections.actionGlobalPaymentNavFragment()

        fun actionGlobalSecurityFragment(): NavDirections =
            NavStartDirections.actionGlobalSecurityFragment()

        /**
         * The parameters are all non-null Strings, so a swapped pair such as meetingId and
         * meetingPassword still compiles but sends the wrong values.
         */
        fun actionLiveClassListFragmentToLiveClassActivity(
            sdkKey: String,
            sdkSecretKey: String,
            domain: String,
            meetingId: String,
            meetingPassword: String,
            userName: String
        ): NavDirections = ActionLiveClassListFragmentToLiveClassActivity(sdkKey, sdkSecretKey,
                domain, meetingId, meetingPassword, userName)
    }
}
