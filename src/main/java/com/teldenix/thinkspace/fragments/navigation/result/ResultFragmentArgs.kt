/*
 * Stores the one required argument, examId, in a Bundle and reads it back under the same key.
 * fromBundle throws IllegalArgumentException when the key is missing or holds null, so a built
 * ResultFragmentArgs always has a non-null examId.
 */
package com.teldenix.thinkspace.fragments.navigation.result

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultFragmentArgs(
    val examId: String) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("examId", this.examId)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      // The class loader is set before any value is read, so the Bundle unpacks its contents with
      // this class's loader.
      bundle.classLoader = ResultFragmentArgs::class.java.classLoader
      val __examId : String?
      if (bundle.containsKey("examId")) {
        __examId = bundle.getString("examId")
        if (__examId == null) {
          throw IllegalArgumentException("Argument \"examId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"examId\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__examId)
    }
  }
}
