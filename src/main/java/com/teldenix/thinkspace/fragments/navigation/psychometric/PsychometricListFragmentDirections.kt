/*
 * Builds the navigation actions that leave the psychometric list screen: one to the exam screen
 * carrying a "json" string, one to the result screen with no arguments, and four global actions
 * taken unchanged from NavStartDirections. The private constructor leaves the companion functions
 * as the only way to use it.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class PsychometricListFragmentDirections private constructor() {
    data class ActionPsychometricListFragmentToPsyExamFragment(
        val json: String
    ) : androidx.navigation.NavDirections {
        /**
         * The nav controller reads this action id and the arguments bundle, where json is stored
         * under the same "json" key the exam screen reads.
         */
        override val actionId: Int = R.id.action_psychometricListFragment_to_psyExamFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                return result
            }
    }

    companion object {
        fun actionPsychometricListFragmentToPsyResultFragment(): androidx.navigation.NavDirections =
                ActionOnlyNavDirections(R.id.action_psychometricListFragment_to_psyResultFragment)

        fun actionPsychometricListFragmentToPsyExamFragment(json: String): androidx.navigation.NavDirections =
                ActionPsychometricListFragmentToPsyExamFragment(json)

        fun actionGlobalLogoutDialogFragment(): androidx.navigation.NavDirections = NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionGlobalSecurityFragment(): androidx.navigation.NavDirections = NavStartDirections.actionGlobalSecurityFragment()

        fun actionGlobalChoosePaymentFragment(): androidx.navigation.NavDirections = NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalPaymentNavFragment(): androidx.navigation.NavDirections = NavStartDirections.actionGlobalPaymentNavFragment()
    }
}
