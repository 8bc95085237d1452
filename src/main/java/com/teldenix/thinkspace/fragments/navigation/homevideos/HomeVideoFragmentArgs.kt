/*
 * Holds the two required string arguments for the home video screen and turns them into, and back
 * out of, a Bundle under the keys "json" and "id". fromBundle throws IllegalArgumentException when
 * either key is absent or holds null, so a Bundle built by toBundle always reads back.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeVideoFragmentArgs(
  val json: String,
  val id: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("json", this.json)
    result.putString("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeVideoFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = HomeVideoFragmentArgs::class.java.classLoader
      val __json : String?
      if (bundle.containsKey("json")) {
        __json = bundle.getString("json")
        // A key can be present with a stored null, so presence and null are checked as separate
        // cases.
        if (__json == null) {
          throw IllegalArgumentException("Argument \"json\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"json\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return HomeVideoFragmentArgs(__json, __id)
    }
  }
}
