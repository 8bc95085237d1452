/*
 * Lists the navigation actions reachable from the register screen. The nested class builds the one
 * action that carries an argument, and the companion exposes every action as a NavDirections
 * value. The global actions are delegated to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class RegisterNavFragmentDirections private constructor() {
  /**
   * Goes to OTP verification, passing the non-null mobile number under the key "mobile".
   */
  data class ActionRegisterNavFragmentToOtpVerifyNavFragment(
    val mobile: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_registerNavFragment_to_otpVerifyNavFragment

    /**
     * Builds a new Bundle on every read, so callers never share a mutable instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("mobile", this.mobile)
      return result
    }
  }

  companion object {
    /**
     * The global actions come from NavStartDirections, so every screen using them gets the same
     * action ids.
     */
    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    fun actionRegisterNavFragmentToOtpVerifyNavFragment(mobile: String): NavDirections =
        ActionRegisterNavFragmentToOtpVerifyNavFragment(mobile)

    /**
     * Has no arguments, so the plain ActionOnlyNavDirections is enough.
     */
    fun actionRegisterNavFragmentToPackageNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerNavFragment_to_packageNavFragment)
  }
}
