/*
 * Handles the SMS Retriever broadcast and reports either the code taken from the retrieved message
 * or a timeout to the listener set through initOTPListener. The listener must be registered before
 * the broadcast arrives; without one, a retrieved message is discarded and a timeout goes
 * unreported. Status codes other than success and timeout are ignored.
 */
package com.teldenix.thinkspace.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {
    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }
    private var otpReceiver: OTPReceiveListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action){
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when(smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS ->{
                    // Get SMS message contents
                    val otpSMS = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    if (otpReceiver != null) {
                        // Drops the "<#> " marker and keeps the first line, so "<#> 482913\nAbc"
                        // becomes "482913".
                        val verificationCode = otpSMS.replace("<#> ", "")
                                .split("\n".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0]
                        otpReceiver?.onOTPReceived(verificationCode)
                    }
                }
                CommonStatusCodes.TIMEOUT->{
                    // Waiting for SMS timed out
                    otpReceiver?.onOTPTimeOut()
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops all callbacks.
     */
    fun initOTPListener(otpReceiver: OTPReceiveListener?) {
        this.otpReceiver = otpReceiver
    }
}
