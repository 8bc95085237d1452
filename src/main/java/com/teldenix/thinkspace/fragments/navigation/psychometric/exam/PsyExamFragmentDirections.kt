/*
 * Builds the navigation actions that can start from the exam screen. There is one local action to
 * the success screen, which carries a Boolean named "bool". The four global actions are handed on
 * unchanged from NavStartDirections. A navigation controller that receives any of these reads its
 * actionId and arguments.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric.exam

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class PsyExamFragmentDirections private constructor() {
    data class ActionPsyExamFragmentToExamSuccessFragment(val bool: Boolean =
            false) : NavDirections {
        override val actionId: Int = R.id.action_psyExamFragment_to_examSuccessFragment

        /**
         * This getter builds a new Bundle on every read. "bool" is always written, even when it
         * keeps its default of false, so the destination always finds a value.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("bool", this.bool)
            return result
        }
    }

    companion object {
        fun actionGlobalChoosePaymentFragment(): NavDirections =
                NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalLogoutDialogFragment(): NavDirections =
                NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionGlobalPaymentNavFragment(): NavDirections =
                NavStartDirections.actionGlobalPaymentNavFragment()

        fun actionGlobalSecurityFragment(): NavDirections =
                NavStartDirections.actionGlobalSecurityFragment()

        fun actionPsyExamFragmentToExamSuccessFragment(bool: Boolean = false): NavDirections =
                ActionPsyExamFragmentToExamSuccessFragment(bool)
    }
}
