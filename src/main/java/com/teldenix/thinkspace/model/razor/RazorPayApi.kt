/*
 * Gson-mapped data classes: one is a request body (user id, amount, package id), another is the
 * order response, which wraps order data (order id, amount, tracking id, currency).
 */
package com.teldenix.thinkspace.model.razor

import com.google.gson.annotations.SerializedName

class RazorPayApi {

  data class RazorPayOrderPostData(@SerializedName("user_id") var user_id : String, @SerializedName("amount") var amount: String, @SerializedName("package_id") var package_id: String)

  /**
   * Every field defaults to null, so absent JSON keys stay null.
   */
  data class RazorPayOrderResponse(@SerializedName("result") var result : String? = null, @SerializedName("status") var status: String? = null, @SerializedName("data") var data: RazorPayOrderData? = null)

  /**
   * Gson fills each field only from the JSON key spelled exactly as in its SerializedName.
   */
  data class RazorPayOrderData(@SerializedName("order_id") var order_id: String, @SerializedName("amount") var amount: String, @SerializedName("tracking_id") var tracking_id: String, @SerializedName("curreny") var curreny: String)
}
