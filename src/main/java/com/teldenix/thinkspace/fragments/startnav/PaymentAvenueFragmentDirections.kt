/*
 * Builds the navigation requests that leave the payment avenue screen. A nested data class pairs
 * the dashboard action id with an optional "type" string, and the companion object creates it next
 * to global actions that are forwarded unchanged to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class PaymentAvenueFragmentDirections private constructor() {
  data class ActionPaymentAvenueFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentAvenueFragment_to_dashboardNavFragment

    /**
     * A new Bundle is built on every read, and "type" is always put in, even when null, so the
     * destination finds the key with a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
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

    fun actionPaymentAvenueFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionPaymentAvenueFragmentToDashboardNavFragment(type)
  }
}
