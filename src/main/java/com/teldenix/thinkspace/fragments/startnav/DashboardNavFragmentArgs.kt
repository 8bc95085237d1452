/*
 * Wraps one optional "type" string as navigation arguments: toBundle stores it under the key
 * "type", and fromBundle reads that key back into a new instance.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle

import androidx.navigation.NavArgs

data class DashboardNavFragmentArgs(
  val type: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DashboardNavFragmentArgs {
      bundle.classLoader = DashboardNavFragmentArgs::class.java.classLoader
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        // An absent key gives null, the same as the default.
        __type = null
      }
      return DashboardNavFragmentArgs(__type)
    }
  }
}
