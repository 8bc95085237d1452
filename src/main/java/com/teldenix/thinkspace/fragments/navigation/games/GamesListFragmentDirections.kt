/*
 * Builds the navigation actions reachable from the games list: one sends a "url" string to the
 * game activity, and the others hand back the shared global actions from NavStartDirections.
 */
package com.teldenix.thinkspace.fragments.navigation.games

import android.os.Bundle
import androidx.navigation.NavDirections
import com.teldenix.thinkspace.NavStartDirections
import com.teldenix.thinkspace.R

/**
 * The constructor is private, so callers get directions only through the companion's factory
 * methods.
 */
class GamesListFragmentDirections private constructor() {
    data class ActionGamesListFragmentToGameActivity(
        val url: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_gamesListFragment_to_gameActivity

        /**
         * A new Bundle is built on each read, holding the url under the "url" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionGamesListFragmentToGameActivity(url: String): NavDirections = ActionGamesListFragmentToGameActivity(url)

        fun actionGlobalSecurityFragment(): NavDirections = NavStartDirections.actionGlobalSecurityFragment()

        fun actionGlobalPaymentNavFragment(): NavDirections = NavStartDirections.actionGlobalPaymentNavFragment()

        fun actionGlobalChoosePaymentFragment(): NavDirections = NavStartDirections.actionGlobalChoosePaymentFragment()

        fun actionGlobalLogoutDialogFragment(): NavDirections = NavStartDirections.actionGlobalLogoutDialogFragment()
    }
}
