/*
 * Supplies NavDirections for leaving LiveExamNAvFragment. There are two actions with arguments: a
 * boolean for the exam success screen and an exam id for the result screen. One action carries no
 * arguments, and the global actions delegate to NavStartDirections. Each data class builds its
 * argument Bundle on demand from its fields, and callers go through the companion functions
 * because the outer constructor is private.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class LiveExamNAvFragmentDirections private constructor() {
  data class ActionLiveExamNAvFragmentToExamSuccessFragment(
    val bool: Boolean=false
  ) : NavDirections {
    override val actionId: Int = R.id.action_liveExamNAvFragment_to_examSuccessFragment

    /**
     * Stored under "bool", the key ExamSuccessFragmentArgs.fromBundle reads, so the value passed
     * here, false by default, arrives there unchanged.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("bool", this.bool)
      return result
    }
  }

  data class ActionLiveExamNAvFragmentToResultFragment(
    val examId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_liveExamNAvFragment_to_resultFragment

    /**
     * examId has no default, so each caller must supply it; it is written as a string under
     * "examId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("examId", this.examId)
      return result
    }
  }

  companion object {
    fun actionLiveExamNAvFragmentToExamSuccessFragment(bool: Boolean = false): NavDirections =
        ActionLiveExamNAvFragmentToExamSuccessFragment(bool)

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

    /**
     * Uses ActionOnlyNavDirections because this action passes no arguments, so its arguments
     * Bundle is empty.
     */
    fun actionLiveExamNAvFragmentToExamResultFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_liveExamNAvFragment_to_examResultFragment)

    fun actionLiveExamNAvFragmentToResultFragment(examId: String): NavDirections =
        ActionLiveExamNAvFragmentToResultFragment(examId)
  }
}
