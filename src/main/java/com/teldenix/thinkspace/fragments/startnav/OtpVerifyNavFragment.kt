/*
 * Shows the mobile number passed in as a navigation argument, then wires two buttons: submit posts
 * that number with the typed OTP, and resend asks for a new code for the user id kept in
 * preferences. Both requests run asynchronously through Retrofit. Their callbacks reach views only
 * through the nullable view, so view updates are skipped once the view is gone. onDestroyView
 * cancels whichever calls were started. One Runnable posted on the resend button re-enables it
 * after the delay, and a failed resend also re-enables it.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.otp.ResendOtp
import com.teldenix.thinkspace.model.signup.VerifyMobile
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.OTP_VERIFY_BUTTON_ENABLE_DELAY
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.isBlankOrEmpty
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Verifies the mobile number of a new or not yet verified account with the OTP the server sent
 * to it, then returns to the login screen, where the account can now sign in. Resend is locked
 * for OTP_VERIFY_BUTTON_ENABLE_DELAY after the screen opens and after each resend.
 */
class OtpVerifyNavFragment : Fragment() {

    /**
     * Built from the application context, so it can be created at construction time, before the
     * fragment is attached.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)

    private lateinit var navController: NavController

    /**
     * Kept only so onDestroyView can cancel a request still in flight; each new verify or resend
     * replaces the previous reference.
     */
    private var call: Call<VerifyMobile?>? = null
    private var call2: Call<ResendOtp.ResendOtpResult?>? = null

    /**
     * Held as a single instance so removeCallbacks in lockResend and onDestroyView can match and
     * drop the pending post; the button is looked up when the Runnable runs, not captured.
     */
    private val unlockResend = Runnable {
        view?.findViewById<Button>(R.id.otp_verify_resend_btn)?.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_otp_verify_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // The same number is shown in the label and sent with the OTP.
        val mobile = navArgs<OtpVerifyNavFragmentArgs>().value.mobile
        view.findViewById<TextView>(R.id.otp_verify_mobile_txt)?.text = getString(R.string.otp_verify_sent_to, mobile)
        view.findViewById<Button>(R.id.otp_verify_submit_btn)?.setOnClickListener { verify(mobile) }
        view.findViewById<Button>(R.id.otp_verify_resend_btn)?.setOnClickListener { resendOtp() }
        // The first lock starts as soon as the screen opens.
        lockResend()
    }

    private fun lockResend() {
        view?.findViewById<Button>(R.id.otp_verify_resend_btn)?.run {
            isEnabled = false
            // Dropping any pending unlock restarts the countdown. For example, a failed resend
            // re-enables the button early and the user taps resend 5 s later: the unlock then
            // comes one full delay after that second tap, not at the first post's time.
            removeCallbacks(unlockResend)
            postDelayed(unlockResend, OTP_VERIFY_BUTTON_ENABLE_DELAY)
        }
    }

    /**
     * Only toggles the spinner; each caller enables or disables the buttons itself.
     */
    private fun setProgress(visible: Boolean) {
        view?.findViewById<ProgressBar>(R.id.otp_verify_progressBar)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A blank OTP or no network ends with a toast and no request. Otherwise submit stays disabled
     * until the reply or failure arrives, so a second tap can't start a parallel verification.
     */
    private fun verify(mobile: String) {
        val otp = view?.findViewById<TextInputEditText>(R.id.otp_verify_otp_txt)?.text
        if (isBlankOrEmpty(otp)) {
            prefConfig.displayToast(getString(R.string.otp_verify_empty))
            return
        }
        if (!hasNetwork()) {
            prefConfig.displayToast("Network connection unavailable")
            return
        }
        hideKeyboard(this)
        setProgress(true)
        view?.findViewById<Button>(R.id.otp_verify_submit_btn)?.isEnabled = false
        // The OTP is sent trimmed, so " 1234 " goes out as "1234"; the mobile number is sent as
        // received.
        call = ApiClient.getApiClientVerifyMobNo().create(Api::class.java)
            .user_verify_mobile(VerifyMobile(mobile, otp.toString().trim()))
        call?.enqueue(object : Callback<VerifyMobile?> {
            override fun onResponse(call: Call<VerifyMobile?>, response: Response<VerifyMobile?>) {
                setProgress(false)
                view?.findViewById<Button>(R.id.otp_verify_submit_btn)?.isEnabled = true
                val body = response.body()
                // A non-2xx status and a 2xx reply with no body are handled alike.
                if (!response.isSuccessful || body == null) {
                    view?.let { snackBar(it, "Something went wrong!!!") }
                } else if (body.result == "1") {
                    prefConfig.displayToast(body.status.toString())
                    safePopBackStack(navController)
                } else {
                    // Any other result keeps the user on this screen to try again, with the
                    // server's status shown.
                    view?.let { snackBar(it, body.status.toString()) }
                }
            }

            override fun onFailure(call: Call<VerifyMobile?>, t: Throwable) {
                setProgress(false)
                view?.findViewById<Button>(R.id.otp_verify_submit_btn)?.isEnabled = true
                view?.let { snackBar(it, "Something went wrong. Try again after sometime.") }
            }
        })
    }

    /**
     * The button is locked before the request, so repeated taps can't queue several resends. After
     * any reply the lock simply runs out, while a transport failure unlocks the button at once so
     * the user can retry.
     */
    private fun resendOtp() {
        if (!hasNetwork()) {
            prefConfig.displayToast("Network connection unavailable")
            return
        }
        lockResend()
        setProgress(true)
        call2 = ApiClient.getApiClientResendOtp().create(Api::class.java)
            .score_resend_otp(ResendOtp.ResendOtpPostData(prefConfig.readUser()))
        call2?.enqueue(object : Callback<ResendOtp.ResendOtpResult?> {
            override fun onResponse(
                call: Call<ResendOtp.ResendOtpResult?>,
                response: Response<ResendOtp.ResendOtpResult?>
            ) {
                setProgress(false)
                // The resend button is left locked here; only the pending unlock re-enables it.
                if (response.isSuccessful) {
                    prefConfig.displayToast(response.body()?.status)
                } else {
                    view?.let { snackBar(it, "Something went wrong!!!") }
                }
            }

            override fun onFailure(call: Call<ResendOtp.ResendOtpResult?>, t: Throwable) {
                setProgress(false)
                view?.findViewById<Button>(R.id.otp_verify_resend_btn)?.isEnabled = true
                view?.let { snackBar(it, "Something went wrong. Try again after sometime.") }
            }
        })
    }

    override fun onDestroyView() {
        // Drops the pending unlock posted on the resend button so it doesn't fire after the view
        // is torn down.
        view?.findViewById<Button>(R.id.otp_verify_resend_btn)?.removeCallbacks(unlockResend)
        super.onDestroyView()
        // A cancelled Retrofit call reports through onFailure, whose view updates are all
        // null-guarded.
        call?.cancel()
        call2?.cancel()
    }
}
