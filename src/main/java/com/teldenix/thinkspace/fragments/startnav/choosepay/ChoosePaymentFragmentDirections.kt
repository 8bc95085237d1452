/*
 * Builds the NavDirections used to leave the choose-payment screen. The constructor is private, so
 * callers go through the companion's factory functions. Actions that carry values return one of
 * the nested data classes. Actions without values wrap a fixed action id in
 * ActionOnlyNavDirections, and the global actions come straight from NavStartDirections. Each data
 * class pairs its action id with a Bundle whose keys must match the argument names the destination
 * reads.
 */
package com.teldenix.thinkspace.fragments.startnav.choosepay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class ChoosePaymentFragmentDirections private constructor() {
  public companion object {
    /**
     * With no argument, type is null and the Bundle still holds the key "type" mapped to null.
     */
    public fun actionChoosePaymentFragmentToDashboardNavFragment(type: String? = null): NavDirections
        = ActionChoosePaymentFragmentToDashboardNavFragment(type)

    public fun actionChoosePaymentFragmentToPaymentAvenueFragment(rsaKey: String, orderId: String):
        NavDirections = ActionChoosePaymentFragmentToPaymentAvenueFragment(rsaKey, orderId)

    public fun actionChoosePaymentFragmentToPaymentNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_choosePaymentFragment_to_paymentNavFragment)

    public fun actionChoosePaymentFragmentToRazorPayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_choosePaymentFragment_to_razorPayFragment)

    public fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    public fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    public fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    public fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }

  data class ActionChoosePaymentFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_choosePaymentFragment_to_dashboardNavFragment

    /**
     * A new Bundle is built on every read, so changing the returned Bundle never alters this
     * object; as a data class, two instances with the same type compare equal.
     */
    public override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("type", this@ActionChoosePaymentFragmentToDashboardNavFragment.type)
      }
  }

  data class ActionChoosePaymentFragmentToPaymentAvenueFragment(
    val rsaKey: String,
    val orderId: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_choosePaymentFragment_to_paymentAvenueFragment

    /**
     * Both values are non-null Strings, so the destination always finds "rsaKey" and "orderId"
     * set.
     */
    public override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("rsaKey", this@ActionChoosePaymentFragmentToPaymentAvenueFragment.rsaKey)
        this.putString("orderId", this@ActionChoosePaymentFragmentToPaymentAvenueFragment.orderId)
      }
  }
}
