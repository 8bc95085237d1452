/*
 * Shows the list of psychometric tests passed in as a JSON navigation argument, with a completion
 * header, a download button leading to the result page and an optional banner slider built from
 * saved preferences. onCreateView creates the view model with this fragment as its listener, and
 * onViewCreated then gets the nav controller and runs initViews, which needs both of them and the
 * inflated view. Tapping a test goes from the adapter into onTestClick and on to the view model.
 * The listener methods at the end react to the view model: they toggle the progress overlay, show
 * its error message, or navigate to the exam with the questions as JSON.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldenix.thinkspace.model.slider.SliderItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.PsyTestListAdapter
import com.teldenix.thinkspace.adapter.SliderAdapter
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.endDrawable
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.simpleAlert
import com.teldenix.thinkspace.utils.toast
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

/**
 * Serves as both the view model's listener and the adapter's click handler, so both report
 * straight back into this fragment.
 */
class PsychometricListFragment : Fragment(), PsychometricListListener, PsyTestListAdapter.OnTestClickListener {

    companion object {
        /**
         * A fragment made this way has no arguments, but initViews reads the required "json"
         * argument, so an arguments bundle must be set before its view is created.
         */
        fun newInstance() = PsychometricListFragment()
    }

    /**
     * Assigned in onCreateView, before initViews and before any listener callback can use it.
     */
    private lateinit var viewModel: PsychometricListViewModel
    /**
     * Assigned in onViewCreated; the download button's click and onStartExam both navigate through
     * it.
     */
    private lateinit var navController: NavController
    /**
     * Built when the fragment object is created, from the application-level context rather than
     * the fragment's own.
     */
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    private fun initViews() {
        // Reads the required "json" argument, which PsychometricListFragmentArgs.fromBundle
        // rejects when it is missing or null.
        val args = navArgs<PsychometricListFragmentArgs>().value.json
        val gson = Gson()

        // The parsed list is kept on the view model, and the rest of this method reads it from
        // there.
        viewModel.psyTestListResponse = gson.fromJson(args, object : TypeToken<PsyTestApi.PsyTestListData>() {}.type)
        val examList = viewModel.psyTestListResponse.exams

        val psyTestListRecycleView = view?.findViewById<RecyclerView>(R.id.psy_list_recyclerView)
        // No adapter is set when exams is null or empty, so the list stays blank.
        psyTestListRecycleView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(false)
            examList?.let {
                if (it.isNotEmpty()) {
                    adapter = PsyTestListAdapter(it, this@PsychometricListFragment)
                }
            }
        }

        // For example, 3 completed out of 5 total gives the text "3 / 5 Completed".
        val headerText = viewModel.psyTestListResponse.run {
            val completedTestCountTxt = completed_test_count
            val totalTestCountTxt = total_test_count
            "$completedTestCountTxt" + " / " + "$totalTestCountTxt" + " " + "Completed"
        }
        view?.findViewById<TextView>(R.id.psy_list_header_txt)?.apply {
            text = headerText
        }

        //if completed test count is equal to total test count, show download btn else hide download btn
        if (viewModel.psyTestListResponse.completed_test_count == viewModel.psyTestListResponse.total_test_count) {
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.psy_list_re_attempt_btn)?.visibility = View.GONE

        } else {
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.visibility = View.GONE
            view?.findViewById<Button>(R.id.psy_list_re_attempt_btn)?.visibility = View.GONE

        }

        // The test is on the text of completed_percentage, so a value of 100 matches. The button
        // is made visible either way, and only its end icon and the permission request differ.
        if (viewModel.psyTestListResponse.completed_percentage.toString().contains("100")) {
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.endDrawable()
            // Only this branch asks for storage access, and only a full grant attaches the click
            // listener, so the locked button does nothing when tapped.
            runtimePermission()

        } else {
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.psy_list_download_btn)?.endDrawable(R.drawable.ic_action_lock)
        }

        //for set banner image
        try {
            // The banner list comes from a JSON string saved in preferences, not from this
            // screen's argument.
            val homeBannerList: String = prefConfig.readHomeBannerList()
            viewModel.bannerList =
                Gson().fromJson(homeBannerList, object : TypeToken<List<SliderItem>>() {}.type)
            if (viewModel.bannerList.isNotEmpty()) {
                view?.findViewById<CardView>(R.id.psy_list_header_img_slider_mainLayout)?.visibility =
                    View.VISIBLE
                val adapter = SliderAdapter(viewModel.bannerList, requireContext())

                // Leaves initViews if the slider view is missing; this is the last step, so
                // nothing else is skipped.
                val sliderView = view?.findViewById<SliderView>(R.id.psy_list_header_img_slider) ?: return
                sliderView.setSliderAdapter(adapter)

                // Auto cycling is stopped while the slider is configured and started again at the
                // end, scrolling every 3 seconds.
                sliderView.stopAutoCycle()
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                sliderView.indicatorAnimation = IndicatorAnimationType.WORM
                sliderView.setAutoCycleDirection(0)
                sliderView.indicatorSelectedColor = Color.WHITE
                sliderView.indicatorUnselectedColor = Color.GRAY
                sliderView.scrollTimeInSec = 3
                sliderView.isAutoCycle = true
                sliderView.startAutoCycle()
            } else {
                view?.findViewById<CardView>(R.id.psy_list_header_img_slider_mainLayout)?.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            // Any exception while reading, parsing or setting up the banner hides the card instead
            // of failing the screen.
            view?.findViewById<CardView>(R.id.psy_list_header_img_slider_mainLayout)?.visibility =
                View.GONE
        }
    }

    /*****************
     *     OPEN RESULT PAGE ON DOWNLOAD BUTTON CLICK
     *****************************************************/
    private fun goToExamResultPage() {
        // Only attaches the click listener; navigation happens later, when the button is tapped.
        val action = PsychometricListFragmentDirections.actionPsychometricListFragmentToPsyResultFragment()
        view?.findViewById<Button>(R.id.psy_list_download_btn)?.setOnClickListener {
            navController.safeNavigate(action)
        }
    }

    /*****************
    RUN TIME PERMISSION FOR STORAGE
     *****************************************************/
    private fun runtimePermission() {

        // Asks for both storage permissions together; onSameThread has Dexter deliver the
        // callbacks on the calling thread.
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // A denial that is not permanent leaves the button without a listener and
                    // shows no message.
                    if (report.areAllPermissionsGranted()) {
                        goToExamResultPage()
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        view?.context?.toast("Sorry storage permission denied")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues the request directly, without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    /**********************
     * OVERRIDDEN CLASS
     *********************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment. The listener is set again on every onCreateView, so it always
        // refers to the current fragment instance.
        viewModel = ViewModelProvider(this).get(PsychometricListViewModel::class.java).apply {
            this.listener = this@PsychometricListFragment
        }
        return inflater.inflate(R.layout.psychometric_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController must be set before initViews, because a granted permission can attach the
        // download listener during that call.
        navController = findNavController()
        initViews()

    }

    override fun onError() {
        // Each failure callback hides the overlay shown by onStarted and then reports
        // viewModel.errorMessage: onError and onNoNetwork as alerts, onFailure as a toast.
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        view?.context?.simpleAlert("Error", viewModel.errorMessage)
    }

    override fun onFailure() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        view?.context?.toast(viewModel.errorMessage)
    }

    override fun onNoNetwork() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        view?.context?.simpleAlert("Network error", viewModel.errorMessage)
    }

    override fun onStartExam() {
        val gSon = Gson()
        // The question list goes to the exam screen as a JSON string in the action's "json"
        // argument.
        val questions = gSon.toJson(viewModel.mQuestionDataList)

        val action = PsychometricListFragmentDirections.actionPsychometricListFragmentToPsyExamFragment(questions)
        navController.safeNavigate(action)
    }

    override fun onStarted() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.VISIBLE)
    }

    override fun onSuccess() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
    }

    override fun onTestClick(position: Int, item: PsyTestApi.PsyTestExam) {
        if (item.is_completed != "") {
            // Fetching is left to the view model, whose results come back through the listener
            // methods above.
            viewModel.fetchPsyQuestions(item)
        } else {
            view?.context?.toast("Test already completed")
        }
    }
}
