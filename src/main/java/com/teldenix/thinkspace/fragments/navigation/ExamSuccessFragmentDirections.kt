/*
 * Supplies NavDirections for leaving ExamSuccessFragment. One action carries a JSON string to the
 * psychometric list, and the global actions simply delegate to NavStartDirections. The private
 * constructor means the companion functions are the only way in.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class ExamSuccessFragmentDirections private constructor() {
  data class ActionExamSuccessFragmentToPsychometricListFragment(
    val json: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_examSuccessFragment_to_psychometricListFragment

    /**
     * Builds a new Bundle on each read, with the string stored under "json", the key the
     * destination must read it from.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("json", this.json)
      return result
    }
  }

  companion object {
    fun actionExamSuccessFragmentToPsychometricListFragment(json: String): NavDirections =
        ActionExamSuccessFragmentToPsychometricListFragment(json)

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()
  }
}
