/*
 * Builds the NavDirections that leave the Razorpay payment screen. The dashboard action carries an
 * optional type, and the global actions come from NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.startnav.razorpay

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class RazorPayFragmentDirections private constructor() {
  public companion object {
    /**
     * RazorPayFragment.onBookingSuccess calls this with no argument, so type stays null there.
     */
    public fun actionRazorPayFragmentToDashboardNavFragment(type: String? = null): NavDirections
        = ActionRazorPayFragmentToDashboardNavFragment(type)

    public fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    public fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    public fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    public fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }

  data class ActionRazorPayFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_razorPayFragment_to_dashboardNavFragment

    /**
     * A fresh Bundle is made on each read, and a null type is still stored under the key "type",
     * so the destination sees the key with a null value.
     */
    public override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("type", this@ActionRazorPayFragmentToDashboardNavFragment.type)
      }
  }
}
