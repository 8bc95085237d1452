package com.teldenix.thinkspace.fragments.startnav.razorpay

/**
 * What the payment view models report to their screen: a request started or ended, no network, a
 * coupon applied or refused, a Razorpay order created, and the booking confirmed by the server.
 */
interface RazorPayListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure()
    fun onNoNetwork()
    fun onSuccessCoupon()
    fun onFailureCoupon()
    fun onOrderIdGenerateSuccess()
    fun onBookingSuccess()
}
