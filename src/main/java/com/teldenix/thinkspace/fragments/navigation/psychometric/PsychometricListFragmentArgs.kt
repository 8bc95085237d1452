/*
 * Holds the single required "json" string argument of the psychometric list screen and converts it
 * to and from a Bundle under the key "json".
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric

import android.os.Bundle
import androidx.navigation.NavArgs

data class PsychometricListFragmentArgs(
    val json: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("json", this.json)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PsychometricListFragmentArgs {
            // Sets the bundle's class loader to this class's own before any value is read.
            bundle.classLoader = PsychometricListFragmentArgs::class.java.classLoader
            val __json : String?
            if (bundle.containsKey("json")) {
                __json = bundle.getString("json")
                if (__json == null) {
                    throw IllegalArgumentException("Argument \"json\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"json\" is missing and does not have an android:defaultValue")
            }
            return PsychometricListFragmentArgs(__json)
        }
    }
}
