/*
 * Validates the sign-up form and posts it as one SignUp request. On result "1" it stores the
 * returned user id and moves to OTP verification, carrying the entered mobile number. Checks run
 * in a fixed order (mandatory fields, email format, network), and the first failure shows a
 * snackbar and stops. setBusy ties the spinner to the submit button, so the form can't be sent
 * again while a request is in flight.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.signup.SignUp
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.EMAIL_CORRECT_FORMAT
import com.teldenix.thinkspace.utils.getDeviceName
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.isBlankOrEmpty
import com.teldenix.thinkspace.utils.isValidEmail
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-up form. The referral code comes prefilled from a register link (the id argument). On
 * result "1" the server has sent an OTP to the mobile number, which the OTP screen verifies.
 */
class RegisterNavFragment : Fragment() {

    private val prefConfig = PrefConfig(MainApplication.appContext)

    private lateinit var navController: NavController

    private lateinit var call: Call<SignUp?>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // A null id leaves the referral field untouched.
        val id = navArgs<RegisterNavFragmentArgs>().value.id
        if (id != null) {
            view.findViewById<TextInputEditText>(R.id.register_referral_txt)?.setText(id)
        }
        view.findViewById<Button>(R.id.register_submit_btn)?.setOnClickListener { register() }
    }

    /**
     * Reads a field from the current view each time, or null when the view or the field is absent.
     */
    private fun field(id: Int): Editable? = view?.findViewById<TextInputEditText>(id)?.text

    private fun setBusy(busy: Boolean) {
        view?.findViewById<ProgressBar>(R.id.register_progressBar)?.visibility =
            if (busy) View.VISIBLE else View.GONE
        view?.findViewById<Button>(R.id.register_submit_btn)?.isEnabled = !busy
    }

    /**
     * Returns silently if the view is already gone.
     */
    private fun register() {
        val view = view ?: return
        // Name, email, mobile and password are mandatory; qualification and referral may be left
        // empty.
        if (isBlankOrEmpty(field(R.id.register_name_txt)) || isBlankOrEmpty(field(R.id.register_email_txt)) ||
            isBlankOrEmpty(field(R.id.register_mobile_txt)) || isBlankOrEmpty(field(R.id.register_password_txt))
        ) {
            snackBar(view, getString(R.string.register_mandatory))
            return
        }
        // The email is trimmed before the format check, matching the trimmed value that is sent.
        if (!isValidEmail(field(R.id.register_email_txt)?.trim())) {
            snackBar(view, EMAIL_CORRECT_FORMAT)
            return
        }
        if (!hasNetwork()) {
            snackBar(view, "Check Network Connectivity")
            return
        }
        hideKeyboard(this)
        setBusy(true)

        // Captured before the request so the number passed to the OTP screen is the one that was
        // sent, whatever the field holds by the time the reply arrives.
        val mobile = field(R.id.register_mobile_txt).toString().trim()
        // Every text value is trimmed except the password, which is sent exactly as typed. An
        // empty or all-space referral code, such as "  ", is sent as null. The stored Firebase id
        // and the device name go with the form.
        call = ApiClient.getApiClientSignUp().create(Api::class.java).user_signup(
            SignUp(
                field(R.id.register_name_txt).toString().trim(),
                field(R.id.register_email_txt).toString().trim(),
                mobile,
                field(R.id.register_password_txt).toString(),
                field(R.id.register_qualification_txt).toString().trim(),
                field(R.id.register_referral_txt)?.trim()?.toString()?.ifEmpty { null },
                prefConfig.readFirebaseId(),
                getDeviceName()
            )
        )
        call.enqueue(object : Callback<SignUp?> {
            override fun onResponse(call: Call<SignUp?>, response: Response<SignUp?>) {
                setBusy(false)
                val body = response.body()
                // A non-2xx status and an empty body are one case.
                if (!response.isSuccessful || body == null) {
                    // Uses the fragment's current view rather than the local view captured in
                    // register, so a reply after the view is destroyed shows nothing.
                    this@RegisterNavFragment.view?.let { snackBar(it, "Something went wrong. Try again after sometime.") }
                } else if (body.result == "1") {
                    // The user id from the reply is stored before navigating, and the OTP screen's
                    // resend reads it back from preferences.
                    prefConfig.writeUser(body.user)
                    prefConfig.displayToast(body.status.toString())
                    // The trimmed mobile becomes the OTP screen's required argument.
                    navController.safeNavigate(
                        RegisterNavFragmentDirections.actionRegisterNavFragmentToOtpVerifyNavFragment(mobile)
                    )
                } else {
                    this@RegisterNavFragment.view?.let { snackBar(it, body.status.toString()) }
                }
            }

            override fun onFailure(call: Call<SignUp?>, t: Throwable) {
                setBusy(false)
                this@RegisterNavFragment.view?.let { snackBar(it, "Something went wrong. Try again after sometime.") }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // call is lateinit and is set only once a request is built, so without this check, leaving
        // before ever submitting would throw on access.
        if (this::call.isInitialized) call.cancel()
    }
}
