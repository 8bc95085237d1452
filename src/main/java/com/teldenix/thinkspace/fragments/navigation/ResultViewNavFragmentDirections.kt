/*
 * Builds the NavDirections used to leave the result-view screen, with the global actions forwarded
 * to NavStartDirections. Only the move to the result fragment carries data, and the other two
 * local actions are bare action ids.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class ResultViewNavFragmentDirections private constructor() {
  data class ActionResultViewNavFragmentToResultFragment(
    val examId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_resultViewNavFragment_to_resultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("examId", this.examId)
        return result
      }
  }

  /**
   * These functions are the entry points, since the private constructor means the outer class
   * cannot be instantiated.
   */
  public companion object {
    public fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    public fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    public fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    public fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    public fun actionResultViewNavFragmentToResultFragment(examId: String): NavDirections =
        ActionResultViewNavFragmentToResultFragment(examId)

    /**
     * ActionOnlyNavDirections carries only the id, so the destination receives no arguments from
     * this call.
     */
    public fun actionResultViewNavFragmentToTestExamFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultViewNavFragment_to_testExamFragment)

    public fun actionResultViewNavFragmentToExamResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultViewNavFragment_to_examResultFragment)
  }
}
