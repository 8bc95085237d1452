/*
 * Builds the navigation requests that leave the onboarding screen. Each of the two data classes
 * pairs a fixed action id with a Bundle holding one optional string, and the companion factories
 * hand these out. The global actions are passed through from NavStartDirections unchanged. The
 * private constructor leaves the companion functions as the only entry point, and a navigation
 * controller reads `actionId` and `arguments` from the returned objects.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class OnBoardNavFragmentDirections private constructor() {
  data class ActionOnBoardNavFragmentToStartNavFragment(
    val id: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_onBoardNavFragment_to_startNavFragment

    /**
     * This is a getter, so each read builds a new Bundle. A null `id` is still written, which
     * means the destination finds the "id" key present with a null value rather than missing.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  data class ActionOnBoardNavFragmentToDashboardV2Fragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_onBoardNavFragment_to_dashboardV2Fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  /**
   * Global actions forward to NavStartDirections, so this class and NavStartDirections return the
   * same action ids.
   */
  companion object {
    fun actionOnBoardNavFragmentToStartNavFragment(id: String? = null): NavDirections =
        ActionOnBoardNavFragmentToStartNavFragment(id)

    fun actionOnBoardNavFragmentToDashboardV2Fragment(type: String? = null): NavDirections =
        ActionOnBoardNavFragmentToDashboardV2Fragment(type)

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
