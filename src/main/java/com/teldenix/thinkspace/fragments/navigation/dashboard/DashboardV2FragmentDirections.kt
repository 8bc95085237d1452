/*
 * Builds NavDirections objects for leaving the dashboard screen, each pairing an action id from R
 * with a Bundle of string arguments. Each data class keeps its arguments as fields and builds a
 * new Bundle every time arguments is read. The companion's factory functions create these objects,
 * use ActionOnlyNavDirections for the one dashboard action without arguments, and pass the global
 * actions through to NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

/**
 * The private constructor blocks instances, so callers use only the nested classes and the
 * companion functions.
 */
class DashboardV2FragmentDirections private constructor() {
    data class ActionDashboardV2FragmentToStartNavFragment(
        val id: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardV2Fragment_to_startNavFragment
        /**
         * A null id is still put under "id", so the bundle holds the key with a null value rather
         * than leaving it out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    /**
     * Both arguments are non-null and required, unlike the nullable id and type of the start and
     * exam actions.
     */
    data class ActionDashboardV2FragmentToHomeVideoFragment(
        val json: String,
        val id: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardV2Fragment_to_homeVideoFragment
        /**
         * Each read builds a new Bundle; for example, json "{}" and id "7" give two keys, "json"
         * and "id".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                result.putString("id", this.id)
                return result
            }
    }

    data class ActionDashboardV2FragmentToNavExamFragment(
        val type: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardV2Fragment_to_navExamFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("type", this.type)
                return result
            }
    }

    data class ActionDashboardV2FragmentToGameActivity(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardV2Fragment_to_gameActivity
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    data class ActionDashboardV2FragmentToGamesListFragment(
        val json: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardV2Fragment_to_gamesListFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("json", this.json)
                return result
            }
    }

    /**
     * The factories return only the NavDirections interface, so callers see just actionId and
     * arguments, while data-class equality still compares argument values.
     */
    companion object {
        fun actionDashboardV2FragmentToStartNavFragment(id: String? = null):
                NavDirections = ActionDashboardV2FragmentToStartNavFragment(id)


        fun actionDashboardV2FragmentToHomeVideoFragment(json: String, id: String):
                NavDirections = ActionDashboardV2FragmentToHomeVideoFragment(json, id)


        /**
         * This action has no arguments, so ActionOnlyNavDirections holds only the action id and
         * supplies an empty bundle.
         */
        fun actionDashboardV2FragmentToPackageNavFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboardV2Fragment_to_packageNavFragment)

        fun actionDashboardV2FragmentToNavExamFragment(type: String? = null):
                NavDirections =
            ActionDashboardV2FragmentToNavExamFragment(type)


        fun actionDashboardV2FragmentToGameActivity(url: String):
                NavDirections = ActionDashboardV2FragmentToGameActivity(url)


        fun actionDashboardV2FragmentToGamesListFragment(json: String):
                NavDirections = ActionDashboardV2FragmentToGamesListFragment(json)


        /**
         * The four global actions are delegated, so their action ids and arguments come from
         * NavStartDirections, not from this class.
         */
        fun actionGlobalSecurityFragment(): NavDirections =
            NavStartDirections.actionGlobalSecurityFragment()

        fun actionGlobalChoosePaymentFragment(): NavDirections =
            NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalLogoutDialogFragment(): NavDirections =
            NavStartDirections.actionGlobalLogoutDialogFragment()

        fun actionGlobalPaymentNavFragment(): NavDirections =
            NavStartDirections.actionGlobalPaymentNavFragment()

    }
}
