/*
 * Hosts a payment gateway page in a WebView, sends the outcome to the app's server, then routes
 * the user to the dashboard or back. On view creation the fragment reads its navigation args and
 * stored package details, encrypts the amount, and posts the gateway form into the WebView. Page
 * JavaScript returns the result array through the "Payment" bridge, which parses it and calls the
 * payment update endpoint and then the profile endpoint. Network callbacks record where to go in
 * nextFrag or prevFrag, and navigation runs only while the fragment is resumed.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.dialog.ReportPaymentIssueFragment
import com.teldenix.thinkspace.model.ccavenue.CcAvenue
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.RSAUtility
import com.teldenix.thinkspace.utils.addToPostParams
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * The pause, prevFrag and nextFrag fields together defer navigation: a network callback that ends
 * while the fragment is paused leaves its flag set, and onResume replays the move.
 */
class PaymentAvenueFragment : Fragment() {

    /**
     * Built at construction from MainApplication.appContext, so the application context must
     * already be set when this fragment is created.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)
    private var rsaKey = ""
    private var encVal = ""
    private var orderId = ""
    private var price = ""
    /**
     * Set by a first back press and cleared 2000 ms later by a posted Handler task; a second press
     * inside that window leaves the screen.
     */
    private var backPressedOnce = false
    /**
     * Starts true so no navigation happens before the first onResume.
     */
    private var pause = true
    private var prevFrag = false
    private var nextFrag = false
    private lateinit var navController: NavController
    private lateinit var packData: Packages.PackData
    private lateinit var call: Call<CcAvenue.ScoreAvenuePaymentResult>
    private lateinit var call3: Call<UserProfile>

    /**
     * One dialog instance per fragment, reused for every press of the report menu item.
     */
    private val reportPaymentIssue = ReportPaymentIssueFragment.newInstance()

    /**
     * Maps the gateway's key/value list to the server request purely by position, so the list must
     * keep the gateway's field order and hold at least 19 entries, or indexing throws.
     */
    private fun updateInfoToServer(body: List<CcAvenue.PaymentData>) {
        prevFrag = false
        nextFrag = false
        val apiInterface = ApiClient.getApiClientCCAvenuePayment().create(Api::class.java)
        val user = prefConfig.readUser()
        val packId = prefConfig.readPackagesDataId()
        val orderId1 = orderId
        // The local names do not follow list order; for example p6 comes from index 2 and p5 from
        // index 4, and they are passed in the constructor order below.
        val p3 = body[1].value
        val status = body[3].value
        val p6 = body[2].value
        val p7 = body[5].value
        val p11 = body[9].value
        val p12 = body[10].value
        val p13 = body[11].value
        val p14 = body[12].value
        val p15 = body[13].value
        val p17 = body[15].value
        val p16 = body[14].value
        val p18 = body[16].value
        val p20 = body[18].value
        val p19 = body[17].value
        val p5 = body[4].value
        val uniqueId = prefConfig.readUnique_id()
        // Any stored unique id other than the literal "ID" selects the sign-up variant, which also
        // carries that id.
        call = if (uniqueId != "ID")
            apiInterface.score_avenue_payment_signUp(
                CcAvenue.ScoreAvenuePaymentPostDataSignUp(
                    user, packId, orderId1, p3, status,
                    p6, p7, p11, p12, p13, p14, p15, p17, p16, p18, p20, p19, p5, uniqueId
                )
            )
        else apiInterface.score_avenue_payment(
            CcAvenue.ScoreAvenuePaymentPostData(
                user, packId, orderId1, p3, status,
                p6, p7, p11, p12, p13, p14, p15, p17, p16, p18, p20, p19, p5
            )
        )

        call.enqueue(object : Callback<CcAvenue.ScoreAvenuePaymentResult> {
            override fun onResponse(
                call: Call<CcAvenue.ScoreAvenuePaymentResult>,
                response: Response<CcAvenue.ScoreAvenuePaymentResult>
            ) {
                // A non-2xx reply skips saving and the status toast, but control still reaches the
                // status branch below.
                if (response.isSuccessful) {
                    // The id and user are overwritten only when the server reports "1" and sends
                    // both values non-empty.
                    if (response.body()?.result.equals("1")) {
                        // Store the account created for a new user
                        if (!response.body()?.unique_id.isNullOrEmpty() && !response.body()?.user.isNullOrEmpty()) {
                            prefConfig.writeUnique_id(response.body()?.unique_id)
                            prefConfig.writeUser(response.body()?.user)
                        }
                    }
                    prefConfig.displayToast(response.body()?.status.toString())
                }
                // The branch tests the gateway's own status from the parsed list, not the server
                // reply, so a successful payment moves on to the profile fetch even when the
                // update call returned an error code.
                if (status == "Success") userProfileJson() else {
                    prevFrag = true
                    prefConfig.displayToast(status)
                    goToBackPage()
                }
            }

            override fun onFailure(call: Call<CcAvenue.ScoreAvenuePaymentResult>, t: Throwable) {
                view?.snackBar("Something went wrong. Try again after sometime.")
                prevFrag = true
                goToBackPage()
            }
        })
    }

    /**
     * Reloads the user profile after a successful payment and caches it as JSON plus the user
     * name; on any failure it shows a message and returns to the previous screen.
     */
    private fun userProfileJson() {
        prevFrag = false
        nextFrag = false
        // Reads user and unique id after updateInfoToServer may have rewritten them, so a newly
        // created account is the one fetched.
        val httpCall = UserProfile(prefConfig.readUser(), prefConfig.readUnique_id())
        val apiInterface = ApiClient.getApiClientUserProfile().create(Api::class.java)

        call3 = apiInterface.user_profile(httpCall)

        call3.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("1")) {
                        prefConfig.displayToast(response.body()?.status.toString())
                        val gson = Gson()
                        val jsonString = gson.toJson(response.body()?.data)
                        prefConfig.writeUserArray(jsonString)
                        prefConfig.writeUserName(response.body()?.data?.u1)
                        nextFrag = true
                        goToDashBoard()
                        return
                    }
                    view?.snackBar(response.body()?.status.toString())
                } else {
                    view?.snackBar(response.errorBody()?.string().toString())
                }
                // Reached for a non-"1" result or an HTTP error, since the success path returns
                // early.
                prevFrag = true
                goToBackPage()
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {
                view?.snackBar("Something went wrong. Try again after sometime.")
                prevFrag = true
                goToBackPage()
            }
        })
    }

    /**
     * Builds the encrypted amount, wires up the WebView and its JavaScript bridge, then posts the
     * merchant form so the gateway page loads inside the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun getEncryptedVal() {
        CoRoutines.main {
            val urlBuffer = StringBuffer("")
            // Price comes from the package's p9 field, set in onViewCreated before this runs.
            urlBuffer.append(addToPostParams("amount", price))
            urlBuffer.append(addToPostParams("currency", "INR"))
            // Drop the trailing separator
            val k = urlBuffer.substring(0, urlBuffer.length - 1)
            // rsaKey comes from the navigation args, and the encrypted string is sent below as
            // enc_val.
            encVal = RSAUtility.INSTANCE.encrypt(k, rsaKey)
            view?.findViewById<WebView>(R.id.payment_frag_webView)?.settings?.javaScriptEnabled =
                true
            view?.findViewById<WebView>(R.id.payment_frag_webView)?.webViewClient =
                object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // Failures of images, scripts or other subresources are ignored; only a
                        // main-page failure swaps in the error page.
                        if (request?.isForMainFrame != true) return
                        // Clears the failed page before the inline error HTML is loaded.
                        view?.loadUrl("about:blank")
                        val myHtmlString =
                            "<html><body><div align=\"center\" >Sorry!<br>Unable to connect to the page you have requested..<br></div></body>"
                        view?.loadDataWithBaseURL(
                            null,
                            myHtmlString,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        prefConfig.displayToast("Error")
                        (activity as StartActivity?)?.openMenu()
                    }
                }
            // Page scripts reach JavaScriptInterface through the global name "Payment".
            view?.findViewById<WebView>(R.id.payment_frag_webView)
                ?.addJavascriptInterface(JavaScriptInterface(), "Payment")
            // Every value is URL-encoded and joined with "&", giving an
            // application/x-www-form-urlencoded body such as
            // "access_code=...&merchant_id=...&enc_val=...".
            val mercData = StringBuilder()
            try {
                mercData.append(("access_code=" + URLEncoder.encode(accessCode, "UTF-8")).toString() + "&" + ("merchant_id=" + URLEncoder.encode(
                    merchantId,
                    "UTF-8"
                )).toString() + "&" + ("order_id=" + URLEncoder.encode(
                    orderId,
                    "UTF-8"
                )).toString() + "&" + ("redirect_url=" + URLEncoder.encode(
                    redirectUrl,
                    "UTF-8"
                )).toString() + "&" + ("cancel_url=" + URLEncoder.encode(
                    cancelUrl,
                    "UTF-8"
                )).toString() + "&" + ("enc_val=" + URLEncoder.encode(encVal, "UTF-8")).toString()
                )
                // postUrl sends the bytes as the body of a POST to the gateway's transaction
                // endpoint.
                view?.findViewById<WebView>(R.id.payment_frag_webView)
                    ?.postUrl(
                        "https://secure.ccavenue.com/transaction/initTrans",
                        mercData.toString().toByteArray(Charsets.UTF_8)
                    )
            } catch (exception: Exception) {
                view?.context?.toast("Something went wrong")
            }
        }
    }

    internal inner class JavaScriptInterface {
        @JavascriptInterface
        fun getResponseArray(data: String?) {
            val gson = Gson()
            // Expects a JSON array of strings, each in "key=value" form.
            val obj: List<String> =
                gson.fromJson(data.toString(), object : TypeToken<List<String>>() {}.type)
            // Parsing continues on the CoRoutines.main scope, which also runs the network calls
            // and navigation that follow.
            CoRoutines.main { evaluateArrayData(obj) }
        }

        /**
         * Also exposed to page scripts; its body is empty, so calls from the page have no effect.
         */
        @JavascriptInterface
        fun processTransaction(newOrderId: String?) {
        }
    }

    /**
     * Turns each "key=value" string into a PaymentData in the same order, then sends the list to
     * the server.
     */
    private fun evaluateArrayData(data: List<String>) {
        val arrayList: MutableList<CcAvenue.PaymentData> = ArrayList()
        for (s in data) {
            // Kotlin's split keeps empty parts, so "k=" gives ["k", ""] and "k=a=b" gives ["k",
            // "a", "b"], whose value is just "a".
            val dt = s.split("=").toTypedArray()
            if (dt.size == 1) {
                val cc = CcAvenue.PaymentData(dt[0], "null")
                arrayList.add(cc)
            } else if (dt.size > 1) {
                // Empty or blank values are stored as the text "null"; for example "k=  " becomes
                // PaymentData("k", "null").
                if (dt[1].isNotEmpty() && !dt[1].isBlank()) {
                    val cc = CcAvenue.PaymentData(dt[0], dt[1])
                    arrayList.add(cc)
                } else {
                    val cc = CcAvenue.PaymentData(dt[0], "null")
                    arrayList.add(cc)
                }
            }
        }
        updateInfoToServer(arrayList)
    }

    /**
     * Parses one comma-separated "key=value" string the same way, but keeps empty values as they
     * are instead of replacing them with "null".
     */
    private fun evaluateData(data: String) {
        var arrayList: MutableList<CcAvenue.PaymentData>
        // A value that itself holds a comma is split across two entries here, shifting the
        // positions updateInfoToServer reads.
        val param = data.split(",").toTypedArray()
        arrayList = ArrayList()
        for (s in param) {
            val dt = s.split("=").toTypedArray()
            if (dt.size == 1) {
                val cc = CcAvenue.PaymentData(dt[0], "null")
                arrayList.add(cc)
            } else if (dt.size > 1) {
                val cc = CcAvenue.PaymentData(dt[0], dt[1])
                arrayList.add(cc)
            }
        }
        updateInfoToServer(arrayList)
    }

    /**
     * When paused, nextFrag stays true so onResume calls this again; once navigation runs the flag
     * is cleared.
     */
    private fun goToDashBoard() {
        if (!pause) {
            val action =
                PaymentAvenueFragmentDirections.actionPaymentAvenueFragmentToDashboardNavFragment()
            safeNavigate(navController, action)
            nextFrag = false
        }
    }

    /**
     * Same deferral as goToDashBoard, keyed on prevFrag.
     */
    private fun goToBackPage() {
        if (!pause) {
            safePopBackStack(navController)
            prevFrag = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_payment_avenue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        setHasOptionsMenu(true)
        // The args delegate reads this fragment's arguments bundle, which must carry rsaKey and
        // orderId.
        val args: PaymentAvenueFragmentArgs by navArgs()
        rsaKey = args.rsaKey
        orderId = args.orderId
        val obj = prefConfig.readPackagesDetails()
        val gson = Gson()
        packData = gson.fromJson(obj, object : TypeToken<Packages.PackData>() {}.type)
        // Without a price no form can be built, so the screen pops right away instead of loading
        // the gateway.
        if (packData.p9 != null) {
            price = packData.p9.toString()
            getEncryptedVal()
        } else {
            view.context?.toast("Something went wrong")
            safePopBackStack(navController)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: a press at 0 ms shows the warning; another press before 2000 ms
                    // pops the back stack, and one after that warns again.
                    if (backPressedOnce) {
                        safePopBackStack(navController)
                    } else {
                        backPressedOnce = true
                        prefConfig.displayToast("Do Not Press Back Button During the Transaction.")
                        // The no-argument Handler uses the calling thread's Looper, here the main
                        // thread.
                        val handler = Handler()
                        handler.postDelayed({ backPressedOnce = false }, 2000)
                    }
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Show the ReportFragment
        if (item.itemId == R.id.menu_payment_report_issue) {
            reportPaymentIssue.show(childFragmentManager, "ReportPaymentFragment")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * From here on, goToDashBoard and goToBackPage only leave their flags set.
     */
    override fun onPause() {
        super.onPause()
        pause = true
    }

    /**
     * Runs the navigation recorded while paused; dashboard takes priority if both flags are set.
     */
    override fun onResume() {
        super.onResume()
        pause = false
        if (nextFrag) {
            goToDashBoard()
        } else if (prevFrag) {
            goToBackPage()
        }
    }

    /**
     * These values are read from resources once, when the class is first initialized, which also
     * forces appContext at that moment.
     */
    companion object {
        private val appContext by lazy { MainApplication.appContext }
        private val accessCode = appContext.resources.getString(R.string.score_avenue_access_code)
        private val merchantId = appContext.resources.getString(R.string.score_avenue_merchant_id)
        private val redirectUrl = appContext.resources.getString(R.string.score_avenue_redirect_url)
        private val cancelUrl = appContext.resources.getString(R.string.score_avenue_cancel_url)
    }
}
