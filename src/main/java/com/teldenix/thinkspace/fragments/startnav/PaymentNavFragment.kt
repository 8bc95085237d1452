/*
 * Collects a voucher code, submits a payment through Retrofit and, when it succeeds, fetches the
 * user profile, saves it to preferences and moves to the dashboard. Control runs from onClick to
 * the network check, then getVoucherKey, then jsonDoPayment, then userProfileJson, then
 * navigation. Navigation runs at once while the fragment is resumed; otherwise proceedNext holds
 * it for onResume. Pending calls are kept in call and call2 so that onDestroyView can cancel them,
 * and the callbacks touch the UI only through view?.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.payments.DoPayment
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentNavFragment : Fragment(), View.OnClickListener {
    private lateinit var navController: NavController
    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Only the latest payment request is held, since each submit overwrites it, and only that
     * request is cancelled in onDestroyView.
     */
    private var call: Call<DoPayment.PaymentResult>? = null
    private var call2: Call<UserProfile>? = null
    /**
     * Set after the profile is saved and cleared by whichever path navigates, so the dashboard is
     * reached only once per success.
     */
    private var proceedNext : Boolean = false
    /**
     * Starts true, so a result that arrives before the first onResume is deferred; onResume sets
     * it to false and onPause sets it back to true.
     */
    private var pause : Boolean = true


    private fun getVoucherKey() {
        // Clears any earlier error on the field, so a message from a previous attempt does not
        // stay after a retry.
        view?.findViewById<TextInputLayout>(R.id.do_payment_voucher_key_layout)?.error = null
        val getVoucherKey =
            view?.findViewById<TextInputEditText>(R.id.do_payment_voucher_key_txt)!!.text
        when {
            // A blank entry such as "   " counts as empty: it shows a hint and sends no request.
            getVoucherKey.isNullOrBlank() -> {
                view?.let { it1 -> snackBar(it1, "Kindly enter the voucher code") }
                view?.findViewById<TextInputLayout>(R.id.do_payment_voucher_key_layout)?.error =
                    "Voucher Key"
            }
            else -> {
                jsonDoPayment()
            }
        }
    }

    private fun jsonDoPayment(){
        val spinner: ProgressBar? = view?.findViewById(R.id.do_payment_progressBar)
        spinner?.visibility = View.VISIBLE
        // The user, package id and unique id all come from preferences, so these must already be
        // stored before submitting.
        val user = prefConfig.readUser()
        val packagesDataId = prefConfig.readPackagesDataId()
        val getVoucherKeyData =
            view?.findViewById<TextInputEditText>(R.id.do_payment_voucher_key_txt)!!.text.toString()
        val uniqueId = prefConfig.readUnique_id()

        val apiInterface: Api =
            ApiClient.getApiClientDoPayment().create(Api::class.java)

        // A stored unique id equal to "ID" selects the sign-up endpoint, which is sent without the
        // unique id; any other value goes to the regular endpoint as its fourth field.
        val paymentApiResults = if(uniqueId.equals("ID")){
            apiInterface.do_payment_sign_up(DoPayment.PaymentPostDataSignUp(user,packagesDataId,getVoucherKeyData))
        }else{
            apiInterface.do_payment(DoPayment.PaymentPostData(user,packagesDataId,getVoucherKeyData,uniqueId))
        }
        call = paymentApiResults
        paymentApiResults.enqueue(object : Callback<DoPayment.PaymentResult> {
            override fun onResponse(call: Call<DoPayment.PaymentResult>, response: Response<DoPayment.PaymentResult>) {
                // The spinner is hidden on every response branch and in onFailure, so it never
                // stays visible after a reply.
                view?.findViewById<ProgressBar?>(R.id.do_payment_progressBar)?.visibility = View.GONE

                if (response.isSuccessful) {
                    // This is a substring test checked before the "1" branch, so a result of "13"
                    // also takes this success path.
                    if(response.body()?.result!!.contains("3")){
                        prefConfig.displayToast("${response.body()?.status}")
                        // Stored values are kept only when both fields come back empty; if just
                        // one is empty, both are still written, the empty one included.
                        if(response.body()?.unique_id.isNullOrEmpty() && response.body()?.user.isNullOrEmpty()){
                            userProfileJson()
                        }
                        else{
                            prefConfig.writeUnique_id(response.body()?.unique_id)
                            prefConfig.writeUser(response.body()?.user)
                            userProfileJson()
                        }
                    }
                    else if(response.body()?.result!!.contains("1")){
                        view?.findViewById<TextInputLayout>(R.id.do_payment_voucher_key_layout)!!.error =
                            "${response.body()?.status}"
                    }
                    else {
                        view?.let { it1 ->
                            snackBar(it1,
                                "${response.body()?.status}")
                        }
                    }
                }
                else {
                    // On a non-2xx reply the raw error body text is shown, and an empty snackbar
                    // appears when there is no body.
                    view?.let { it1 ->
                        snackBar(it1,
                            response.errorBody()?.string().orEmpty())
                    }
                }
            }

            override fun onFailure(call: Call<DoPayment.PaymentResult>, t: Throwable) {
                view?.findViewById<ProgressBar?>(R.id.do_payment_progressBar)?.visibility = View.GONE
                view?.let { it1 -> snackBar(it1,
                    "Something went wrong. Try again after sometime.") }
            }
        })
    }

    private fun userProfileJson() {
        // Cleared at the start, so a flag left over from an earlier success cannot trigger
        // navigation before this request ends.
        proceedNext = false
        val spinner: ProgressBar? = view?.findViewById(R.id.do_payment_progressBar)
        spinner?.visibility = View.VISIBLE
        val userName: String? = prefConfig.readUser()
        val uniqueId : String? = prefConfig.readUnique_id()

        val api: Api =
            ApiClient.getApiClientUserProfile().create(Api::class.java)

        // Reads the user and unique id after jsonDoPayment may have overwritten them, so the
        // profile matches the new payment state.
        val userProfileData = api.user_profile(UserProfile(userName,uniqueId))
        call2 = userProfileData
        userProfileData.enqueue(object: Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                view?.findViewById<ProgressBar?>(R.id.do_payment_progressBar)?.visibility = View.GONE
                if (response.isSuccessful) {
                    if(response.body()?.result!!.contains("1")){
                        prefConfig.displayToast("${response.body()?.status}")
                        val gson = Gson()
                        // The profile data is stored as a JSON string; u1 is also saved on its own
                        // as the user name.
                        val userProfileArray = gson.toJson(response.body()?.data)

                        prefConfig.writeUserArray(userProfileArray)
                        prefConfig.writeUserName(response.body()?.data?.u1)

                        proceedNext = true
                        // Navigate right away only while resumed; otherwise onResume does it
                        if (!pause){
                            // Cleared before navigating, so a later onResume does not navigate a
                            // second time.
                            proceedNext = false
                            val action = PaymentNavFragmentDirections.actionPaymentNavFragmentToDashboardNavFragment()
                            navController.safeNavigate(action)
                        }
                    }
                    else {
                        // A success status whose result lacks "1" shows the server status, and the
                        // user stays on this screen.
                        view?.let { it1 ->
                            snackBar(it1,
                                "${response.body()?.status}")
                        }
                    }
                }
                else {
                    view?.let { it1 ->
                        snackBar(it1,
                            response.errorBody()?.string().orEmpty())
                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                view?.findViewById<ProgressBar?>(R.id.do_payment_progressBar)?.visibility = View.GONE
                view?.let { it1 ->
                    snackBar(it1,
                        "Something went wrong. Try again after sometime. ")
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached here because the callbacks navigate through it; this is why it is lateinit and
        // set before any click can happen.
        navController = findNavController()
        view.findViewById<Button>(R.id.do_payment_submit_btn)?.setOnClickListener(this)


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both requests, so their callbacks no longer act on this fragment after its view
        // is torn down.
        try {
            this.call?.cancel()
            this.call2?.cancel()
        } catch (e: Exception) {
            // Cancellation failures are ignored
        }
    }




    override fun onClick(v: View?) {
        when(v?.id){
            R.id.do_payment_submit_btn ->{
                // Checked before validation, so when offline nothing is validated or sent.
                if(hasNetwork()){
                    getVoucherKey()
                }
                else{
                    view?.let { it1 -> snackBar(it1, "Check Network Connectivity") }
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Tells a profile callback that comes in while paused to defer navigation through
        // proceedNext.
        pause=true
    }

    override fun onResume() {
        super.onResume()
        // For example, a profile success that lands while the app is in the background sets
        // proceedNext; on return, this branch navigates once and clears the flag.
        if(proceedNext){
            proceedNext = false
            val action = PaymentNavFragmentDirections.actionPaymentNavFragmentToDashboardNavFragment()
            navController.safeNavigate(action)
        }
        // Set only after the deferred check, so both paths cannot navigate for the same success.
        pause=false
    }

    }
