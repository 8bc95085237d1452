/*
 * Moves the single required updateData string between a Bundle and UpdateDialogFragmentArgs;
 * UpdateDialogFragment reads it through navArgs and parses it as JSON.
 */
package com.teldenix.thinkspace.fragments.dialog

import android.os.Bundle

import androidx.navigation.NavArgs

data class UpdateDialogFragmentArgs(
  val updateData: String
) : NavArgs {
  /**
   * Writes under the same "updateData" key that fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("updateData", this.updateData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateDialogFragmentArgs {
      bundle.setClassLoader(UpdateDialogFragmentArgs::class.java.classLoader)
      // Both an absent key and a stored null throw IllegalArgumentException, so the resulting
      // updateData is never null.
      val __updateData : String?
      if (bundle.containsKey("updateData")) {
        __updateData = bundle.getString("updateData")
        if (__updateData == null) {
          throw IllegalArgumentException("Argument \"updateData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"updateData\" is missing and does not have an android:defaultValue")
      }
      return UpdateDialogFragmentArgs(__updateData)
    }
  }
}
