/*
 * Carries one string navigation argument for a fragment and converts it to and from a Bundle, with
 * fromBundle reading the same key toBundle writes.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationDetailFragmentArgs(
    val notificationData: String = "Example Academy" // Default value for optional argument
) : NavArgs {
    /**
     * The key here must match the one fromBundle checks, or the value is lost on the way back.
     */
    fun toBundle() = Bundle().apply {
        putString("notificationData", notificationData)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailFragmentArgs {
            // Get argument with default value if missing
            bundle.setClassLoader(NotificationDetailFragmentArgs::class.java.classLoader)
            // A present key holding null throws instead of falling back; only an absent key gives
            // the default.
            val notificationData = if (bundle.containsKey("notificationData")) {
                bundle.getString("notificationData")
                    ?: throw IllegalArgumentException("Argument \"notificationData\" is marked as non-null but was passed a null value.")
            } else {
                "Example Academy"
            }
            return NotificationDetailFragmentArgs(notificationData)
        }
    }
}
