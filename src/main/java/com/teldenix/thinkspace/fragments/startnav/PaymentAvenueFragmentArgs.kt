/*
 * Carries the two required strings, `rsaKey` and `orderId`, that PackageDetailsFragmentDirections
 * writes for the payment avenue destination. `toBundle` and `fromBundle` use the same two keys, so
 * the two sides must stay in step.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaymentAvenueFragmentArgs(
  val rsaKey: String,
  val orderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("rsaKey", this.rsaKey)
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentAvenueFragmentArgs {
      bundle.setClassLoader(PaymentAvenueFragmentArgs::class.java.classLoader)
      // `rsaKey` is validated before `orderId`. For example, a Bundle missing both keys reports
      // only "rsaKey", because that throw ends the method.
      val __rsaKey : String?
      if (bundle.containsKey("rsaKey")) {
        __rsaKey = bundle.getString("rsaKey")
        if (__rsaKey == null) {
          throw IllegalArgumentException("Argument \"rsaKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rsaKey\" is missing and does not have an android:defaultValue")
      }
      // `orderId` is reached only after `rsaKey` passes, and it follows the same rule: the key
      // must be present and its value must not be null.
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return PaymentAvenueFragmentArgs(__rsaKey, __orderId)
    }
  }
}
