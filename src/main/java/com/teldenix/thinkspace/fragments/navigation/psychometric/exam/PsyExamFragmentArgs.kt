/*
 * Carries one required navigation argument, a JSON string, through a Bundle under the key "json".
 * toBundle writes it, and fromBundle reads it back or throws when the key is missing or its value
 * is null.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric.exam

import android.os.Bundle
import androidx.navigation.NavArgs

data class PsyExamFragmentArgs(val json: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("json", this.json)
        return result
    }

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): PsyExamFragmentArgs {
            // The class loader is set before any read so that the Bundle can unpack its contents
            // with this app's classes.
            bundle.setClassLoader(PsyExamFragmentArgs::class.java.classLoader)
            // containsKey is checked first so that an absent key and a key stored with null each
            // produce their own error message.
            if (bundle.containsKey("json")) {
                val json : String?
                json = bundle.getString("json")
                if (json == null) {
                    throw IllegalArgumentException("Argument \"json\" is marked as non-null but was passed a null value.")
                }
                return PsyExamFragmentArgs(json)
            } else {
                throw IllegalArgumentException("Required argument \"json\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
