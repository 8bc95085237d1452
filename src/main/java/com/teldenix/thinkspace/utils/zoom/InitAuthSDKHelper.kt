package com.teldenix.thinkspace.utils.zoom

import android.content.Context
import app.meeting.AuthManager
import app.meeting.SdkInitListener

/**
 * Starts the meeting SDK's authentication for the live class; the result reaches the callback.
 */
class InitAuthSDKHelper private constructor() {

    fun initSDK(context: Context, callback: SdkInitListener, sdkKey: String, sdkSecretKey: String, domain: String) {
        AuthManager.getInstance().initialize(context, callback, sdkKey, sdkSecretKey, domain)
    }

    companion object {
        private val instance = InitAuthSDKHelper()

        fun getInstance(): InitAuthSDKHelper? = instance
    }
}
