/*
 * Builds NavDirections for leaving the intro video screen. Each one pairs a navigation action id
 * with the arguments Bundle sent along with it. The dashboard and start-screen actions each carry
 * one optional string, under "type" and "id". The onboarding action carries none. The global
 * actions are passed through from NavStartDirections. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.teldenix.thinkspace.fragments.navigation.intro

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class IntroVideoFragmentDirections private constructor() {
  data class ActionIntroVideoFragmentToDashboardNavFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_introVideoFragment_to_dashboardNavFragment

    /**
     * A new Bundle is built on every read. A null type is still stored under "type" as a null
     * value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  data class ActionIntroVideoFragmentToStartNavFragment(
    val id: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_introVideoFragment_to_startNavFragment

    /**
     * Same as the dashboard action, but the optional string goes under "id".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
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
     * Carries only the action id, with no arguments.
     */
    fun actionIntroVideoFragmentToOnBoardNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introVideoFragment_to_onBoardNavFragment)

    fun actionIntroVideoFragmentToDashboardNavFragment(type: String? = null): NavDirections =
        ActionIntroVideoFragmentToDashboardNavFragment(type)

    fun actionIntroVideoFragmentToStartNavFragment(id: String? = null): NavDirections =
        ActionIntroVideoFragmentToStartNavFragment(id)
  }
}
