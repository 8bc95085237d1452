/*
 * Holds the optional type argument for the subjects destination, writing it to a Bundle under
 * "type" in toBundle and restoring it in fromBundle, where a missing key yields null rather than
 * an error.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubjectsNavFragmentArgs(
    val type: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubjectsNavFragmentArgs {
            bundle.classLoader = SubjectsNavFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type = null
            }
            return SubjectsNavFragmentArgs(__type)
        }
    }
}
