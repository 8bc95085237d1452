/*
 * Moves the optional "bool" argument between a Bundle and ExamSuccessFragmentArgs, falling back to
 * false when it is absent.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.os.Bundle

import androidx.navigation.NavArgs

data class ExamSuccessFragmentArgs(
  val bool: Boolean=false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("bool", this.bool)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExamSuccessFragmentArgs {
      bundle.setClassLoader(ExamSuccessFragmentArgs::class.java.classLoader)
      val __bool : Boolean
      // A missing key gives false, the same as the constructor default, so an empty Bundle is
      // accepted.
      if (bundle.containsKey("bool")) {
        __bool = bundle.getBoolean("bool")
      } else {
        __bool = false
      }
      return ExamSuccessFragmentArgs(__bool)
    }
  }
}
