/*
 * Holds the optional "id" argument for the start screen and turns it into a Bundle and back, using
 * the same "id" key both ways.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavArgs

data class StartNavFragmentArgs(
    val id: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("id", this.id)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartNavFragmentArgs {
            bundle.classLoader = StartNavFragmentArgs::class.java.classLoader
            val __result = StartNavFragmentArgs(
                if (bundle.containsKey("id")) bundle.getString("id") else null
            )
            return __result
        }
    }
}
