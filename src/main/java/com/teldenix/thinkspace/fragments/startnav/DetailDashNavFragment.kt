/*
 * Shows a dashboard of stored package figures and best and worst five lists, and on the continue
 * button runs two chained requests before opening the exam screen. onViewCreated fills the header,
 * tiles and lists from preferences; a tap runs selectPackageJson, whose success starts
 * authorsJson, whose result writes author data and navigates. The pause and proceedNext flags are
 * shared by the callbacks and the lifecycle methods: a result that arrives while the fragment is
 * paused is held until onResume performs the navigation. onDestroyView cancels any request still
 * running.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.DetailBest5Adapter
import com.teldenix.thinkspace.adapter.DetailWorst5Adapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage
import com.teldenix.thinkspace.model.detaildash.DetailDash
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailDashNavFragment : Fragment(), View.OnClickListener {

    private lateinit var navController: NavController

    private val prefConfig = PrefConfig(MainApplication.appContext)

    /**
     * Set true once the authors step allows moving on, and cleared when navigation runs at once or
     * from onResume; authorsJson resets it at the start of each attempt.
     */
    private var proceedNext: Boolean = false
    /**
     * Starts true, so a response that arrives before the first onResume is also deferred; onPause
     * sets it again and onResume clears it.
     */
    private var pause: Boolean = true

    /**
     * Both calls are assigned only after the button is tapped, so onDestroyView checks
     * isInitialized before cancelling them.
     */
    private lateinit var call: Call<ChoosePackage>
    private lateinit var call2: Call<Authors.AuthorsResult>

    companion object {
        // Parses a JSON string into the reified target type
        inline fun <reified T> fromJson(json: String): T =
            Gson().fromJson(json, object : TypeToken<T>() {}.type)

        fun newInstance() = DetailDashNavFragment()
    }


    /**
     * Assigned only by best5Adapter and worst5Adapter, which run only for pack types "1", "2" and
     * "3".
     */
    private lateinit var worst5: ArrayList<DetailDash.Worst5>
    private lateinit var best5: ArrayList<DetailDash.Best5>



    /**
     * Second step of the continue flow. Result "1" stores the data as JSON with an exists flag,
     * result "3" ends the session, and any other result marks authors as absent but still moves on
     * to the exam screen.
     */
    private fun authorsJson() {
        proceedNext = false
        view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.VISIBLE
        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        call2 = ApiClient.getApiClientAuthors().create(Api::class.java)
            .authors(Authors.AuthorsPostData(user, uniqueId))
        call2.enqueue(object : Callback<Authors.AuthorsResult> {
            override fun onResponse(
                call2: Call<Authors.AuthorsResult>,
                response: Response<Authors.AuthorsResult>,
            ) {
                view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.GONE
                if (response.isSuccessful) {
                    // result.equals on a nullable String gives false for null, so a missing body
                    // falls through to the final else branch and still proceeds.
                    if (response.body()?.result.equals("1")) {
                        val gson = Gson()
                        val json: String = gson.toJson(response.body()?.data)
                        prefConfig.writeAuthorsDataArray(json)
                        prefConfig.writeAuthorsExsits(response.body()?.result)
                        proceedNext = true
                        // While paused, proceedNext stays true so onResume navigates later;
                        // otherwise it is cleared here and navigation runs now, so the exam screen
                        // is opened only once.
                        if(pause) return else proceedNext = false
                        val direction: NavDirections = DetailDashNavFragmentDirections.actionDetailDashNavFragmentToNavExamFragment()
                        navController.safeNavigate(direction)
                    } else if (response.body()?.result.equals("3")) {
                        prefConfig.displayToast("Session expired!!! Login again")
                        // The view is null once onDestroyView has run, and in that case the logout
                        // dialog is not opened.
                        this@DetailDashNavFragment.view ?: return
                        navController.navigate(R.id.action_global_logoutDialogFragment)

                    } else {
                        prefConfig.writeAuthorsExsits("0")
                        proceedNext = true
                        if(pause) return else proceedNext = false
                        val direction: NavDirections = DetailDashNavFragmentDirections.actionDetailDashNavFragmentToNavExamFragment()
                        navController.safeNavigate(direction)

                    }
                } else {
                    // A non-2xx response shows the error body text, or an empty message when there
                    // is none.
                    this@DetailDashNavFragment.view?.snackBar(response.errorBody()?.string().orEmpty())
                }
            }
            // Cancelling the call in onDestroyView also ends up here; every view access uses
            // view?, so nothing is shown once the view is gone.
            override fun onFailure(call2: Call<Authors.AuthorsResult>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.GONE
                this@DetailDashNavFragment.view?.snackBar("Error ")
            }
        })
    }

    /**
     * Parses the stored best-five JSON and binds it to its list. The card is always made visible,
     * and the "none to show" text is revealed only when the list is empty.
     */
    private fun best5Adapter() {
        //best 5 LIST
        val bast5Raw = prefConfig.readDetailPackBest5()
        best5 = fromJson<ArrayList<DetailDash.Best5>>(bast5Raw)
        view?.findViewById<RecyclerView>(R.id.detail_dash_best_perform_recyclerView)?.layoutManager =
            LinearLayoutManager(view?.context)
        view?.findViewById<RecyclerView>(R.id.detail_dash_best_perform_recyclerView)?.adapter =
            DetailBest5Adapter(best5, requireContext())
        // With nested scrolling off, the list does not pass its scroll on to an enclosing
        // scrolling parent.
        view?.findViewById<RecyclerView>(R.id.detail_dash_best_perform_recyclerView)?.isNestedScrollingEnabled = false
        view?.findViewById<MaterialCardView>(R.id.detail_dash_best5_card)?.visibility = MaterialCardView.VISIBLE
        if (best5.size == 0) {
            view?.findViewById<TextView>(R.id.detail_dash_none_to_show_best5_txt)?.visibility = TextView.VISIBLE
        }
    }

    private fun initialise() {
        // The toolbar starts untitled; the collapsing layout sets the title only when the bar is
        // fully collapsed.
        view?.findViewById<Toolbar>(R.id.detail_dashboard_toolbar)?.title = ""
        view?.findViewById<TextView>(R.id.detail_dashboard_user_name_txt)?.text = "Hello,\n" + prefConfig.readUserName()
        view?.findViewById<AppBarLayout>(R.id.detail_dashboard_appBarLayout)!!
            .addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener {
                private var scrollRange = -1
                private var isShow = false
                // i is the vertical offset, 0 when fully expanded and -totalScrollRange when
                // collapsed. With a range of 400, i = -400 gives 0 and sets the title; at i = -100
                // the sum is 300, so the title is cleared if it was shown. isShow keeps the title
                // from being reset on every offset.
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    // The range is read on the first callback, once layout has run, and then
                    // reused.
                    if(scrollRange == -1) {
                        scrollRange = view?.findViewById<AppBarLayout>(R.id.detail_dashboard_appBarLayout)!!.totalScrollRange
                    }
                    if(scrollRange + i == 0) {
                        view?.findViewById<CollapsingToolbarLayout>(R.id.detail_dashboard_collapsingToolbarLayout)?.title = "Detail Dashboard"
                        isShow = true
                    } else if(isShow) {
                        view?.findViewById<CollapsingToolbarLayout>(R.id.detail_dashboard_collapsingToolbarLayout)?.title = ""
                        isShow = false
                    }
                }

                fun getScrollRange(): Int {
                    return scrollRange
                }

                fun setScrollRange(scrollRange: Int) {
                    this.scrollRange = scrollRange
                }

                fun isShow(): Boolean {
                    return isShow
                }

                fun setShow(show: Boolean) {
                    isShow = show
                }
            })
        val packType = prefConfig.readDetailPackType()
        // Tiles and lists appear only for pack types "1", "2" and "3"; for any other type they
        // keep their layout defaults.
        if (packType.toString() == "1" || packType == "2" || packType == "3") {
            view?.findViewById<TextView>(R.id.detail_dash_subject_count_txt)?.text = prefConfig.readDetailPackSubCount().toString()
            view?.findViewById<TextView>(R.id.detail_dash_module_count_txt)?.text = prefConfig.readDetailPackModCount().toString()
            view?.findViewById<TextView>(R.id.detail_dash_mocks_count_txt)?.text = prefConfig.readDetailPackMockCount().toString()
            view?.findViewById<ConstraintLayout>(R.id.detail_dash_tiles_card_constraintLayout)?.visibility = ConstraintLayout
                .VISIBLE
        }
        if (packType == "1" || packType == "2" || packType == "3") {
            best5Adapter()
            worst5Adapter()
        }
    }

    /**
     * First step of the continue flow, sending the user, unique id and package id. Result "1"
     * chains into authorsJson, which shows the progress bar again. Result "3" ends the session,
     * and any other result shows the returned status.
     */
    private fun selectPackageJson() {
        view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.VISIBLE
        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val packageId = prefConfig.readPackage_id()
        call = ApiClient.getApiClientChoosePackage().create(Api::class.java)
            .choose_package(ChoosePackage(user, uniqueId, packageId))
        call.enqueue(object : Callback<ChoosePackage> {
            override fun onResponse(call: Call<ChoosePackage>, response: Response<ChoosePackage>) {
                view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.GONE
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("1")) {
                        authorsJson()
                    } else if (response.body()?.result.equals("3")) {
                        prefConfig.displayToast("Session expired!!! Login again")
                        this@DetailDashNavFragment.view ?: return
                        navController.navigate(R.id.action_global_logoutDialogFragment)
                    } else {
                        this@DetailDashNavFragment.view?.snackBar(response.body()?.status.toString())
                    }
                } else {
                    this@DetailDashNavFragment.view?.snackBar(response.errorBody()?.string().orEmpty())
                }
            }

            override fun onFailure(call: Call<ChoosePackage>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.detail_dash_continue_progressBar)?.visibility = ProgressBar.GONE
                this@DetailDashNavFragment.view?.snackBar("Error ")
            }
        })
    }

    /**
     * Mirrors best5Adapter, using the worst-five data and views.
     */
    private fun worst5Adapter() { //worst 5 LIST
        val worst5Raw = prefConfig.readDetailPackWorst5()
        worst5 = fromJson<ArrayList<DetailDash.Worst5>>(worst5Raw)
        view?.findViewById<RecyclerView>(R.id.detail_dash_worst_perform_recyclerView)?.layoutManager =
            LinearLayoutManager(view?.context)
        view?.findViewById<RecyclerView>(R.id.detail_dash_worst_perform_recyclerView)?.adapter =
            DetailWorst5Adapter(worst5, requireContext())
        view?.findViewById<RecyclerView>(R.id.detail_dash_worst_perform_recyclerView)?.isNestedScrollingEnabled = false

        view?.findViewById<MaterialCardView>(R.id.detail_dash_worst5_card)?.visibility = MaterialCardView.VISIBLE
        if (worst5.size == 0) {
            view?.findViewById<TextView>(R.id.detail_dash_none_to_show_worst5_txt)?.visibility = TextView.VISIBLE
        }

    }

    /**
     * Only the continue button is handled. The network is checked first, so no request starts
     * while offline.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.detail_dash_continue_exam_frag_btn -> {
                if(hasNetwork()) {
                    selectPackageJson()
                } else {
                    view?.snackBar("Check Network Connectivity")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail_dash_nav, container, false)
    }

    /**
     * Cancels pending requests when the view goes away. Any exception thrown while cancelling is
     * caught and ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (::call.isInitialized) call.cancel()
            if (::call2.isInitialized) call2.cancel()
        } catch (ex: Exception) {
            return
        }
    }

    /**
     * Makes a later authors response defer its navigation to onResume.
     */
    override fun onPause() {
        super.onPause()
        pause = true
    }

    /**
     * Runs a navigation held back while paused, then clears pause so later responses navigate at
     * once.
     */
    override fun onResume() {
        super.onResume()

        if(proceedNext) {
            proceedNext = false
            val direction: NavDirections = DetailDashNavFragmentDirections.actionDetailDashNavFragmentToNavExamFragment()
            navController.safeNavigate(direction)
        }
        pause = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is set before the button listener is registered, because the response
        // callbacks use it.
        navController = findNavController()
        view.findViewById<Button>(R.id.detail_dash_continue_exam_frag_btn)?.setOnClickListener(this)
        initialise()

    }
}
