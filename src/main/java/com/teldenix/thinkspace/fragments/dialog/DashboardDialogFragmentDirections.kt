/*
 * Wraps the action that leaves this dialog, and the app's global actions, as NavDirections objects
 * for a NavController. The data class pairs the action id with a Bundle that is built anew on each
 * read of arguments. The companion object offers factory functions, and its global ones just
 * forward to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class DashboardDialogFragmentDirections private constructor() {
  data class ActionDashboardDialogFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardDialogFragment_to_dashboardNavFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is always written, even when type is null, so the destination sees an explicit
        // null value.
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun actionDashboardDialogFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionDashboardDialogFragmentToDashboardNavFragment(type)

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }
}
