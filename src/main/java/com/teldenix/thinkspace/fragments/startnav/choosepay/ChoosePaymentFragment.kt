/*
 * Shows the package stored in preferences (name, price, struck-out original price, tax note and
 * logo) and routes the Continue button into one of three purchase flows. A free package calls a
 * free-enrolment endpoint, then refreshes the user profile and goes to the dashboard. A voucher
 * choice navigates to the payment screen. An online choice asks ChoosePaymentViewModel for an
 * order id and opens Razorpay Checkout. The view model and StartActivity report back through
 * listener callbacks, which hide the progress overlay and re-enable Continue. The fields pause,
 * proceedNext and page hold back dashboard navigation until the fragment is resumed.
 */
package com.teldenix.thinkspace.fragments.startnav.choosepay

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.PaymentListener
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.data.FireBaseSource
import com.teldenix.thinkspace.data.UserRepository
import com.teldenix.thinkspace.fragments.startnav.razorpay.RazorPayListener
import com.teldenix.thinkspace.model.packages.BuyPackages
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.report.ReportIssues
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.model.userprofile.UserProfileData
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.format2Decimal
import com.teldenix.thinkspace.utils.getCurrentDateTime
import com.teldenix.thinkspace.utils.hideKeyboard
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toDateString
import com.teldenix.thinkspace.utils.toast
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_choose_payment.*
import kotlinx.android.synthetic.main.fragment_choose_payment.view.*
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class ChoosePaymentFragment : Fragment(), View.OnClickListener, PaymentListener,
    RazorPayListener {

    /**
     * Assigned in onViewCreated. Every click handler and network callback that navigates relies on
     * it already being set.
     */
    private lateinit var navController: NavController
    private lateinit var viewModel: ChoosePaymentViewModel
    /**
     * Assigned only in userProfileJson, just before it is enqueued.
     */
    private lateinit var  call3: Call<UserProfile>
    /**
     * Assigned only in jsonFreePackage. The endpoint it targets depends on the stored unique id.
     */
    private  lateinit var call4: Call<Packages.DemoPackResult>
    /**
     * Preference store for the user id, unique id, package details JSON and profile JSON that this
     * screen reads and writes.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)
    private val repository: UserRepository = UserRepository(FireBaseSource())
    private var call2: Call<Packages.DemoPackResult>? = null
    private var call: Call<BuyPackages.BuyPackagesResult>? = null
    /**
     * Holds "pay_voucher_payment", "pay_online_payment" or null. It is reset to null in
     * onViewCreated, so Continue shows the "Select any payment method" toast until an option is
     * tapped.
     */
    private var choose: String? = null
    /**
     * Set when the package's is_free is "1". Continue then enrols directly instead of checking the
     * chosen payment option.
     */
    private var isFree: Boolean = false
    private lateinit var packData: Packages.PackData
    /**
     * True until onResume runs. Navigation is skipped while it is true, so it is not attempted
     * while the fragment is paused.
     */
    private var pause = true
    /**
     * Together with page, this records that the profile refresh finished while paused. onResume
     * navigates only when proceedNext is true and page is 2.
     */
    private var proceedNext: Boolean = false
    private var page: Int = 0
    /**
     * Replaced in callRSA by a generated id before the gateway request uses it.
     */
    private var orderId = "1234"

    /**
     * accessCode is read from resources once, when the companion is first initialised, through the
     * lazily obtained application context.
     */
    companion object {
        private val appContext by lazy { MainApplication.appContext }
        private val accessCode: String =
            appContext.resources.getString(R.string.score_avenue_access_code)
    }

    /**
     * Called by the view model when a request begins. It covers the screen with the progress
     * overlay.
     */
    override fun onStarted() {
        progressView(progress_overlay, View.VISIBLE)
    }

    /**
     * Request finished. The overlay is removed and Continue, disabled in checkSelectedOption, is
     * enabled again.
     */
    override fun onSuccess() {
        progressView(progress_overlay, View.GONE)

        choose_payment_continue_btn?.isEnabled = true


    }
    override fun onFailure() {
        // Shows the view model's errorMessage. view?.context skips the toast if the view is
        // already gone.
        view?.context?.toast( viewModel.errorMessage)
        progressView(progress_overlay, View.GONE)
        choose_payment_continue_btn?.isEnabled = true

    }
    override fun onNoNetwork() {
        view?.let { snackBar(it, "Check Network Connectivity") }
        progressView(progress_overlay, View.GONE)
        choose_payment_continue_btn?.isEnabled = true


    }
    /**
     * Shows the final-amount text that the currentPrice observer fills, along with a green success
     * message.
     */
    override fun onSuccessCoupon() {
        println("hiiii")
        choose_payment_coupon_final_amt_txt?.visibility = View.VISIBLE
        choose_payment_coupon_success_fail_txt?.visibility = View.VISIBLE
        choose_payment_coupon_success_fail_txt?.text = "Coupon Successfully Applied!"
        choose_payment_coupon_success_fail_txt?.setTextColor(Color.GREEN)
        choose_payment_continue_btn?.isEnabled = true



    }


    /**
     * Hides the discounted total, so only the base price stays on screen, and shows the red
     * failure message.
     */
    override fun onFailureCoupon() {
        choose_payment_coupon_final_amt_txt?.visibility = View.GONE
        choose_payment_coupon_success_fail_txt?.visibility = View.VISIBLE
        choose_payment_coupon_success_fail_txt?.text = "Invalid Coupon Code"
        choose_payment_coupon_success_fail_txt?.setTextColor(Color.RED)
        choose_payment_continue_btn?.isEnabled = true


    }
    /**
     * Starts checkout with the order id and amount the view model produced. If generatedAmount
     * cannot be parsed, the exception is swallowed and Checkout never opens, but Continue is still
     * re-enabled below.
     */
    override fun onOrderIdGenerateSuccess() {
        try {
            val amount = viewModel.generatedAmount.toFloat()
            // Razorpay expects the amount in the smallest currency unit
            val am = Math.round(amount * 100)
            // The amount is passed in the smallest currency unit. A generatedAmount of "499.5"
            // becomes 49950.
            startRazorPay(viewModel.generatedOrderId, amount = am)
        } catch (e: Exception) {
        }
        choose_payment_continue_btn?.isEnabled = true

    }


    /**
     * Finishes navigation that userProfileJson held back. For example, if the user leaves the app
     * during the profile request, onResponse sets proceedNext true and page 2 but skips
     * navigating. On return this block navigates once, and clearing proceedNext stops it from
     * repeating on a later resume.
     */
    override fun onResume() {
        super.onResume()
        this.hideKeyboard()
        pause = false
        if (proceedNext && page == 2) {
            proceedNext = false
            val action =
                ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToDashboardNavFragment()
            navController.safeNavigate(action)
        }
    }

    /**
     * Marks the fragment as paused so that profile and voucher flows do not navigate while it is
     * in the background.
     */
    override fun onPause() {
        super.onPause()
        this.hideKeyboard()
        pause = true

    }

    /**
     * The two option layouts get this listener only for paid packages. Continue gets it only when
     * packData.p9 is non-null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.choose_payment_voucher_linearLayout -> {

                setPaymentChoose("pay_voucher_payment")
            }
            R.id.choose_payment_online_linearLayout -> {
                setPaymentChoose("pay_online_payment")
            }
            R.id.choose_payment_continue_btn -> {
                if (isFree) {
                    jsonFreePackage()

                } else {
                    checkSelectedOption()
                }
            }
        }
    }

    /**
     * Enrols in a free package. When the stored unique id equals "ID", the sign-up variant is
     * called with only the user id and package id. Otherwise the unique id is sent as well.
     */
    private fun jsonFreePackage() {
        // Clears any pending deferred navigation so onResume cannot act on state from an earlier
        // flow.
        proceedNext = false
        page = 0
        progressView(progress_overlay, View.VISIBLE)
        val userId = prefConfig.readUser()
        val packId = prefConfig.readPackagesDataId()
        val uniqueId = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiClientFreePack().create(Api::class.java)
        call4 = if (uniqueId == "ID") {

            apiService.buy_free_package_sign_up(
                Packages.DemoPackPostDataSignUp(
                    userId,
                    packId
                )
            )
        } else {
            apiService.buy_free_package(
                Packages.DemoPackPostData(
                    userId,
                    packId,
                    uniqueId
                )
            )
        }
        call4.enqueue(object : Callback<Packages.DemoPackResult> {
            override fun onResponse(
                call: Call<Packages.DemoPackResult>,
                response: Response<Packages.DemoPackResult>
            ) {
                progressView(progress_overlay, View.GONE)
                var msg = "Something went wrong."
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    println("Free Package json : $json")
                    // result is compared as text, so both a numeric 1 and a string "1" count as
                    // success.
                    if (response.body()?.result.toString() == "1") {
                        prefConfig.displayToast(response.body()?.status.toString())
                        // Both values are written if either one is non-empty, so an empty one can
                        // overwrite a stored value.
                        if (!response.body()?.unique_id.isNullOrEmpty() || !response.body()?.user.isNullOrEmpty()) {
                            prefConfig.writeUnique_id(response.body()?.unique_id)
                            prefConfig.writeUser(response.body()?.user)
                        }
                        // The profile refresh takes over navigation. The return skips the error
                        // snackbar below.
                        userProfileJson()

                        return
                    } else {
                        msg = response.body()?.status.toString()
                    }
                }
                // If the view has already been destroyed, the error message is dropped.
                val view = view ?: return
                snackBar(view, msg)
            }

            override fun onFailure(call: Call<Packages.DemoPackResult>, t: Throwable) {
                progressView(progress_overlay, View.GONE)
                view?.let {
                    snackBar(it, "Error")
                }
            }
        })
    }


    /**
     * Acts on the option chosen in setPaymentChoose. The voucher choice navigates only while the
     * fragment is resumed. The online choice asks the view model for an order id for
     * viewModel.price, and onOrderIdGenerateSuccess then opens checkout.
     */
    private fun checkSelectedOption() {

        if (choose.isNullOrBlank()) {
            prefConfig.displayToast("Select any payment method")
        } else {
            when (choose) {
                "pay_voucher_payment" -> {
                    if (!pause) {
                        proceedNext = false
                        val action =
                            ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToPaymentNavFragment()
                        navController.safeNavigate(action)
                    }
                }
                "pay_online_payment" -> {
                    viewModel.generatePaymentOrderId(viewModel.price)
                    this.hideKeyboard()
                }

            }
            // Disabling Continue after either choice blocks repeated taps while a request is
            // running. The listener callbacks turn it back on.
            choose_payment_continue_btn?.isEnabled = false

        }


    }
    /**
     * Arrives through the PaymentListener registered on StartActivity in onViewCreated. The
     * payment data is handed to the view model, and only onBookingSuccess moves on to the
     * dashboard.
     */
    override fun onPaymentSuccess(paymentId: String?, paymentData: PaymentData?) {
        progressView(progress_overlay, View.GONE)

        val paymentJson = Gson().toJson(paymentData)
        viewModel.updateInfoToServer(paymentData)
        choose_payment_continue_btn?.isEnabled = true



    }

    /**
     * Checkout failed or was cancelled. The UI is restored so the user can try again; the error
     * code and description are not shown.
     */
    override fun onPaymentError(code: Int, description: String?, paymentData: PaymentData?) {
        progressView(progress_overlay, View.GONE)
        choose_payment_continue_btn?.isEnabled = true

    }

    /**
     * Called once the booking is confirmed. It leaves this screen for the dashboard.
     */
    override fun onBookingSuccess() {

        progressView(progress_overlay, View.GONE)

        val action =
            ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToDashboardNavFragment()
        navController.safeNavigate(action)

    }


    /**
     * Builds the Checkout options: merchant key from resources, package p2 in the description,
     * order id, INR currency, and an amount already in the smallest unit. Contact prefill is added
     * only when a unique id is stored and the saved profile JSON parses. A failure there is
     * swallowed, so checkout still opens without prefill. Any other failure returns silently.
     */
    private fun startRazorPay(id: String?, amount: Int) {
        val co = Checkout()
        co.setKeyID(viewModel.appContext.resources.getString(R.string.razor_pay_token_live))
        try {
            val options = JSONObject()
            options.put("name", "Learnwise")
            options.put("description", "Package: ${viewModel.packData.p2}")
            options.put("order_id", id)
            options.put("currency", "INR")
            options.put("amount", amount)
            try {
                val userId = prefConfig.readUnique_id()
                val data = prefConfig.readUserArray()
                val profileData: UserProfileData? =
                    Gson().fromJson(data, object : TypeToken<UserProfileData?>() {}.type)
                // Prefill uses the stored profile's u3 as email and u4 as contact.
                if (userId != "ID" && profileData != null) {
                    val prefill = JSONObject()
                    prefill.put("email", profileData.u3)
                    prefill.put("contact", profileData.u4)
                    options.put("prefill", prefill)
                }
            } catch (e: Exception) {

            }


            // requireActivity throws if the fragment is detached. The outer catch turns that into
            // a silent return.
            co.open(requireActivity(), options)
        } catch (e: Exception) {
            return
        }
    }


    /**
     * Requests a gateway response for a newly generated order id from a separate endpoint. On
     * success it navigates to PaymentAvenueFragment with the trimmed body and that order id.
     */
    private fun callRSA() {
        proceedNext = false
        page = 0

        choose_payment_progressBar?.visibility = View.VISIBLE
        prefConfig.displayToast("Connecting to gateway")

        val builtURL = "https://learnwise.example/mobile/ccavenue/"

        val retrofit =
            Retrofit.Builder()
                .baseUrl(builtURL).build()
        val client = retrofit.create(Api::class.java)
        val currentDateTime = getCurrentDateTime()
        val formattedDate = currentDateTime.toDateString("yyyy/MM/dd HH:mm:ss")

        // The id is epoch seconds, then the first five characters of the stored user id, then a
        // random number from 100 to 999. For example, 1234567890123 ms with user "abcde9" and
        // random 456 gives "1234567890abcde456". The stored user id must have at least five
        // characters, or substring throws.
        orderId = "${System.currentTimeMillis() / 1000}${prefConfig.readUser().substring(0, 5)}${(100..999).random()}"

        client.getRsaResponse(accessCode, orderId)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    choose_payment_progressBar?.visibility = View.GONE
                    if (response.isSuccessful) {
                        try {
                            val resp = response.body()?.string()

                            resp?.let {
                                // A body containing "!ERROR!" counts as failure. It is logged
                                // through repository.addCcError with the user, the order id and
                                // the formatted request time.
                                if (it.contains("!ERROR!")) {
                                    prefConfig.displayToast("!ERROR!")
                                    repository.addCcError(it,
                                        ReportIssues.ReportCcError(
                                            userId = prefConfig.readUser(),
                                            orderId = orderId,
                                            date = formattedDate
                                        )
                                    )
                                } else {
                                    val action =
                                        ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToPaymentAvenueFragment(
                                            it.trim(),
                                            orderId
                                        )
                                    navController.safeNavigate(action)
                                }

                            }
                        } catch (ex: Exception) {
                        }
                    } else {
                        prefConfig.displayToast("Something went wrong\nTry again later...")
                    }
                    // Continue is re-enabled after every response, whether it succeeded or not.
                    choose_payment_continue_btn?.isEnabled = true

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    choose_payment_progressBar?.visibility = View.GONE
                    choose_payment_continue_btn?.isEnabled = true
                    view?.context?.toast(
                        "Couldn't connect. Please try again after sometime."
                    )
                }
            })

    }

    /**
     * Opens the separate Razorpay screen through the navigation graph.
     */
    private fun goToRazorPay() {
        val action =
            ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToRazorPayFragment()
        navController.safeNavigate(action)
    }

    /**
     * Shows text as a struck-through original price. It is hidden when text is empty, "0", or
     * equal to decider (the current price), so no discount is shown when nothing is discounted. A
     * non-numeric text throws NumberFormatException to the caller.
     */
    private fun setStrikeText(view: TextView?, text: String?, decider: String?) {

        view?.let { nnTxt ->
            if (text.isNullOrEmpty() || text == "0" || text == decider) {
                nnTxt.visibility = View.GONE
            } else {
                // The original price is parsed as a decimal number, so a value such as "499.00"
                // is accepted.
                val newPrice = text.toDouble()
                // DecimalFormat uses only the last grouping interval, so digits are grouped in
                // threes and up to two decimals are kept. For example, 149999.5 becomes
                // "149,999.5" and 499.00 becomes "499".
                val formattedNewPrice = DecimalFormat("##,##,##,##,###.##").format(newPrice)
                nnTxt.paintFlags = nnTxt.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                nnTxt.text = " ₹ $formattedNewPrice "
                nnTxt.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Highlights the tapped option and clears the other. Either way it resets the amount and
     * empties the coupon field, so a coupon applied earlier does not carry over. Only the online
     * option shows the coupon section. Any other name changes nothing.
     */
    private fun setPaymentChoose(name: String?) {
        val isVoucher = name == "pay_voucher_payment"

        if (isVoucher) {
            choose_payment_voucher_checkBox?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.payment_option_select_bg)
            choose_payment_online_checkBox?.background =
                ContextCompat.getDrawable(requireContext(), R.color.transparent)
            choose = "pay_voucher_payment"
            viewModel.resetAmount()
            choose_payment_coupon_mainLayout?.visibility = View.GONE
            choose_payment_coupon_code_txt?.setText(null)
        } else if (name == "pay_online_payment") {
            choose_payment_online_checkBox?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.payment_option_select_bg)
            choose_payment_voucher_checkBox?.background =
                ContextCompat.getDrawable(requireContext(), R.color.transparent)
            choose = "pay_online_payment"
            viewModel.resetAmount()
            choose_payment_coupon_mainLayout?.visibility = View.VISIBLE
            choose_payment_coupon_code_txt?.setText(null)
            choose_payment_coupon_success_fail_txt?.visibility = View.INVISIBLE
            choose_payment_coupon_final_amt_txt?.visibility = View.GONE
        }
    }


    /**
     * The view model and its listener are set before the layout is returned, so callbacks reach
     * this fragment. Checkout.preload lets Razorpay load ahead of the first checkout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(ChoosePaymentViewModel::class.java)
        Checkout.preload(requireContext().applicationContext)
        // load razorpay code
       viewModel.listener = this
        return inflater.inflate(R.layout.fragment_choose_payment, container, false)
    }

    /**
     * Reads the package JSON from preferences into packData and registers this fragment for
     * payment results. The cast throws if the host is not StartActivity.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        val data = prefConfig.readPackagesDetails()
        packData = Gson().fromJson(data, object : TypeToken<Packages.PackData>() {}.type)
        val activity = activity as StartActivity
        activity.setPaymentListener(this)
        choose = null
        val currency = view.context.resources.getString(R.string.rs_symbol)
        this@ChoosePaymentFragment.requireView().choose_payment_package_name_txt.text =
            packData.p2
        this@ChoosePaymentFragment.requireView().choose_payment_package_price_txt.text =
            "$currency ${packData.p6}"
        setStrikeText(
            this@ChoosePaymentFragment.requireView().choose_payment_package_org_price_txt,
            packData.p5, packData.p6
        )
        // A null or zero p8 shows the tax-inclusive note. Otherwise it is shown as a percentage,
        // for example "18" becomes "+ 18% GST".
        if (packData.p8 == null || packData.p8?.toFloat() == 0f) {

            this@ChoosePaymentFragment.requireView().choose_payment_package_gst_txt?.apply {
                text = "(inclusive of all tax)"
            }
        } else {

            this@ChoosePaymentFragment.requireView().choose_payment_package_gst_txt?.apply {
                text = "+ ${packData.p8}% GST"
            }
        }
        // Without p9 no listener is attached, so Continue does nothing for this package.
        if (packData.p9 != null)
            view.choose_payment_continue_btn.setOnClickListener(this)

        // "/uploads" is removed from the logo URL before loading. The same drawable serves as
        // placeholder and error image.
        val packageLogo = packData.p7.toString().replace("/uploads", "")
        Glide.with(view.context).load(packageLogo)
            .apply(RequestOptions().placeholder(R.drawable.nav_mocks).error(R.drawable.nav_mocks))
            .into(this@ChoosePaymentFragment.requireView().choose_payment_package_img)

        // A free package hides the payment options and never attaches their click listeners.
        if (packData.is_free == "1") {
            isFree = true
            this@ChoosePaymentFragment.requireView().choose_payment_options_linearLayout?.visibility =
                View.GONE
            this@ChoosePaymentFragment.requireView().choose_payment_continue_btn?.text =
                "Enroll For Free"
        } else {
            this@ChoosePaymentFragment.requireView()
                .choose_payment_voucher_linearLayout.setOnClickListener(this)
            this@ChoosePaymentFragment.requireView()
                .choose_payment_online_linearLayout.setOnClickListener(this)
            this@ChoosePaymentFragment.requireView().choose_payment_options_linearLayout?.visibility =
                View.VISIBLE
            this@ChoosePaymentFragment.requireView().choose_payment_continue_btn?.text = "CONTINUE"
        }

        // The price comes from the view model's packData, not the fragment's own packData. It is
        // passed through format2Decimal and stored as a Float in price and as text in
        // originalPrice and currentPrice.
        val price = viewModel.packData.p9
        try {
            if (price == null) {
                view.context?.toast("Something went wrong")
                // Returning here also skips wiring the coupon button and the price observer.
                return
            }
            val priceFloat = price.toFloat()
            viewModel.price = priceFloat.format2Decimal().toFloat()
            viewModel.originalPrice.value = priceFloat.format2Decimal()
            viewModel.currentPrice.value = priceFloat.format2Decimal()

            // Hides the old total and calls resetAmount before every check, so each coupon starts
            // from the reset amount rather than a previous coupon's total.
            choose_payment_coupon_code_apply_btn?.setOnClickListener {
                choose_payment_coupon_final_amt_txt?.visibility = View.GONE
                viewModel.resetAmount()
                if (choose_payment_coupon_code_txt?.text.isNullOrEmpty()) {
                    view.context?.toast("Field empty")
                } else {
                    viewModel.checkCoupon(choose_payment_coupon_code_txt?.text.toString())
                }
                this.hideKeyboard()
            }

            // This observer is tied to the view's lifecycle, so it is removed when the view is
            // destroyed.
            viewModel.currentPrice.observe(viewLifecycleOwner) {
                choose_payment_coupon_final_amt_txt?.text =
                    "Total Amount : $currency $it"
                this.hideKeyboard()
            }
        } catch (e: Exception) {
            view.context?.toast("Something went wrong")
            return
        }


    }


    /**
     * Refreshes the stored profile JSON and user name after enrolment. proceedNext and page are
     * set before pause is checked, so if the fragment is paused, onResume completes the dashboard
     * navigation.
     */
    private fun userProfileJson() {
        proceedNext = false
        page = 0
        progressView(progress_overlay, View.VISIBLE)
        val userId = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val apiService: Api = ApiClient.getApiClientUserProfile().create(Api::class.java)
        call3 = apiService.user_profile(UserProfile(userId, uniqueId))

        call3.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                progressView(progress_overlay, View.GONE)
                var msg = "Something went wrong."
                if (response.isSuccessful) {
                    if (response.body()?.result == "1") {
                        prefConfig.displayToast(response.body()?.status.toString())
                        val json = Gson().toJson(response.body()?.data)
                        prefConfig.writeUserArray(json)
                        prefConfig.writeUserName(response.body()?.data?.u1)
                        proceedNext = true
                        page = 2
                        // Navigates right away only while resumed. Clearing proceedNext stops
                        // onResume from navigating a second time.
                        if (!pause) {
                            proceedNext = false
                            val action =
                                ChoosePaymentFragmentDirections.actionChoosePaymentFragmentToDashboardNavFragment()
                            navController.safeNavigate(action)
                        }
                        return
                    } else {
                        msg = response.body()?.status.toString()
                    }
                }
                // Errors are shown only while the view still exists.
                val view = view ?: return
                snackBar(view, msg)
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                progressView(progress_overlay, View.GONE)
                view?.let {
                    snackBar(it, "Error ")
                }
            }
        })
    }

}
