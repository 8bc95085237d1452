/*
 * Carries the one required `mobile` string for the OTP verification destination. `toBundle` writes
 * it under the key "mobile", and `fromBundle` reads it back and checks it.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpVerifyNavFragmentArgs(
  val mobile: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mobile", this.mobile)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpVerifyNavFragmentArgs {
      bundle.setClassLoader(OtpVerifyNavFragmentArgs::class.java.classLoader)
      // `fromBundle` rejects a missing key and a key mapped to null, with different messages, so
      // both cases throw IllegalArgumentException.
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      return OtpVerifyNavFragmentArgs(__mobile)
    }
  }
}
