/*
 * Callbacks for a payment's outcome: a payment id on success, or an error code and description on
 * failure.
 */
package com.teldenix.thinkspace.activity;

import com.razorpay.PaymentData;

public interface PaymentListener {
  void onPaymentSuccess(String paymentId, PaymentData paymentData);

  void onPaymentError(int code, String description, PaymentData paymentData);
}
