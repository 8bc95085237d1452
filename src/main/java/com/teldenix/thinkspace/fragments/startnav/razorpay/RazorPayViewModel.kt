/*
 * Runs a Razorpay checkout in four steps: it applies an optional coupon to the package price, asks
 * the backend for an order id, reports the finished payment, and then reloads the stored user
 * profile. Each step is a Retrofit enqueue. Its callbacks write shared fields (price, coupon
 * state, Razorpay order values, errorMessage) and then notify the RazorPayListener.
 * generatePaymentOrderId must succeed before updateInfoToServer, because the report sends the
 * razorAmount, razorCurrency and razorTrackId that the order response fills in. User and package
 * ids are read from PrefConfig, which is built on the application context.
 */
package com.teldenix.thinkspace.fragments.startnav.razorpay

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentData
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.ccavenue.CcAvenue
import com.teldenix.thinkspace.model.coupon.CouponApi
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.razor.RazorPayApi
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.format2Decimal
import com.teldenix.thinkspace.utils.hasNetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RazorPayViewModel : ViewModel() {
    /**
     * Every callback is invoked with ?., so with no listener attached the network results only
     * update the fields below.
     */
    var listener: RazorPayListener? = null

    /**
     * Taken from MainApplication, so this ViewModel keeps the application context and no screen
     * context; prefConfig is built on first use from it.
     */
    val appContext: Context by lazy {  MainApplication.appContext }
    val prefConfig: PrefConfig by lazy { PrefConfig(appContext) }

    /**
     * Parsed from the JSON string stored in preferences on first access; a parse problem surfaces
     * at that first access, not at construction.
     */
    val packData: Packages.PackData by lazy {
        val pd: String = prefConfig.readPackagesDetails()
        Gson().fromJson(pd, object : TypeToken<Packages.PackData>(){}.type)
    }

    var generatedOrderId: String = ""
    var generatedAmount: String = ""
    /**
     * Holds the discounted amount after a valid coupon, or the original price parsed to a float
     * after any rejected coupon response.
     */
    var price: Float = 0f

    /**
     * Filled only by a successful order-id response and sent unchanged by updateInfoToServer.
     */
    var razorAmount: String = ""
    var razorCurrency: String = ""
    var razorTrackId: String = ""

    /**
     * Becomes "1" only when the coupon response has result "1" and a non-empty amount; any other
     * HTTP response resets it to "0". It is sent as-is with couponCode in the payment report.
     */
    var isCoupon: String = "0"
    var discountAmount: String = ""
    var couponCode: String = ""
    /**
     * Assigned before each listener notification, so it holds the latest message when the callback
     * runs.
     */
    var errorMessage: String = ""

    /**
     * Both start as "0"; checkCoupon sends originalPrice as the amount and replaces currentPrice
     * with the discounted value.
     */
    var originalPrice : MutableLiveData<String> = MutableLiveData("0")
    var currentPrice : MutableLiveData<String> = MutableLiveData("0")

    fun checkCoupon(couponText: String?) {
        listener?.onStarted()
        val uniqueUserId = prefConfig.readUser()
        val pid = prefConfig.readPackagesDataId()
        // The price is captured once here, and every fallback branch in the callback parses this
        // snapshot, not a later value.
        val amount: String? = originalPrice.value
        // A null couponText becomes the text "null" through Kotlin's nullable toString.
        couponCode = couponText.toString()

        val api = ApiClient.getApiClientCouponCheck().create(Api::class.java)
        Gson().toJson(CouponApi.CouponPostData(uniqueUserId,pid,couponText,amount))
        val response: Call<CouponApi.CouponResult> = api.score_coupon_apply(
            CouponApi.CouponPostData(uniqueUserId,pid,couponText,amount)
        )

        response.enqueue(object : Callback<CouponApi.CouponResult> {
            override fun onResponse(call: Call<CouponApi.CouponResult>, response: Response<CouponApi.CouponResult>) {
                if (response.isSuccessful) {
                    // equals on a nullable result is false for a null body, so a missing body
                    // falls into the rejection branch.
                    if(response.body()?.result.equals("1")){
                        if(!response.body()?.amount.isNullOrEmpty()){
                            isCoupon = "1"
                            discountAmount = response.body()?.amount.toString()
                            // The amount is parsed, formatted with format2Decimal and parsed
                            // again, so price and discountAmount both hold the same formatted
                            // value.
                            price = discountAmount.toFloat()
                            discountAmount = price.format2Decimal()
                            price = discountAmount.toFloat()
                            currentPrice.value = discountAmount
                            errorMessage = response.body()?.status.toString()
                            listener?.onFailure()
                        }else{
                            // Coupon state is reset so a coupon that was accepted earlier is not
                            // sent with the payment.
                            isCoupon = "0"
                            discountAmount = ""
                            price = amount.toString().toFloat()
                            errorMessage ="Something went wrong"
                            listener?.onFailure()
                        }
                    }else{
                        isCoupon = "0"
                        discountAmount = ""
                        price = amount.toString().toFloat()
                        errorMessage = response.body()?.status.toString()
                        listener?.onFailure()
                    }
                    // Runs after any successful HTTP response, so the listener gets onFailure from
                    // the inner branch first and then onSuccess.
                    listener?.onSuccess()
                } else {
                    isCoupon = "0"
                    discountAmount = ""
                    price = amount.toString().toFloat()
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            }

            // A transport failure leaves isCoupon, discountAmount and price as they were from any
            // earlier call.
            override fun onFailure(call: Call<CouponApi.CouponResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        })
    }

    fun generatePaymentOrderId(paymentAmount : Float){
        // Returns before any request is built or onStarted is sent when there is no network.
        if (!hasNetwork()) {
            listener?.onNoNetwork()
            return
        }
        CoRoutines.main {
            // The try covers only building and enqueuing the call; the callbacks run later,
            // outside it.
            try {
                val userId = prefConfig.readUser()
                val packageId = prefConfig.readPackagesDataId()
                // The amount is sent as Float.toString, for example 99.5f becomes "99.5" and 100f
                // becomes "100.0".
                val response = ApiClient.getApiClientRazorGenerateOrderId().create(Api::class.java).score_razor_generate_order_id(
                    RazorPayApi.RazorPayOrderPostData(userId,paymentAmount.toString(),packageId)
                )

                // onStarted fires only after the call was built without an exception.
                listener?.onStarted()
                response.enqueue(object : Callback<RazorPayApi.RazorPayOrderResponse> {
                    override fun onResponse(call: Call<RazorPayApi.RazorPayOrderResponse>, response: Response<RazorPayApi.RazorPayOrderResponse>) {
                        if (response.isSuccessful) {
                            // Here an empty result string marks success, unlike the "1" checked by
                            // the other calls; a null body fails this test.
                            if(response.body()?.result == ""){
                                if(response.body()?.data != null){
                                    // Stores the order id, amount, currency and tracking id;
                                    // razorAmount and generatedAmount get the same value.
                                    response.body()?.data?.let {
                                        generatedOrderId = it.order_id
                                        generatedAmount = it.amount

                                        razorAmount = it.amount
                                        razorCurrency = it.curreny
                                        razorTrackId = it.tracking_id
                                    }
                                    listener?.onOrderIdGenerateSuccess()
                                }else{
                                    errorMessage = "Something went wrong"
                                    listener?.onFailure()
                                }
                            }else{
                                // With a null body, toString gives the text "null" as the message.
                                errorMessage = response.body()?.status.toString()
                                listener?.onFailure()
                            }
                        } else {
                            errorMessage = "Something went wrong"
                            listener?.onFailure()
                        }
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
     * data may be null, in which case the order id, payment id, contact fields, signature and
     * payment data are all sent as null.
     */
    fun updateInfoToServer(data: PaymentData?){
        listener?.onStarted()

        val userId = prefConfig.readUser()
        val pid = prefConfig.readPackagesDataId()
        val userId1 = data?.orderId
        val tracking_id  = razorTrackId
        val payment_id = data?.paymentId
        val payment_mode  = "online"
        val curreny  = razorCurrency
        val amount  = razorAmount
        val b_email  = data?.userEmail
        val b_name   = data?.userEmail
        val b_tel    = data?.userContact
        val unique_id = prefConfig.readUnique_id()
        val signature = data?.signature
        // Gson turns a null payment data into the JSON text "null".
        val score_razor_pay_data = Gson().toJson(data?.data)
        val original_amount = originalPrice.value

        Gson().toJson(
            CcAvenue.ScoreRazorPaymentPostDataSignUp(
                userId,
                pid,
                userId1,
                tracking_id,
                "success",
                payment_id,
                payment_mode,
                curreny,
                amount,
                b_email,
                b_name,
                b_tel,
                "test reason",
                unique_id,
                signature,
                isCoupon,
                couponCode,
                original_amount
            )
        )

        // An empty stored unique_id picks score_razor_payment, whose post data has no unique_id;
        // any other value picks the sign-up endpoint with unique_id added. All other arguments are
        // the same and in the same order.
        val response : Call<CcAvenue.ScoreAvenuePaymentResult> =
            if(unique_id == "")
                ApiClient.getApiClientRazorPaySuccess()
                .create(Api::class.java)
                .score_razor_payment(
                CcAvenue.ScoreRazorPaymentPostData(
                    userId,
                    pid,
                    userId1,
                    tracking_id,
                    "success",
                    payment_id,
                    payment_mode,
                    curreny,
                    amount,
                    b_email,
                    b_name,
                    b_tel,
                    "test reason",
                    signature,
                    isCoupon,
                    couponCode,
                    original_amount
                )
            )
        else
                ApiClient.getApiClientRazorPaySuccess()
                .create(Api::class.java)
                .score_razor_payment_signUp(
                CcAvenue.ScoreRazorPaymentPostDataSignUp(
                    userId,
                    pid,
                    userId1,
                    tracking_id,
                    "success",
                    payment_id,
                    payment_mode,
                    curreny,
                    amount,
                    b_email,
                    b_name,
                    b_tel,
                    "test reason",
                    unique_id,
                    signature,
                    isCoupon,
                    couponCode,
                    original_amount
                )
            )

        response.enqueue(object : Callback<CcAvenue.ScoreAvenuePaymentResult> {
            override fun onResponse(call: Call<CcAvenue.ScoreAvenuePaymentResult>, response: Response<CcAvenue.ScoreAvenuePaymentResult>) {
                if (response.isSuccessful) {
                    if(response.body()?.result.equals("1")){
                        // Both preferences are written only when both values are present, so a
                        // partial response never replaces one without the other.
                        if(!response.body()?.unique_id.isNullOrEmpty() && !response.body()?.user.isNullOrEmpty()){
                            prefConfig.writeUnique_id(response.body()?.unique_id)
                            prefConfig.writeUser(response.body()?.user)
                        }
                        errorMessage = response.body()?.status.toString()
                        listener?.onFailure()
                        // Runs after the writes above, so the profile request uses the newly
                        // stored user and unique id.
                        fetchUserProfile()
                    }else{
                        errorMessage = response.body()?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<CcAvenue.ScoreAvenuePaymentResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        })
    }

    /**
     * Uses the stored user and unique id. On result "1" it shows the status as a toast, stores the
     * profile JSON and name, and calls onBookingSuccess, which is the only path in this class to
     * that callback.
     */
    private fun fetchUserProfile(){
        listener?.onStarted()
        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val response : Call<UserProfile> = ApiClient.getApiClientUserProfile().create(Api::class.java).user_profile(
            UserProfile(user, unique_id)
        )

        response.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                if (response.isSuccessful) {

                    if(response.body()?.result.equals("1")){
                        prefConfig.displayToast(response.body()?.status.toString())

                        val gson = Gson()
                        // A null profile data is stored as the JSON text "null".
                        val json: String = gson.toJson(response.body()?.data)

                        prefConfig.writeUserArray(json)
                        // Stores the profile's u1 value through writeUserName, exactly as the
                        // response carries it.
                        prefConfig.writeUserName(response.body()?.data?.u1)
                     listener?.onBookingSuccess()
                    }else{
                        errorMessage = response.body()?.status.toString()
                        listener?.onFailure()
                    }

                } else {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        })
    }

}
