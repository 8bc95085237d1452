/*
 * Holds the optional "id" argument for the register screen and converts it to and from a Bundle
 * under the key "id".
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.NavArgs

data class RegisterNavFragmentArgs(
  val id: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegisterNavFragmentArgs {
      bundle.setClassLoader(RegisterNavFragmentArgs::class.java.classLoader)
      var __id : String? = null
      // A missing key leaves id null, the same as the constructor default.
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      }
      return RegisterNavFragmentArgs(__id)
    }
  }
}
