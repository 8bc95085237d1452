/*
 * Converts the optional "type" string to and from a Bundle. toBundle stores it under the key
 * "type", and fromBundle reads it back, leaving it null when that key is missing.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class DashboardV2FragmentArgs(
    val type: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @Suppress("CanBeVal", "LocalVariableName")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardV2FragmentArgs {
            var _type : String? = null
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.setClassLoader(DashboardV2FragmentArgs::class.java.classLoader)
            if (bundle.containsKey("type")) {
                _type = bundle.getString("type")
            }
            return DashboardV2FragmentArgs(_type)
        }
    }
}
