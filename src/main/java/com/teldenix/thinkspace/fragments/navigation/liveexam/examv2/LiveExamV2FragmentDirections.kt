/*
 * Supplies NavDirections for leaving the live exam v2 screen: a result action with no arguments, a
 * success action carrying one boolean, and four global actions handed off to NavStartDirections.
 * The private constructor leaves the companion factories as the only entry points.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam.examv2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class LiveExamV2FragmentDirections private constructor() {
  data class ActionLiveExamV2FragmentToExamSuccessFragment(
    val bool: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_liveExamV2Fragment_to_examSuccessFragment

    /**
     * Builds a fresh Bundle on every read with bool stored under the key "bool", which the
     * receiving screen must read by that same name.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("bool", this.bool)
        return result
      }
  }

  companion object {
    fun actionLiveExamV2FragmentToExamResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_liveExamV2Fragment_to_examResultFragment)


    /**
     * Calling this with no argument passes false.
     */
    fun actionLiveExamV2FragmentToExamSuccessFragment(bool: Boolean = false): NavDirections =
        ActionLiveExamV2FragmentToExamSuccessFragment(bool)

    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections = NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections = NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections = NavStartDirections.actionGlobalChoosePaymentFragment()
  }
}
