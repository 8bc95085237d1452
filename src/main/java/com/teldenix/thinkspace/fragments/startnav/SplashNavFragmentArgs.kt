/*
 * Holds the four optional string arguments of the splash screen: type, id, packId and authId.
 * toBundle writes each of them under its own name, and fromBundle reads back any that are present.
 * Keys that are absent become null.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.NavArgs

data class SplashNavFragmentArgs(
  val type: String? = null,
  val id: String? = null,
  val packId: String? = null,
  val authId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    result.putString("id", this.id)
    result.putString("packId", this.packId)
    result.putString("authId", this.authId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashNavFragmentArgs {
      // Sets the class loader before reading, as the navigation argument pattern does for values
      // that need it.
      bundle.setClassLoader(SplashNavFragmentArgs::class.java.classLoader)
      var __type : String? = null
      // Each key is read only if present, so a Bundle holding a subset, or nothing, still yields a
      // valid object with nulls for the rest.
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      }
      var __id : String? = null
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
      }
      var __packId : String? = null
      if (bundle.containsKey("packId")) {
        __packId = bundle.getString("packId")
      }
      var __authId : String? = null
      if (bundle.containsKey("authId")) {
        __authId = bundle.getString("authId")
      }
      // The arguments are positional and must match the constructor order: type, id, packId,
      // authId.
      return SplashNavFragmentArgs(__type, __id, __packId, __authId)
    }
  }
}
