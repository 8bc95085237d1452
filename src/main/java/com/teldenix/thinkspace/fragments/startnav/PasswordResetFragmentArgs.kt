/*
 * Carries the one required `userId` string for the password reset destination. `toBundle` writes
 * it under "userId", and `fromBundle` restores it.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavArgs

data class PasswordResetFragmentArgs(
  val userId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordResetFragmentArgs {
      bundle.setClassLoader(PasswordResetFragmentArgs::class.java.classLoader)
      // A Bundle without "userId" throws the missing-argument error. A Bundle that maps "userId"
      // to null throws the null-value error. Either way no args object is built.
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      return PasswordResetFragmentArgs(__userId)
    }
  }
}
