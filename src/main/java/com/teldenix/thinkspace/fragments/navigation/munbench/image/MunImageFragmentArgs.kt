/*
 * Carries the drawable Int to the mun image screen, converting it to and from a Bundle under the
 * key "drawable".
 */
package com.teldenix.thinkspace.fragments.navigation.munbench.image

import android.os.Bundle
import androidx.navigation.NavArgs

data class MunImageFragmentArgs(
  val drawable: Int,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("drawable", this.drawable)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MunImageFragmentArgs {
      bundle.classLoader = MunImageFragmentArgs::class.java.classLoader
      val __drawable : Int
      // The key is required, so a Bundle without it throws below rather than letting getInt return
      // 0.
      if (bundle.containsKey("drawable")) {
        __drawable = bundle.getInt("drawable")
      } else {
        throw IllegalArgumentException("Required argument \"drawable\" is missing and does not have an android:defaultValue")
      }
      return MunImageFragmentArgs(__drawable)
    }
  }
}
