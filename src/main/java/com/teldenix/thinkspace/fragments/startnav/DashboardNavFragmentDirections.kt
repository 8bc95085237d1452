/*
 * Builds the NavDirections for each navigation action that leaves the dashboard destination.
 * Actions that carry an argument get a data class that pairs a fixed resource action id with a
 * Bundle rebuilt on each read of arguments. Actions without one use ActionOnlyNavDirections, which
 * holds just the id. The global actions delegate to NavStartDirections, so callers can reach them
 * here as well. The private constructor leaves the companion object as the only entry point.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

class DashboardNavFragmentDirections private constructor() {
  companion object {
    /**
     * The id defaults to null, and it is still written into the bundle under "id" as a null value.
     */
    fun actionDashboardNavFragmentToStartNavFragment(id: String? = null): NavDirections =
        ActionDashboardNavFragmentToStartNavFragment(id)

    fun actionDashboardNavFragmentToNavExamFragment(type: String? = null): NavDirections =
        ActionDashboardNavFragmentToNavExamFragment(type)

    fun actionDashboardNavFragmentToDetailDashNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardNavFragment_to_detailDashNavFragment)

    fun actionDashboardNavFragmentToPackageNavFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardNavFragment_to_packageNavFragment)

    fun actionDashboardNavFragmentToPackageDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardNavFragment_to_packageDetailsFragment)

    /**
     * Because updateData is non-null, callers must supply it, unlike the arguments of the other
     * factories.
     */
    fun actionDashboardNavFragmentToUpdateDialogFragment(updateData: String):
        NavDirections = ActionDashboardNavFragmentToUpdateDialogFragment(updateData)

    /**
     * Global actions reuse the factory in NavStartDirections instead of defining their own action
     * id here.
     */
    fun actionGlobalPaymentNavFragment(): NavDirections =
        NavStartDirections.actionGlobalPaymentNavFragment()

    fun actionGlobalChoosePaymentFragment(): NavDirections =
        NavStartDirections.actionGlobalChoosePaymentFragment()

    fun actionGlobalSecurityFragment(): NavDirections =
        NavStartDirections.actionGlobalSecurityFragment()

    fun actionGlobalLogoutDialogFragment(): NavDirections =
        NavStartDirections.actionGlobalLogoutDialogFragment()
  }

  data class ActionDashboardNavFragmentToStartNavFragment(
    val id: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardNavFragment_to_startNavFragment

    /**
     * The getter builds a fresh Bundle on each access, and its key must match the name the
     * receiving destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  data class ActionDashboardNavFragmentToNavExamFragment(
    val type: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardNavFragment_to_nav_exam_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  data class ActionDashboardNavFragmentToUpdateDialogFragment(
    val updateData: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_dashboardNavFragment_to_updateDialogFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("updateData", this.updateData)
      return result
    }
  }
}
