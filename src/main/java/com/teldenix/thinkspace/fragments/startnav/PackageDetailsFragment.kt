/*
 * Parses the selected package from a JSON string in preferences and fills the detail views. Buy
 * goes to the payment choice screen. Demo posts the stored user and package ids and picks one of
 * two API calls by the stored session id. On result "1" it may replace the stored session and user
 * ids with those in the reply, then moves to the dashboard. The latest demo call is kept so
 * onDestroyView can cancel it.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The package chosen on the packages screen (stored in preferences): its name, description,
 * validity and price, a free demo of it, and the way on to buying it.
 */
class PackageDetailsFragment : Fragment() {

    private val prefConfig = PrefConfig(MainApplication.appContext)
    private lateinit var navController: NavController
    /**
     * Set from the stored JSON in onViewCreated and read only there.
     */
    private lateinit var packData: Packages.PackData
    /**
     * The most recent demo request, kept only for cancellation.
     */
    private var call: Call<Packages.DemoPackResult>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_package_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        packData = Gson().fromJson(
            prefConfig.readPackagesDetails(),
            object : TypeToken<Packages.PackData>() {}.type
        )
        // Only "1" marks a package as free; any other value, null included, counts as paid.
        val free = packData.is_free == "1"
        view.findViewById<TextView>(R.id.package_details_name_txt).text = packData.p2
        view.findViewById<TextView>(R.id.package_details_desc_txt).text = packData.p3
        view.findViewById<TextView>(R.id.package_details_validity_txt).text =
            getString(R.string.pay_validity, packData.p4)
        // A paid price is the currency symbol, a space and the raw p6 value, for example the
        // symbol followed by " 499".
        view.findViewById<TextView>(R.id.package_details_price_txt).text =
            if (free) getString(R.string.pay_free) else "${getString(R.string.rs_symbol)} ${packData.p6}"
        // Every "/uploads" is stripped from the image path, so "a/uploads/b.png" loads as
        // "a/b.png". A null p7 becomes the text "null". The mocks drawable shows while loading and
        // on error.
        Glide.with(view.context).load(packData.p7.toString().replace("/uploads", ""))
            .apply(RequestOptions().placeholder(R.drawable.nav_mocks).error(R.drawable.nav_mocks))
            .into(view.findViewById<ImageView>(R.id.package_details_img))

        // A free package is enrolled from the payment screen, so only a paid one offers a demo.
        val demoBtn = view.findViewById<Button>(R.id.package_details_demo_btn)
        demoBtn.visibility = if (free) View.GONE else View.VISIBLE
        demoBtn.setOnClickListener {
            // Network is checked on each tap; without it only a snackbar appears.
            if (hasNetwork()) jsonFreeDemo() else snackBar(view, "Check Network Connectivity")
        }
        view.findViewById<Button>(R.id.package_details_buy_btn).setOnClickListener {
            navController.safeNavigate(
                PackageDetailsFragmentDirections.actionPackageDetailsFragmentToChoosePaymentFragment()
            )
        }
    }

    /**
     * Shows the spinner, builds the request from three stored values, and hides the spinner in
     * both callbacks. The demo button stays enabled meanwhile, so each tap starts a new request
     * and call then refers to the latest.
     */
    private fun jsonFreeDemo() {
        view?.findViewById<ProgressBar>(R.id.package_details_progressBar)?.visibility = View.VISIBLE
        val userId = prefConfig.readUser()
        val packId = prefConfig.readPackagesDataId()
        val uniqueId = prefConfig.readUnique_id()
        val api = ApiClient.getApiClientDemoPack().create(Api::class.java)
        // As on the other payment screens, a unique id of "ID" (not signed in) sends the sign-up
        // variant without it.
        val demoCall = if (uniqueId == "ID") {
            api.buy_free_demo_sign_up(Packages.DemoPackPostDataSignUp(userId, packId))
        } else {
            api.buy_free_demo(Packages.DemoPackPostData(userId, packId, uniqueId))
        }
        // Stored only for onDestroyView; demoCall itself is what gets enqueued.
        call = demoCall
        demoCall.enqueue(object : Callback<Packages.DemoPackResult> {
            override fun onResponse(
                call: Call<Packages.DemoPackResult>,
                response: Response<Packages.DemoPackResult>
            ) {
                view?.findViewById<ProgressBar>(R.id.package_details_progressBar)?.visibility = View.GONE
                val body = response.body()
                // Success needs both a 2xx status and result "1". With no body, body?.result is
                // null, so that case falls through to the snackbar.
                if (response.isSuccessful && body?.result == "1") {
                    prefConfig.displayToast(body.status.toString())
                    // The stored session and user ids are replaced only when both are non-empty in
                    // the reply; a reply with just one of them leaves the stored pair unchanged.
                    if (!body.unique_id.isNullOrEmpty() && !body.user.isNullOrEmpty()) {
                        prefConfig.writeUnique_id(body.unique_id)
                        prefConfig.writeUser(body.user)
                    }
                    navController.safeNavigate(
                        PackageDetailsFragmentDirections.actionPackageDetailsFragmentToDashboardNavFragment()
                    )
                    // Skips the error snackbar below.
                    return
                }
                // A reply that arrives after the view is gone ends here with no message.
                val view = view ?: return
                // A 2xx reply with a result other than "1" shows the server's status, which reads
                // "null" when there is no body; a non-2xx reply shows a generic message.
                snackBar(view, if (response.isSuccessful) body?.status.toString() else "Something went wrong.")
            }

            override fun onFailure(call: Call<Packages.DemoPackResult>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.package_details_progressBar)?.visibility = View.GONE
                view?.let { snackBar(it, "Something went wrong. Try again after sometime.") }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a demo request still running when the view goes away.
        call?.cancel()
    }
}
