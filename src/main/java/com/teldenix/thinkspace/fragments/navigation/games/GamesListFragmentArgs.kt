/*
 * Carries one required "json" string between a Bundle and a typed value: toBundle writes it under
 * the "json" key, and fromBundle reads it back, throwing IllegalArgumentException when the key is
 * absent or holds null.
 */
package com.teldenix.thinkspace.fragments.navigation.games

import android.os.Bundle
import androidx.navigation.NavArgs

data class GamesListFragmentArgs(
    val json: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("json", this.json)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamesListFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = GamesListFragmentArgs::class.java.classLoader
            val __json : String?
            if (bundle.containsKey("json")) {
                __json = bundle.getString("json")
                if (__json == null) {
                    throw IllegalArgumentException("Argument \"json\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"json\" is missing and does not have an android:defaultValue")
            }
            return GamesListFragmentArgs(__json)
        }
    }
}
