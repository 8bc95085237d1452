/*
 * Carries four required strings to a destination as one immutable value and converts it to and
 * from an Android Bundle under the keys json, sdkKey, sdkSecretKey and domain. toBundle writes
 * every field. fromBundle reads each key back and rejects a bundle where any key is absent or
 * holds null. A bundle from toBundle passed to fromBundle therefore yields an equal object.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveClassListFragmentArgs(
    val json: String,
    val sdkKey: String,
    val sdkSecretKey: String,
    val domain: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each call builds a new Bundle, and its keys must match the ones fromBundle reads, or
        // reading it back throws.
        val result = Bundle()
        result.putString("json", this.json)
        result.putString("sdkKey", this.sdkKey)
        result.putString("sdkSecretKey", this.sdkSecretKey)
        result.putString("domain", this.domain)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveClassListFragmentArgs{
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(LiveClassListFragmentArgs::class.java.classLoader)
            val __json : String?
            if (bundle.containsKey("json")) {
                __json = bundle.getString("json")
                if (__json == null) {
                    throw IllegalArgumentException("Argument \"json\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"json\" is missing and does not have an android:defaultValue")
            }
            // Each key gets the same check in the order json, sdkKey, sdkSecretKey, domain. When
            // several keys are bad, the first in that order decides the exception.
            val __sdkKey : String?
            if (bundle.containsKey("sdkKey")) {
                __sdkKey = bundle.getString("sdkKey")
                if (__sdkKey == null) {
                    throw IllegalArgumentException("Argument \"sdkKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sdkKey\" is missing and does not have an android:defaultValue")
            }
            val __sdkSecretKey : String?
            if (bundle.containsKey("sdkSecretKey")) {
                __sdkSecretKey = bundle.getString("sdkSecretKey")
                if (__sdkSecretKey == null) {
                    throw IllegalArgumentException("Argument \"sdkSecretKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sdkSecretKey\" is missing and does not have an android:defaultValue")
            }
            val __domain : String?
            if (bundle.containsKey("domain")) {
                __domain = bundle.getString("domain")
                if (__domain == null) {
                    throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all four values are non-null, so smart casts let them
            // pass as String.
            return LiveClassListFragmentArgs(__json, __sdkKey, __sdkSecretKey, __domain)
        }
    }
}
