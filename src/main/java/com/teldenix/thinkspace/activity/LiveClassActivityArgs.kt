/*
 * Packs six required string arguments for a live class screen into a Bundle and reads them back.
 * These are the SDK key and secret, domain, meeting id and password, and user name. toBundle
 * writes each value under a key equal to its property name, and fromBundle reads those same keys,
 * so renaming a key on one side breaks the other. Reading stops with an exception at the first
 * missing or null value.
 */
package com.teldenix.thinkspace.activity

import android.os.Bundle

import androidx.navigation.NavArgs

data class LiveClassActivityArgs(
    val sdkKey: String,
    val sdkSecretKey: String,
    val domain: String,
    val meetingId: String,
    val meetingPassword: String,
    val userName: String,
) : NavArgs {
    /**
     * Bundle ignores insertion order. Only the key strings must match the ones fromBundle checks.
     */
    fun toBundle() = Bundle().apply {
                putString("sdkKey", this@LiveClassActivityArgs.sdkKey)
                putString("sdkSecretKey", this@LiveClassActivityArgs.sdkSecretKey)
                putString("domain", this@LiveClassActivityArgs.domain)
                putString("meetingId", this@LiveClassActivityArgs.meetingId)
                putString("meetingPassword", this@LiveClassActivityArgs.meetingPassword)
                putString("userName", this@LiveClassActivityArgs.userName)
            }
        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): LiveClassActivityArgs {
                // Keys are checked in declaration order and the first gap throws. For example, a
                // bundle with sdkKey but no sdkSecretKey reports sdkSecretKey as missing and never
                // looks at domain or the keys after it.
                bundle.setClassLoader(LiveClassActivityArgs::class.java.classLoader)
                if (!bundle.containsKey("sdkKey")) {
                    throw IllegalArgumentException("Required argument \"sdkKey\" is missing and does not have an android:defaultValue")
                }
                // containsKey alone is not enough, because a key stored with a null value passes
                // that check. getString's null result is therefore rejected separately.
                val sdkKey = bundle.getString("sdkKey")
                    ?: throw IllegalArgumentException("Argument \"sdkKey\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("sdkSecretKey")) {
                    throw IllegalArgumentException("Required argument \"sdkSecretKey\" is missing and does not have an android:defaultValue")
                }
                val sdkSecretKey = bundle.getString("sdkSecretKey")
                    ?: throw IllegalArgumentException("Argument \"sdkSecretKey\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("domain")) {
                    throw IllegalArgumentException("Required argument \"domain\" is missing and does not have an android:defaultValue")
                }
                val domain = bundle.getString("domain")
                    ?: throw IllegalArgumentException("Argument \"domain\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("meetingId")) {
                    throw IllegalArgumentException("Required argument \"meetingId\" is missing and does not have an android:defaultValue")
                }
                val meetingId = bundle.getString("meetingId")
                    ?: throw IllegalArgumentException("Argument \"meetingId\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("meetingPassword")) {
                    throw IllegalArgumentException("Required argument \"meetingPassword\" is missing and does not have an android:defaultValue")
                }
                val meetingPassword = bundle.getString("meetingPassword")
                    ?: throw IllegalArgumentException("Argument \"meetingPassword\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("userName")) {
                    throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
                }
                val userName = bundle.getString("userName")
                    ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                // The arguments are positional and all six are Strings, so a swapped pair here
                // would still compile.
                return LiveClassActivityArgs(sdkKey, sdkSecretKey, domain, meetingId, meetingPassword, userName)
            }
    }
}
