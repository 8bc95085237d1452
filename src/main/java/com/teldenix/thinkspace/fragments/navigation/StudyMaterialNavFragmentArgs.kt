/*
 * Carries one optional navigation argument, type, for the study-material destination: toBundle
 * stores it under the key "type", and fromBundle reads it back, giving null when that key is
 * absent.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class StudyMaterialNavFragmentArgs(
    val type: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudyMaterialNavFragmentArgs {
            // Setting the class loader first lets the bundle unparcel with this app's classes.
            bundle.classLoader = StudyMaterialNavFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type = null
            }
            return StudyMaterialNavFragmentArgs(__type)
        }
    }
}
