/*
 * onViewCreated either sends a deep-link type straight to the package home, or sets up the
 * greeting and add-package button. In the second case, with a network, it starts the update check
 * and the package request. The package list is kept in packages, and onDashClick indexes that same
 * list, so a tap made before the list loads does nothing. A tap writes the chosen package to
 * preferences before the detail request. A successful detail response writes the detail-pack
 * preferences, then navigates. A result of "3" from either request opens the logout dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldenix.thinkspace.BuildConfig
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.DashboardAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.dash.Dash
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.model.detaildash.DetailDash
import com.teldenix.thinkspace.model.update.ForceUpdate
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * "My packages": lists the packages the user is enrolled in (`dashboard`) and checks once for a newer app version
 * (`check-force-update`), which opens the update dialog. A package tap loads its detailed dashboard
 * (`detailed-dashboard`) into the DetailPack prefs and opens it. Opened with a notification's type (deep link), it
 * goes straight on to the package home.
 */
class DashboardNavFragment : Fragment(), DashboardAdapter.OnDashClickListener {

    private val prefConfig = PrefConfig(MainApplication.appContext)
    /**
     * This is set at the start of onViewCreated, before any request is made, so the callbacks
     * always find it initialised.
     */
    private lateinit var navController: NavController
    /**
     * The rows the adapter shows. onDashClick maps tap positions back into this list.
     */
    private var packages: List<DashData> = ArrayList()
    /**
     * This is a field, so it outlives the view. When the fragment is shown again from the back
     * stack, its view is rebuilt but the update check does not run again.
     */
    private var updateChecked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dashboard_nav, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        val args: DashboardNavFragmentArgs by navArgs()
        // Both conditions must hold. A type argument alone, with the deep-link preference off,
        // still shows the package list.
        if (args.type != null && prefConfig.readDeepLinkOpen()) {
            navController.safeNavigate(DashboardNavFragmentDirections.actionDashboardNavFragmentToNavExamFragment(args.type))
            // The return skips the greeting and both requests, because this screen is only passed
            // through.
            return
        }
        view.findViewById<TextView>(R.id.dash_nav_user_name_txt).text = "Hello, " + prefConfig.readUserName()
        view.findViewById<Button>(R.id.dash_nav_add_package_btn).setOnClickListener {
            navController.safeNavigate(DashboardNavFragmentDirections.actionDashboardNavFragmentToPackageNavFragment())
        }
        // Without a network, the greeting and button still work but nothing is loaded.
        // updateChecked stays false, so the next view creation tries the check again.
        if (!hasNetwork()) {
            view.snackBar("Check Network Connectivity")
            return
        }
        if (!updateChecked) checkUpdate()
        fetchDashboard()
    }

    private fun checkUpdate() {
        // The flag is set before the request, so a failed or ignored check is not retried while
        // this fragment instance lives.
        updateChecked = true
        ApiClient.getApiClientForceUpdate().create(Api::class.java)
            .score_force_update(ForceUpdate.ForceUpdatePostData(BuildConfig.VERSION_CODE.toString()))
            .enqueue(object : Callback<ForceUpdate.ForceUpdateResult> {
                override fun onResponse(call: Call<ForceUpdate.ForceUpdateResult>, response: Response<ForceUpdate.ForceUpdateResult>) {
                    val data = response.body()?.data
                    // "1": a newer version exists; its block_ui tells the dialog whether it may be dismissed.
                    if (view != null && response.body()?.result == "1" && data != null) {
                        navController.safeNavigate(
                            DashboardNavFragmentDirections.actionDashboardNavFragmentToUpdateDialogFragment(Gson().toJson(data)))
                    }
                }

                // A failed check is ignored; the user is simply not prompted to update.
                override fun onFailure(call: Call<ForceUpdate.ForceUpdateResult>, t: Throwable) {
                }
            })
    }

    private fun fetchDashboard() {
        showProgress(true)
        ApiClient.getApiClientDashBoard().create(Api::class.java)
            .user_dash(Dash(prefConfig.readUser(), prefConfig.readUnique_id()))
            .enqueue(object : Callback<Dash> {
                override fun onResponse(call: Call<Dash>, response: Response<Dash>) {
                    // With no view, the method returns before showProgress. That step would have
                    // nothing to hide anyway.
                    val root = view ?: return
                    showProgress(false)
                    val body = response.body()
                    // A missing body gives null here and falls to the else branch, which shows the
                    // generic message.
                    when (body?.result) {
                        "1" -> {
                            // Null data becomes an empty list, so the empty text shows instead of
                            // rows.
                            packages = body.data ?: ArrayList()
                            prefConfig.writeDash_status(body.status)
                            prefConfig.writeDash_result(Gson().toJson(packages))
                            root.findViewById<RecyclerView>(R.id.dash_nav_recyclerView).apply {
                                layoutManager = LinearLayoutManager(context)
                                // The adapter receives the same list object that onDashClick
                                // indexes, so positions match.
                                adapter = DashboardAdapter(packages, requireContext(), this@DashboardNavFragment)
                            }
                            root.findViewById<TextView>(R.id.dash_nav_empty_txt).visibility =
                                if (packages.isEmpty()) View.VISIBLE else View.GONE
                        }
                        "3" -> sessionExpired()
                        else -> root.snackBar(body?.status ?: "Something went wrong")
                    }
                }

                override fun onFailure(call: Call<Dash>, t: Throwable) {
                    showProgress(false)
                    view?.snackBar("Something went wrong")
                }
            })
    }

    override fun onDashClick(position: Int) {
        // getOrNull turns a stale or out-of-range position into no action, instead of an
        // exception.
        val item = packages.getOrNull(position) ?: return
        // The package id is stored under both the package id key and the packages-data id key, so
        // readers of either key get the chosen package.
        prefConfig.writePackage_id(item.p1)
        prefConfig.writePackageName(item.p2)
        prefConfig.writePackagesDataId(item.p1)
        // A p8 of "4" writes the demo flag "1". Any other p8, including null, writes "0".
        prefConfig.writeDemo(if (item.p8 == "4") "1" else "0")
        showProgress(true)
        ApiClient.getApiClientDetailDashBoard().create(Api::class.java)
            .user_detail_dashboard(DetailDash.DetailDashPostData(prefConfig.readUser(), prefConfig.readUnique_id(), item.p1.toString()))
            .enqueue(object : Callback<DetailDash.DetailDashResult> {
                override fun onResponse(call: Call<DetailDash.DetailDashResult>, response: Response<DetailDash.DetailDashResult>) {
                    val root = view ?: return
                    showProgress(false)
                    val body = response.body()
                    when (body?.result) {
                        "1" -> {
                            val data = body.data
                            val gson = Gson()
                            // The detail-pack keys are all written before the navigation below, so
                            // the next screen reads this package's data.
                            prefConfig.writeDetailPackId(body.package_id)
                            prefConfig.writeDetailPackType(body.package_type)
                            prefConfig.writeDetailPackData(gson.toJson(data))
                            // Counts are written as received, so null data writes null for each
                            // count.
                            prefConfig.writeDetailPackSubCount(data?.sub_count)
                            prefConfig.writeDetailPackModCount(data?.mod_count)
                            prefConfig.writeDetailPackMockCount(data?.mock_count)
                            prefConfig.writeDetailPackLiveCount(data?.live_count)
                            // Missing best and worst lists are stored as "[]", so readers parse an
                            // empty array rather than null.
                            prefConfig.writeDetailPackBest5(gson.toJson(data?.best5 ?: ArrayList<DetailDash.Best5>()))
                            prefConfig.writeDetailPackWorst5(gson.toJson(data?.worst5 ?: ArrayList<DetailDash.Worst5>()))
                            navController.safeNavigate(DashboardNavFragmentDirections.actionDashboardNavFragmentToDetailDashNavFragment())
                        }
                        "3" -> sessionExpired()
                        else -> root.snackBar(body?.status ?: "Something went wrong")
                    }
                }

                // Transport or conversion failure. The progress bar is hidden and a message is
                // shown only if the view still exists.
                override fun onFailure(call: Call<DetailDash.DetailDashResult>, t: Throwable) {
                    showProgress(false)
                    view?.snackBar("Something went wrong")
                }
            })
    }

    /**
     * Shared by both requests for result "3". It shows a toast through PrefConfig, then opens the
     * global logout dialog.
     */
    private fun sessionExpired() {
        prefConfig.displayToast("Session expired!!! Login again")
        navController.safeNavigate(DashboardNavFragmentDirections.actionGlobalLogoutDialogFragment())
    }

    private fun showProgress(show: Boolean) {
        // The safe calls make this do nothing when the view is gone, which late callbacks rely on.
        view?.findViewById<ProgressBar>(R.id.dash_nav_progressBar)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
