/*
 * Carries one required url argument and moves it into and out of a Bundle under the key "url".
 */
package com.teldenix.thinkspace.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class GameActivityArgs(
    val url: String,
) : NavArgs {
    fun toBundle() = Bundle().apply {
                putString("url", this@GameActivityArgs.url)
            }
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): GameActivityArgs {
                bundle.setClassLoader(GameActivityArgs::class.java.classLoader)
                // Both an absent key and a key mapped to null throw IllegalArgumentException, so a
                // url that is present but null is rejected too.
                if (!bundle.containsKey("url")) {
                    throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
                }
                val url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                return GameActivityArgs(url)
            }
    }
}
