/*
 * Builds the NavDirections used to leave the test exam screen, each pairing a navigation action ID
 * with a Bundle of its arguments that is built afresh on every read. The companion's factories are
 * the entry points callers use. Global actions are forwarded to NavStartDirections, and the
 * argument-free result action uses ActionOnlyNavDirections, which carries an empty bundle.
 */
package com.teldenix.thinkspace.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class TestExamFragmentDirections private constructor() {
  data class ActionTestExamFragmentToExamSuccessFragment(
    val bool: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_testExamFragment_to_examSuccessFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The key "bool" must match the name the destination reads, and it holds false when the
      // factory is called without a value.
      result.putBoolean("bool", this.bool)
      return result
    }
  }

  data class ActionTestExamFragmentToResultFragment(
    val examId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_testExamFragment_to_resultFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // examId is non-null, so the result screen always receives a string under "examId".
      result.putString("examId", this.examId)
      return result
    }
  }

  companion object {
    public fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    public fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    public fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    public fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    public fun actionTestExamFragmentToExamSuccessFragment(bool: Boolean = false): NavDirections =
        ActionTestExamFragmentToExamSuccessFragment(bool)

    public fun actionTestExamFragmentToResultFragment(examId: String): NavDirections =
        ActionTestExamFragmentToResultFragment(examId)

    public fun actionTestExamFragmentToExamResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_testExamFragment_to_examResultFragment)
  }
}
