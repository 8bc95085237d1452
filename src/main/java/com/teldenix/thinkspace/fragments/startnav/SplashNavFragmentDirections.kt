package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

/**
 * Lists the navigation actions reachable from the splash screen. Three nested classes carry one
 * optional string argument each. The companion returns every action as NavDirections, whether it
 * takes arguments or not. The global actions are delegated to NavStartDirections.
 */
class SplashNavFragmentDirections private constructor() {
  /**
   * Goes to the start screen with an optional "id".
   */
  data class ActionSplashNavFragmentToStartNavFragment(
    val id: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashNavFragment_to_startNavFragment

    /**
     * A null id is still written, so the key is present with a null value rather than missing.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  /**
   * Goes to the first dashboard with an optional "type" argument, stored under the same key as the
   * dashboard V2 action.
   */
  data class ActionSplashNavFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashNavFragment_to_dashboardNavFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  /**
   * Same shape as the dashboard action but bound to the V2 dashboard destination id.
   */
  data class ActionSplashNavFragmentToDashboardV2Fragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_splashNavFragment_to_dashboardV2Fragment

    override val arguments: Bundle get() {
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
     * Called without an argument, this produces a Bundle whose "id" entry is null.
     */
    fun actionSplashNavFragmentToStartNavFragment(id: String? = null): NavDirections =
        ActionSplashNavFragmentToStartNavFragment(id)

    /**
     * The onboarding and intro video actions carry no arguments and use ActionOnlyNavDirections
     * with just the action id.
     */
    fun actionSplashNavFragmentToOnBoardNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashNavFragment_to_onBoardNavFragment)

    fun actionSplashNavFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionSplashNavFragmentToDashboardNavFragment(type)

    /**
     * The destination is chosen by calling this method or
     * actionSplashNavFragmentToDashboardNavFragment; both pass "type" the same way.
     */
    fun actionSplashNavFragmentToDashboardV2Fragment(type: String? = null): NavDirections =
        ActionSplashNavFragmentToDashboardV2Fragment(type)

    fun actionSplashNavFragmentToIntroVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashNavFragment_to_introVideoFragment)
  }
}
