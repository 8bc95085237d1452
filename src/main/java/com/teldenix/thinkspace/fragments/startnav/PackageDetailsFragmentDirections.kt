/*
 * Builds the navigation requests that leave the package details screen. The payment avenue action
 * needs two non-null strings, `rsaKey` and `orderId`, and the dashboard action takes an optional
 * `type`. Choose payment and payment nav carry only their action id. The global actions come from
 * NavStartDirections. Each factory in the companion returns a NavDirections whose action id and
 * Bundle a navigation controller consumes.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class PackageDetailsFragmentDirections private constructor() {
  data class ActionPackageDetailsFragmentToPaymentAvenueFragment(
    val rsaKey: String,
    val orderId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_packageDetailsFragment_to_paymentAvenueFragment

    /**
     * Both keys are written on every read. PaymentAvenueFragmentArgs.fromBundle looks up exactly
     * "rsaKey" and "orderId" and throws if either is absent or null, so any key renamed here must
     * also be renamed there.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("rsaKey", this.rsaKey)
      result.putString("orderId", this.orderId)
      return result
    }
  }

  data class ActionPackageDetailsFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_packageDetailsFragment_to_dashboardNavFragment

    /**
     * A null `type` is stored under "type" as a null value and not left out of the Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  companion object {
    fun actionPackageDetailsFragmentToPaymentAvenueFragment(rsaKey: String, orderId: String):
        NavDirections = ActionPackageDetailsFragmentToPaymentAvenueFragment(rsaKey, orderId)

    fun actionPackageDetailsFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionPackageDetailsFragmentToDashboardNavFragment(type)

    /**
     * ActionOnlyNavDirections holds only the action id, so the destination receives no arguments
     * from this action.
     */
    fun actionPackageDetailsFragmentToChoosePaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_packageDetailsFragment_to_choosePaymentFragment)

    fun actionPackageDetailsFragmentToPaymentNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_packageDetailsFragment_to_paymentNavFragment)

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }
}
