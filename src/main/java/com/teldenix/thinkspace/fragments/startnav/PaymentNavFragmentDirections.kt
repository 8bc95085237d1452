/*
 * Builds the navigation requests that leave the payment screen. A nested data class pairs the
 * dashboard action id with an optional "type" string, and the companion object creates it next to
 * global actions forwarded unchanged to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class PaymentNavFragmentDirections private constructor() {
  data class ActionPaymentNavFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_paymentNavFragment_to_dashboardNavFragment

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

    /**
     * Omitting type gives null, which is still written under "type" when the arguments Bundle is
     * read.
     */
    fun actionPaymentNavFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionPaymentNavFragmentToDashboardNavFragment(type)
  }
}
