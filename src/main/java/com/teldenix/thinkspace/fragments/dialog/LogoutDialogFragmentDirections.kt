/*
 * Wraps the move from the logout dialog to the start nav fragment, plus the app's global actions,
 * as NavDirections for a NavController. The optional id goes into the arguments Bundle under the
 * key id and is written even when null. The global factory functions return whatever
 * NavStartDirections gives.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class LogoutDialogFragmentDirections private constructor() {
  data class ActionLogoutDialogFragmentToStartNavFragment(
    val id: String? = null
  ) : NavDirections {
    /**
     * Fixed for every instance; only id varies, and data class equality compares id alone.
     */
    override val actionId: Int = R.id.action_logoutDialogFragment_to_startNavFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun actionLogoutDialogFragmentToStartNavFragment(id: String? = null): NavDirections =
        ActionLogoutDialogFragmentToStartNavFragment(id)

    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }
}
