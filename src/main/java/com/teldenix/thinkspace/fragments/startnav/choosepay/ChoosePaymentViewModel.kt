/*
 * Runs the payment steps of the package purchase flow: it checks a coupon, asks the server for a
 * Razorpay order, reports the finished payment and then reloads the stored user profile. Each
 * request reads the user and package ids from PrefConfig, posts through a Retrofit client and
 * reports back through the optional RazorPayListener, with any message left in errorMessage. The
 * steps share mutable fields. checkCoupon sets isCoupon, couponCode, price and currentPrice, and
 * generatePaymentOrderId stores the order id, amount, currency and tracking id that
 * updateInfoToServer later sends, so the order must be generated first. originalPrice is only read
 * in this class, so its value has to come from outside.
 */
package com.teldenix.thinkspace.fragments.startnav.choosepay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentData
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.startnav.razorpay.RazorPayListener
import com.teldenix.thinkspace.model.ccavenue.CcAvenue
import com.teldenix.thinkspace.model.coupon.CouponApi
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.razor.RazorPayApi
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.model.userprofile.UserProfileData
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.format2Decimal
import com.teldenix.thinkspace.utils.hasNetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChoosePaymentViewModel : ViewModel() {

    val appContext by lazy { MainApplication.appContext }
    val prefConfig by lazy { PrefConfig(appContext) }
    /**
     * Parsed once, on first access, from the package JSON held in PrefConfig; later changes to the
     * stored value are not seen.
     */
    val packData: Packages.PackData by lazy {
        Gson().fromJson(
            prefConfig.readPackagesDetails(),
            object : TypeToken<Packages.PackData>() {}.type
        )
    }

    /**
     * Every callback is invoked with a safe call, so without a listener the requests still run but
     * their results are not reported.
     */
    var listener: RazorPayListener? = null
    /**
     * The order fields are filled only by a successful generatePaymentOrderId; updateInfoToServer
     * sends razorAmount, razorCurrency and razorTrackId.
     */
    var generatedOrderId: String = ""
    var generatedAmount: String = ""
    var razorAmount: String = ""
    var razorCurrency:String = ""
    var razorTrackId:String = ""
    /**
     * "1" after the server accepts a coupon with an amount, "0" after a rejection or resetAmount;
     * it is sent with the payment.
     */
    var isCoupon: String = "0"
    var discountAmount: String = ""
    var price: Float = 0.0f
    var couponCode: String = ""
    /**
     * Set just before each listener onFailure call, holding either a fixed message or the server's
     * status text.
     */
    var errorMessage = ""
    var originalPrice : MutableLiveData<String> = MutableLiveData("0")
    var currentPrice : MutableLiveData<String> = MutableLiveData("0")

    val gson: Gson = Gson()

    /**
     * Called only after the server accepts a payment. It stores the returned profile and name and
     * then calls onBookingSuccess.
     */
    private fun fetchUserProfile() {
        listener?.onStarted()
        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        ApiClient.getApiClientUserProfile().create(Api::class.java)
            .user_profile(UserProfile(user, uniqueId))
            .enqueue(object : Callback<UserProfile> {
                override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                    if (!response.isSuccessful) {
                        errorMessage = "Something went wrong"
                        listener?.onFailure()
                        return
                    }

                    // contains("1") matches any result text that has the digit, so both "1" and
                    // "10" count as success.
                    if (response.body()?.result!!.contains("1")) {
                        prefConfig.displayToast("${response.body()?.status}")
                        // The profile is stored as JSON so that updateInfoToServer can later parse
                        // it back as UserProfileData and read u1.
                        val json: String = gson.toJson(response.body()?.data)
                        prefConfig.writeUserArray(json)
                        prefConfig.writeUserName(response.body()?.data?.u1)
                        listener?.onBookingSuccess()
                    } else {
                        errorMessage = "${response.body()?.status}"
                        listener?.onFailure()
                    }
                }

                override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            })
    }


    fun checkCoupon(coupon: String?) {
        listener?.onStarted()
        val user = prefConfig.readUser()
        val editSubId = prefConfig.readPackagesDataId()
        // The coupon is always checked against the undiscounted originalPrice, so applying a
        // second coupon does not stack on the first.
        val amount =
            originalPrice.value
        couponCode = coupon.toString()
        val api: Api = ApiClient.getApiClientCouponCheck().create(Api::class.java)
        val jsonPostDataForCoupon: String = gson.toJson(
            CouponApi.CouponPostData(
                user, editSubId, coupon, amount
            )
        )
        api.score_coupon_apply(
            CouponApi.CouponPostData(
                user, editSubId, coupon, amount
            )
        )
            .enqueue(object : retrofit2.Callback<CouponApi.CouponResult> {
                override fun onResponse(
                    call: Call<CouponApi.CouponResult>,
                    response: Response<CouponApi.CouponResult>
                ) {

                    if (!response.isSuccessful) {
                        isCoupon = "0"
                        discountAmount = ""
                        // originalPrice must hold a number string here, because toFloat throws on
                        // any other text.
                        price = amount.toString().toFloat()
                        errorMessage = "Something went wrong"
                        listener?.onFailure()
                        return
                    }

                    if (response.body()?.result!!.contains("1")) {
                        // The server's amount becomes the new price. It is parsed to Float,
                        // reformatted by format2Decimal and parsed again, so price and the
                        // displayed currentPrice agree.
                        if (!response.body()?.amount.isNullOrEmpty()) {
                            isCoupon = "1"
                            discountAmount = response.body()?.amount.toString()
                            price = discountAmount.toFloat()
                            discountAmount = format2Decimal(price)
                            price = discountAmount.toFloat()
                            currentPrice.value = discountAmount
                            errorMessage = "${response.body()?.status}"
                            // onFailure carries the server status in errorMessage and is followed
                            // by onSuccessCoupon.
                            listener?.onFailure()
                            listener?.onSuccessCoupon()
                            return
                        } else {
                            // A result with "1" but no amount is handled like a rejection and
                            // falls through to the failure calls below.
                            isCoupon = "0"
                            discountAmount = ""
                            price = amount.toString().toFloat()
                            errorMessage = "Something went wrong"
                        }
                    } else {
                        isCoupon = "0"
                        discountAmount = ""
                        price = amount.toString().toFloat()
                        errorMessage = "${response.body()?.status}"
                    }

                    // Both rejection branches end here after restoring isCoupon and price to the
                    // original values; currentPrice is left unchanged.
                    listener?.onFailure()
                    listener?.onFailureCoupon()
                }

                // A transport failure leaves the coupon fields as they were and does not call
                // onFailureCoupon.
                override fun onFailure(call: Call<CouponApi.CouponResult>, t: Throwable) {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            })
    }


    /**
     * Requests an order for the given amount and stores its details for the payment step.
     */
    fun generatePaymentOrderId(paymentAmount: Float) {
        // Without a network the listener gets onNoNetwork and no request is built.
        if (!hasNetwork()) {
            listener?.onNoNetwork()
            return
        }

        CoRoutines.main {
            // The try only covers building and enqueuing the request; the callbacks run later and
            // fall outside it.
            try {
                val user = prefConfig.readUser()
                val editSubId = prefConfig.readPackagesDataId()
                val api: Api = ApiClient.getApiClientRazorGenerateOrderId().create(Api::class.java)
                var jsonPostData = gson.toJson(
                    RazorPayApi.RazorPayOrderPostData(
                        user,
                        paymentAmount.toString(),
                        editSubId
                    )
                )

                println(jsonPostData)

                val data = RazorPayApi.RazorPayOrderPostData(
                    user,
                    paymentAmount.toString(),
                    editSubId
                )

                val call: retrofit2.Call<RazorPayApi.RazorPayOrderResponse> =
                    api.score_razor_generate_order_id(data)

                listener?.onStarted()

                call.enqueue(object : Callback<RazorPayApi.RazorPayOrderResponse> {
                    override fun onResponse(
                        call: Call<RazorPayApi.RazorPayOrderResponse>,
                        response: Response<RazorPayApi.RazorPayOrderResponse>
                    ) {
                        if (!response.isSuccessful) {
                            errorMessage = "Something went wrong"
                            listener?.onFailure()
                            return
                        }

                        // Unlike the other requests here, success is signalled by an empty result
                        // string rather than one that contains "1".
                        if (response.body()?.result == "") {
                            if (response.body()?.data != null) {
                                generatedOrderId = response.body()?.data!!.order_id
                                generatedAmount = response.body()?.data!!.amount
                                // generatedAmount and razorAmount take the same server amount;
                                // razorAmount is the one sent with the payment.
                                razorAmount = response.body()?.data!!.amount
                                razorCurrency = response.body()?.data!!.curreny
                                razorTrackId = response.body()?.data!!.tracking_id
                                listener?.onOrderIdGenerateSuccess()
                                return
                            } else {
                                errorMessage = "Something went wrong"
                            }
                        } else {
                            errorMessage = "${response.body()?.status}"
                        }
                        listener?.onFailure()
                    }

                    override fun onFailure(call: Call<RazorPayApi.RazorPayOrderResponse>, t: Throwable) {
                        errorMessage = "Something went wrong"
                        listener?.onFailure()
                    }
                })
            } catch (e: Exception) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        }
    }

    /**
     * Undoes a coupon. currentPrice goes back to the formatted originalPrice, and discountAmount
     * only holds that formatted text briefly before it is cleared. couponCode is kept.
     */
    fun resetAmount() {
        val prevAmount =
            originalPrice.value
        discountAmount = format2Decimal(prevAmount.toString().toFloat())
        currentPrice.value = discountAmount
        isCoupon = "0"
        discountAmount = ""
        price = prevAmount.toString().toFloat()
    }

    /**
     * Reports a completed payment. Order id, payment id, email, contact and signature come from
     * PaymentData, which may be null, while the amount, currency and tracking id come from the
     * stored order response.
     */
    fun updateInfoToServer(paymentData: PaymentData?) {
        listener?.onStarted()
        val user = prefConfig.readUser()
        val editSubId = prefConfig.readPackagesDataId()
        val cAvenueOrderId: String? = paymentData?.orderId
        val cAvenueTrackId: String = razorTrackId
        val cAvenuePaymentId: String? = paymentData?.paymentId
        val cAvenueCurrency: String = razorCurrency
        val cAvenueAmount: String = razorAmount
        var cAvenueName: String? = null
        val cAvenueEmail: String? = paymentData?.userEmail
        val cAvenuePhoneNumber: String? = paymentData?.userContact
        // The status is always sent as "success"; this method is only meant for completed
        // payments.
        val cAvenueStatus = "success"
        val uniqueId = prefConfig.readUnique_id()
        val signature: String? = paymentData?.signature
        val information = gson.toJson(paymentData?.data)
        // The undiscounted price is sent together with isCoupon and couponCode, so the server
        // receives both amounts.
        val prevAmount =
            originalPrice.value
        val api = ApiClient.getApiClientRazorPaySuccess().create(Api::class.java)

        // The name is only looked up when a unique id is stored. If the stored profile is missing
        // or cannot be parsed, the name stays null.
        if (!uniqueId.equals("")) {
            try {
                val userData: UserProfileData? = Gson().fromJson(
                    prefConfig.readUserArray(),
                    object : TypeToken<UserProfileData>() {}.type
                )
                if (userData != null) {
                    cAvenueName = userData.u1
                }
            } catch (e: Exception) {
                // The name stays null when the stored profile can't be read
            }
        }

        val call: retrofit2.Call<CcAvenue.ScoreAvenuePaymentResult>

        // A non-empty unique id selects the sign-up payload and endpoint, which carry uniqueId.
        // Otherwise the other payload is used. Both send "online" and a null in the same position.
        if (!uniqueId.equals("")) {
            val data = CcAvenue.ScoreRazorPaymentPostDataSignUp(
                user,
                editSubId,
                cAvenueOrderId,
                cAvenueTrackId,
                cAvenueStatus,
                cAvenuePaymentId,
                "online",
                cAvenueCurrency,
                cAvenueAmount,
                cAvenueName,
                cAvenueEmail,
                cAvenuePhoneNumber,
                null,
                uniqueId,
                signature,
                isCoupon,
                couponCode,
                prevAmount
            )
            call = api.score_razor_payment_signUp(data)
        } else {
            val data = CcAvenue.ScoreRazorPaymentPostData(
                user,
                editSubId,
                cAvenueOrderId,
                cAvenueTrackId,
                cAvenueStatus,
                cAvenuePaymentId,
                "online",
                cAvenueCurrency,
                cAvenueAmount,
                cAvenueName,
                cAvenueEmail,
                cAvenuePhoneNumber,
                null,
                signature,
                isCoupon,
                couponCode,
                prevAmount
            )
            call = api.score_razor_payment(data)
        }

        call.enqueue(object : Callback<CcAvenue.ScoreAvenuePaymentResult> {
            override fun onResponse(
                call: Call<CcAvenue.ScoreAvenuePaymentResult>,
                response: Response<CcAvenue.ScoreAvenuePaymentResult>
            ) {
                if (!response.isSuccessful) {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                    return
                }

                // On acceptance, unique_id and user are stored only when both are non-empty, so
                // one of them is never written without the other. The status then goes to
                // onFailure, and the profile refresh starts, which calls onStarted again.
                if (response.body()?.result!!.contains("1")) {
                    if (!response.body()?.unique_id.isNullOrEmpty() &&
                        !response.body()?.user.isNullOrEmpty()
                    ) {
                        prefConfig.writeUnique_id(response.body()!!.unique_id)
                        prefConfig.writeUser(response.body()!!.user)
                    }

                    errorMessage = "${response.body()?.status}"
                    listener?.onFailure()
                    fetchUserProfile()
                } else {
                    // A rejected payment reports the server status and does not refresh the
                    // profile.
                    errorMessage = "${response.body()?.status}"
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<CcAvenue.ScoreAvenuePaymentResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        })
    }


}
