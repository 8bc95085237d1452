/*
 * Navigation directions for the forgot-password OTP screen. There is one local action to the
 * password reset screen, which needs a non-null userId, and the global actions are forwarded
 * unchanged to NavStartDirections. The private constructor leaves the companion functions as the
 * only entry points, and each returns a NavDirections for a NavController.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class ForgotPasswordOtpFragmentDirections private constructor() {
  data class ActionForgotPasswordOtpFragment2ToPasswordResetFragment(
    val userId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_forgotPasswordOtpFragment2_to_passwordResetFragment

    /**
     * A new Bundle is built every time this is read, holding userId under the "userId" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionForgotPasswordOtpFragment2ToPasswordResetFragment(userId: String): NavDirections =
        ActionForgotPasswordOtpFragment2ToPasswordResetFragment(userId)

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()
  }
}
