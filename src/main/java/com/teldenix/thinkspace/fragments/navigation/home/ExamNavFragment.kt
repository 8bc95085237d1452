/*
 * Builds the home screen of the exam section and routes the user from it to the other screens.
 * ExamNavViewModel publishes LiveData sections (banners, home tiles, videos, stories, packages,
 * testimonials). initViews observes them and hands each one to a HomeController bound to a
 * two-column RecyclerView. The fragment acts as the view model's listener and callback and as the
 * controller's click handler, turning those events into navigation through NavController. Several
 * Retrofit requests read the user and unique id from PrefConfig, store their JSON results back in
 * PrefConfig, and navigate only while the fragment is resumed. onDestroyView cancels any of those
 * calls that were started.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.activity.story.StoryActivity
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.attendexam.AttendExam.AttendExamPostData
import com.teldenix.thinkspace.model.attendexam.AttendExam.AttendExamResult
import com.teldenix.thinkspace.model.home.HomeApi.BannerHome
import com.teldenix.thinkspace.model.home.HomeApi.HomeCollapse
import com.teldenix.thinkspace.model.home.HomeApi.HomeData
import com.teldenix.thinkspace.model.home.HomeApi.PackageHome
import com.teldenix.thinkspace.model.home.HomeApi.ShareAppHome
import com.teldenix.thinkspace.model.home.HomeApi.VideoHome
import com.teldenix.thinkspace.model.listmock.ListMocks
import com.teldenix.thinkspace.model.listsubjects.ListSubjects
import com.teldenix.thinkspace.model.packages.BuyPackages.BuyPackPostData
import com.teldenix.thinkspace.model.packages.BuyPackages.BuyPackPostDataSignUp
import com.teldenix.thinkspace.model.packages.BuyPackages.BuyPackagesResult
import com.teldenix.thinkspace.model.packages.Packages.Data
import com.teldenix.thinkspace.model.results.Results.ResultsPostData
import com.teldenix.thinkspace.model.results.Results.ResultsPostResult
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.toast
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.hasNetwork
import kotlinx.android.synthetic.main.fragment_exam_nav.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class ExamNavFragment : Fragment(),
    View.OnClickListener, HomeController.HomeCallbacks, HomeListener {

    /**
     * Each field keeps the latest call of one request type so that onDestroyView can cancel it;
     * the fields are lateinit and stay unset until their request first runs, which is why
     * cancellation checks isInitialized.
     */
    private lateinit var call: Call<AttendExamResult>
    private lateinit var call2: Call<ListMocks>
    private lateinit var call3: Call<ListSubjects>
    private lateinit var call4: Call<ResultsPostResult>
    private lateinit var call5: Call<BuyPackagesResult>

    /**
     * Navigation argument read in onViewCreated; it picks the deep-link branch and is passed on
     * unchanged, possibly null, to the subjects destination.
     */
    private var type: String? = null

    private lateinit var controller: HomeController

    lateinit var navController: NavController

    private lateinit var storyUserList: ArrayList<StoryUser>
    lateinit var viewModel: ExamNavViewModel
    /**
     * Built from the application context when the fragment is constructed, so preferences can be
     * read before the fragment is attached.
     */
    private val prefConfig : PrefConfig = PrefConfig(MainApplication.appContext)
    /**
     * Starts true, becomes false in onResume and true again in onPause. Every navigation triggered
     * from an asynchronous response or callback checks it, so a result that arrives while the
     * fragment is not resumed is stored but does not navigate.
     */
    private var pause = true

    /**
     * Holds the latest list emitted by liveVideo so that onFeaturedVideo can serialize it;
     * mostVideoList below does the same for liveMostVideo.
     */
    private var videoList: List<VideoHome>? = ArrayList()

    private var mostVideoList: List<VideoHome>? = ArrayList()

    /**
     * Posts the user and unique id, then dispatches on the result code. "1" stores the question
     * array, count, exam id, seconds, time and name for both the live-exam and test keys. "2"
     * stores d1, d2 and uses e as the exam name. "6" stores the attended date. "3", "4", "5" and
     * "7" keep only the shared result, status and response. Every listed code then calls
     * goToAttendLive. Any other value, including a missing body, ends in the logout dialog without
     * navigating to the exam list.
     */
    private fun attendLiveJson() {
        exam_nav_frag_progressBar?.visibility = View.VISIBLE
        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()

        val apiService = ApiClient.getApiClientAttendLive().create(Api::class.java)

        call = apiService.attend_live_exam(AttendExamPostData(user, uniqueId))

        call.enqueue(object : Callback<AttendExamResult?> {
            override fun onResponse(call: Call<AttendExamResult?>, response: Response<AttendExamResult?>) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                if (response.isSuccessful) {
                    // toString on a null result or status stores the text "null" rather than
                    // clearing the preference.
                    prefConfig.writeAttendLiveResult(response.body()?.result.toString())
                    prefConfig.writeAttendLiveStatus(response.body()?.status.toString())

                    // The whole body is serialized and saved before the code is checked, so every
                    // result code, including the session-expired one, leaves its raw response in
                    // preferences.
                    val resultData: String = Gson().toJson(response.body())

                    prefConfig.writeTestExamResponse(resultData)
                    // equals on a nullable receiver returns false when the body or result is null,
                    // so a null body falls through every branch to the final else.
                    if (response.body()?.result.equals("1")) {
                        val questionData: String = Gson().toJson(response.body()?.question)
                        prefConfig.writeAttendLiveQuestionArray(questionData)
                        prefConfig.writeTestQuestionArray(questionData)

                        prefConfig.writeAttendLiveCount(response.body()?.count)
                        prefConfig.writeAttendLiveExamId(response.body()?.exam_id)
                        prefConfig.writeCurrentExamId(response.body()?.exam_id)

                        prefConfig.writeAttendLiveSeconds(response.body()?.seconds)
                        prefConfig.writeTestExamSeconds(response.body()?.seconds)


                        prefConfig.writeAttendLiveTime(response.body()?.time)

                        prefConfig.writeNavFragNext("1")

                        prefConfig.writeTestExamName(response.body()?.exam_name)

                        prefConfig.writeTestExamResponse(resultData)

                    } else if (response.body()?.result.equals("2")) {
                        prefConfig.writeAttendLiveD1(response.body()?.d1)
                        prefConfig.writeAttendLiveD2(response.body()?.d2)

                        prefConfig.writeTestExamName(response.body()?.e)

                        prefConfig.writeTestExamResponse(resultData)

                    } else if (response.body()?.result.equals("3")) {

                    } else if (response.body()?.result.equals("4")) {

                    } else if (response.body()?.result.equals("5")) {

                    } else if (response.body()?.result.equals("6")) {
                        prefConfig.writeAttendLiveDate(response.body()?.attended_date)

                        prefConfig.writeTestExamResponse(resultData)

                    } else if (response.body()?.result.equals("7")) {

                    } else {
                        prefConfig.displayToast("Session expired!!! Login again")
                        // With no view the fragment cannot navigate, so the response is dropped
                        // after the toast.
                        if (view == null) {
                            return
                        }
                        navController.navigate(R.id.action_global_logoutDialogFragment)
                        return
                    }

                    // Reached by every result code except the final else; goToAttendLive does
                    // nothing unless the fragment is resumed.
                    goToAttendLive()
                } else {
                    // An HTTP error shows the raw error body, or an empty message when there is
                    // none.
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
                }
            }
            // A network failure, and possibly the cancellation done in onDestroyView, arrive here.
            // Only a generic message is shown, and only if the view still exists.
            override fun onFailure(call: Call<AttendExamResult?>, t: Throwable) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                view?.let { snackBar(it, "Error") }
            }
        })
    }
    
    /**
     * Navigates to the contact-us destination.
     */
    private fun freeActivation() {
        val action = ExamNavFragmentDirections.actionNavExamFragmentToContactUsFragment()
        navController.safeNavigate(action)
    }

    /**
     * Wires the toolbar, pull-to-refresh, the list controller and all LiveData observers.
     * onViewCreated calls it only outside the deep-link branch. The observers are tied to
     * viewLifecycleOwner, so they are removed with the view and attached again, against a new
     * HomeController, each time the view is recreated.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun initViews() {

        // A safe cast gives null when the host activity is not a StartActivity, and the toolbar is
        // then left unconnected.
        val activity = activity as StartActivity?
        if(activity != null) {
            activity.setupNavControlFrag(exam_nav_frag_toolbar)
        }

        exam_nav_frag_toolbar_name_txt?.text = viewModel.packageName
        // A demo value of "1" labels the badge "Upgrade"; any other value labels it "Premium".
        // onClick only acts on the badge when demo is empty.
        if (viewModel.demo == "1") {
            exam_nav_frag_toolbar_package_type_txt?.text = "Upgrade"
        } else {
            exam_nav_frag_toolbar_package_type_txt?.text = "Premium"
        }

        exam_nav_frag_toolbar_package_type_txt?.setOnClickListener(this)

        exam_nav_frag_swipeRefresh?.setColorSchemeColors(
            Color.BLUE,
            Color.RED,
            Color.DKGRAY,
            Color.MAGENTA)

        // A pull refetches all home data. The spinner is cleared in onSuccess, onFailure,
        // onNoNetwork and onSessionExpired.
        exam_nav_frag_swipeRefresh?.setOnRefreshListener {
            // This callback is called when the user started trying to refresh the page
            viewModel.fetchHomeData()
        }

        exam_nav_frag_toolbar_notification_img?.setOnClickListener {
            // Navigation is run through CoRoutines.main rather than directly inside the click
            // handler.
            CoRoutines.main {
                navController.safeNavigate(ExamNavFragmentDirections.actionNavExamFragmentToNotificationNavFragment())
            }
        }

        // A new controller is created for each view, and it is the one every observer below writes
        // to.
        controller = HomeController(this)
        exam_nav_frag_epoxy_recyclerView?.setLayoutManager(GridLayoutManager(requireContext(), 2))
        exam_nav_frag_epoxy_recyclerView?.setController(controller)
        exam_nav_frag_epoxy_recyclerView?.setHasFixedSize(false)

        // The banner list is also saved as JSON, so other code can read it from preferences.
        viewModel.liveBanner.observe(viewLifecycleOwner, {
            controller.setTopBanner(
                BannerHome(it, this@ExamNavFragment))

            val homeBannerList: String = Gson().toJson(it)
            prefConfig.writeHomeBannerList(homeBannerList)

        })

        // Lists with fewer than 7 items are shown in full with no toggle row. For larger lists,
        // viewModel.collapse decides. For example, with 9 items and collapse false, the loop
        // copies indices 0 to 5 and a "More" row with a down arrow follows. With collapse true,
        // all 9 items show, followed by a "Collapse" row with an up arrow. Tapping that row
        // reaches onMoreClick, which flips the flag in the view model.
        viewModel.liveHomeData.observe(viewLifecycleOwner, {
            if(it.size < 7) {
                controller.setHomeList(it)
                controller.setHomeCollapse(null)
            } else {
                if(viewModel.collapse) {
                    controller.setHomeList(it)
                    controller.setHomeCollapse(HomeCollapse("Collapse", R.drawable.ic_up,false, this@ExamNavFragment))
                } else {
                    val list: MutableList<HomeData> = ArrayList()
                    var i = 0
                    val len = it.size
                    if (len > 0) {
                        do {
                            if (i < 6) {
                                list.add(it.get(i))
                            }
                            i++
                        } while (i < len)
                    }
                    controller.setHomeList(list)
                    controller.setHomeCollapse(HomeCollapse("More", R.drawable.ic_down,true, this@ExamNavFragment))
                }
            }
        })

        viewModel.liveVideo.observe(viewLifecycleOwner, {
            controller.setVideoList(it)
            videoList = ArrayList()
            videoList = it
        })

        viewModel.livePsy.observe(viewLifecycleOwner, {
            controller.setHomePsy(it)
        })

        // The listener is attached so that the share row reports taps to onAppShare; a null item
        // is still forwarded so the controller can drop the row.
        viewModel.liveShare.observe(viewLifecycleOwner, {
            if(it != null) {
                it.listener = this@ExamNavFragment
                controller.setAppShare(it)
            } else {
                controller.setAppShare(it)
            }
        })

        viewModel.liveTestimonialText.observe(viewLifecycleOwner, {
            controller.setTestimonialText(it)
        })

        viewModel.liveTestimonial.observe(viewLifecycleOwner, {
            controller.setTestimonialList(it)
        })

        viewModel.liveMostVideo.observe(viewLifecycleOwner, {
            controller.setMostVideoList(it)
            mostVideoList = ArrayList()
            mostVideoList = it
        })

        viewModel.liveCompPackage.observe(viewLifecycleOwner, {
            controller.setCompPackage(it)
        })

        viewModel.livePsyPackage.observe(viewLifecycleOwner, {
            controller.setPsyPackage(it)
        })

        viewModel.liveClassPackage.observe(viewLifecycleOwner, {
            controller.setClassPackage(it)
        })

        // Posting defers the scroll restore until after the current main-thread work, by which
        // time the observers may already have filled the list. The saved state is cleared after
        // use, so it is applied only once per return to this screen.
        Handler().post {
            if(viewModel.recyclerViewState != null) {
                exam_nav_frag_epoxy_recyclerView?.layoutManager?.onRestoreInstanceState(viewModel.recyclerViewState)
                viewModel.recyclerViewState = null
            }
        }

        // storyUserList is first assigned here, and onStoryClick needs it, so a story can only be
        // opened after this LiveData has emitted.
        viewModel.liveHomeStory.observe(viewLifecycleOwner, {
            storyUserList = it
            preLoadStories(it)
            controller.setHomeStory(it)
        })
    }

    /**
     * When the stored unique id is empty, the sign-up endpoint is used without it; otherwise the
     * regular endpoint receives it. Result "10" stores the current package and its p1 id, then
     * opens payment only if the fragment is resumed and has a view. Other codes show the status
     * text.
     */
    private fun jsonSelectPackage() {

        exam_nav_frag_progressBar?.visibility = View.VISIBLE
        val user = prefConfig.readUser()
        val packageId = prefConfig.readPackage_id()
        val uniqueId = prefConfig.readUnique_id()

        val apiService = ApiClient.getApiClientBuyPack().create(Api::class.java)

        if(uniqueId == "") {
            call5 = apiService.buy_package_sign_up(BuyPackPostDataSignUp(user,packageId))
        } else {
            call5 = apiService.buy_package(BuyPackPostData(user,packageId,uniqueId))
        }

        call5.enqueue(object : Callback<BuyPackagesResult?> {
            override fun onResponse(call: Call<BuyPackagesResult?>, response: Response<BuyPackagesResult?>) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("10")) {
                        val packageData: String = Gson().toJson(response.body()?.current_package)
                        prefConfig.writePackagesDetails(packageData)

                        prefConfig.writePackagesDataId(response.body()?.current_package?.p1)

                        if(!pause && view != null) {
                            navController.navigate(R.id.action_global_choosePaymentFragment)
                        }
                    } else {
                        view?.let { snackBar(it, response.body()?.status.toString()) }
                    }
                } else {
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
                }
            }
            override fun onFailure(call: Call<BuyPackagesResult?>, t: Throwable) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                view?.let { snackBar(it, "Error") }
            }
        })
    }

    /**
     * Glide.with(this) ties each preload request to this fragment's lifecycle; the images only go
     * into Glide's cache and are never displayed here.
     */
    private fun preLoadImages(videoList: List<String>) {
        for (str in videoList) {
            Glide.with(this)
                .load(str)
                .preload()
        }
    }

    /**
     * Splits every story item of every user into video and image URLs by isVideo, then starts
     * caching both groups.
     */
    private fun preLoadStories(userList: ArrayList<StoryUser>) {
        val videoList: MutableList<String> = ArrayList()
        val imgList: MutableList<String> = ArrayList()

        for(user in userList) {
            for (item in user.stories) {
                if(item.isVideo) {
                    videoList.add(item.url)
                } else {
                    imgList.add(item.url)
                }
            }
        }

        preLoadVideos(videoList)
        preLoadImages(imgList)
    }

    /**
     * Each URL gets its own GlobalScope coroutine, so caching runs off the main thread and is not
     * cancelled when the fragment goes away. Only the first 500 × 1024 = 512,000 bytes of each
     * video are requested into MainApplication.simpleCache. In the progress log, 256,000 cached
     * bytes of a 512,000-byte request shows 50.0. A failure is printed and that URL is not
     * retried.
     */
    private fun preLoadVideos(videoList: List<String>) {
        for (str in videoList) {
            GlobalScope.launch {
                val videoUri = Uri.parse(str)
                val dataSpec = DataSpec(videoUri, 0L, 500 * 1024L, null) //500KB

                val factory = DefaultDataSourceFactory(
                    viewModel.appContext, Util.getUserAgent(viewModel.appContext, viewModel.appContext.getString(R.string.app_name))
                )
                val cacheDataSource = factory.createDataSource()
                try {
                    CacheUtil.cache(dataSpec, MainApplication.simpleCache, cacheDataSource, object : CacheUtil.ProgressListener {
                        override fun onProgress(
                            requestLength: Long,
                            bytesCached: Long,
                            newBytesCached: Long
                        ) {
                            val downloadPercentage =
                                (bytesCached * 100.0 / requestLength.toDouble())
                            Log.d("preLoadVideos", "downloadPercentage: $downloadPercentage")
                        }
                    }, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Fetches the result list. Code "1" stores it and opens the results screen if the fragment is
     * resumed, "3" means the session expired, and any other code shows the status text.
     */
    private fun resultJson() {
        exam_nav_frag_progressBar?.visibility = View.VISIBLE
        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService = ApiClient.getApiResultsListPackages().create(Api::class.java)

        call4 = apiService.list_results(ResultsPostData(user, unique_id))

        call4.enqueue(object : Callback<ResultsPostResult?> {
            override fun onResponse(call: Call<ResultsPostResult?>, response: Response<ResultsPostResult?>) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("1")) {
                        // The non-null assertion cannot fail here, because the equals check above
                        // is only true when the body exists.
                        val mockList: String = Gson().toJson(response.body()!!.data)
                        prefConfig.writeResultsListArray(mockList)
                        if(!pause) {
                            val action = ExamNavFragmentDirections.actionNavExamFragmentToResultsNavFragment()
                            navController.safeNavigate(action)
                        }
                    } else if (response.body()?.result.equals("3")) {
                        prefConfig.displayToast("Session expired!!! Login again")
                        if (view == null) {
                            return
                        }
                        navController.navigate(R.id.action_global_logoutDialogFragment)
                    } else {
                        view?.let { snackBar(it, response.body()?.status.toString()) }
                    }
                } else {
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
                }
            }

            override fun onFailure(call: Call<ResultsPostResult?>, t: Throwable) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                view?.let { snackBar(it, "Error ") }
            }
        })
    }

    /**
     * Opens the system share chooser with the refer text; a null code is sent as the text "null".
     * Any exception, such as no app able to receive the intent, is swallowed.
     */
    private fun shareApp(referCode: String?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, referCode.toString())
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "TeldeNix"))
        } catch (e: Exception) {

        }
    }

    /**
     * This endpoint uses different codes from the others: "3" means success and stores the mocks,
     * while "5" means the session expired.
     */
    private fun userMockListJson() {
        exam_nav_frag_progressBar?.visibility = View.VISIBLE
        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService = ApiClient.getApiClientListMocks().create(Api::class.java)

        call2 = apiService.user_list_mocks(ListMocks(user, unique_id))

        call2.enqueue(object : Callback<ListMocks?> {
            override fun onResponse(call: Call<ListMocks?>, response: Response<ListMocks?>) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("3")) {

                        val mockList: String = Gson().toJson(response.body()!!.mocks)
                        prefConfig.writeMockListArray(mockList)
                        if(!pause) {
                            val action = ExamNavFragmentDirections.actionNavExamFragmentToMocksNavFragment()
                            navController.safeNavigate(action)
                        }
                    } else if (response.body()?.result.equals("5")) {
                        prefConfig.displayToast("Session expired!!! Login again")
                        if (view == null) {
                            return
                        }
                        navController.navigate(R.id.action_global_logoutDialogFragment)
                    } else {
                        view?.let { snackBar(it, response.body()?.status.toString()) }
                    }
                } else {
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
                }
            }

            override fun onFailure(call: Call<ListMocks?>, t: Throwable) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                view?.let { snackBar(it, "Error ") }
            }
        })
    }

    /**
     * Fetches subjects. Code "1" stores them and opens the subjects screen if the fragment is
     * resumed, and "3" means the session expired.
     */
    private fun userSubjectJson() {
        exam_nav_frag_progressBar?.visibility = View.VISIBLE
        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService = ApiClient.getApiClientListSubjectS().create(Api::class.java)

        call3 = apiService.user_list_subjects(ListSubjects(user, unique_id))

        call3.enqueue(object : Callback<ListSubjects?> {
            override fun onResponse(call: Call<ListSubjects?>, response: Response<ListSubjects?>) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.result.equals("1")) {

                        val mockList: String = Gson().toJson(response.body()!!.data)
                        prefConfig.writeSubjectArray(mockList)
                        if(!pause) {
                            val action = ExamNavFragmentDirections.actionNavExamFragmentToSubjectsNavFragment()
                            navController.safeNavigate(action)
                        }
                    } else if (response.body()?.result.equals("3")) {
                        prefConfig.displayToast("Session expired!!! Login again")
                        if (view == null) {
                            return
                        }
                        navController.navigate(R.id.action_global_logoutDialogFragment)
                    } else {
                        view?.let { snackBar(it, response.body()?.status.toString()) }
                    }
                } else {
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
                }
            }

            override fun onFailure(call: Call<ListSubjects?>, t: Throwable) {
                exam_nav_frag_progressBar?.visibility = View.GONE
                view?.let { snackBar(it, "Error ") }
            }
        })
    }

    /**
     * Passes the class data and SDK credentials through unchanged as navigation arguments to the
     * live-class list.
     */
    override fun attendLiveClass(
        resultDataJson: String,
        sdkKey: String,
        sdkSecretKey: String,
        domain: String
    ) {
        if(!pause) {
            val action = ExamNavFragmentDirections.actionNavExamFragmentToLiveClassListFragment(resultDataJson, sdkKey, sdkSecretKey, domain)
            // Unlike most methods here, this uses navigate directly instead of safeNavigate.
            navController.navigate(action)
        }
    }

    override fun goToAttendLive() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToListLiveExamFragment()
            navController.safeNavigate(action)
        }
    }

    override fun goToMocks() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToMocksNavFragment()
            navController.safeNavigate(action)
        }
    }

    /**
     * Also checks for a view, because jsonSelectPackage reaches payment from a network callback.
     */
    override fun goToPayment() {
        if(!pause && view != null) {
            val action = ExamNavFragmentDirections.actionGlobalChoosePaymentFragment()
            navController.safeNavigate(action)
        }
    }

    /**
     * The view model's psychometric test list is passed to the next screen as a JSON string
     * argument.
     */
    override fun goToPsyTestList() {
        if(!pause) {
            val myGson = Gson()
            val result = myGson.toJson(viewModel.psyTestList)
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToPsychometricListFragment(result)
            navController.safeNavigate(action)
        }
    }

    override fun goToPsychometric() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToInstructionPsychometricFragment()
            navController.safeNavigate(action)
        }
    }

    override fun goToResults() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToResultsNavFragment()
            navController.safeNavigate(action)
        }
    }

    override fun goToSmSubject() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToSubjectsSmNavFragment()
            navController.safeNavigate(action)
        }
    }

    override fun goToSmVideos() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToSubjectsSmVideosFragment()
            navController.safeNavigate(action)
        }
    }

    override fun goToSubjects() {
        if(!pause) {
            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToSubjectsNavFragment(type)
            navController.safeNavigate(action)
        }
    }

    /**
     * This and the following callbacks are invoked by the controller or the view model; each one
     * forwards to a toast, a helper, or a view model method.
     */
    override fun onAddingSoon() {
        prefConfig.displayToast("Adding soon...")
    }

    override fun onAppShare(item: ShareAppHome) {
        shareApp(item.refer_share_txt)
    }

    override fun onBannerClick(pos: Int) {}

    /**
     * Without a network, every click only shows a snackbar. With a network, only the package badge
     * is handled, and it fetches packages only when demo is empty.
     */
    override fun onClick(v: View?) {
        if (hasNetwork()) {
            if(v?.id == R.id.exam_nav_frag_toolbar_package_type_txt) {
                if(viewModel.demo == "") {
                    viewModel.fetchPackage()
                }
            }
        } else {
            view?.let { snackBar(it, "Check Network Connectivity") }
        }
    }

    /**
     * Adds the upgrade-package menu; onOptionsItemSelected handles none of its items and defers to
     * the superclass.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_upgrade_package, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The view model is scoped to this fragment, so it outlives view recreation. Its listener and
     * callBack are pointed at this instance each time the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this)[ExamNavViewModel::class.java]
        viewModel.listener = this
        viewModel.callBack = this

        return inflater.inflate(R.layout.fragment_exam_nav, container, false)
    }

    /**
     * The app bar is hidden here and shown again in onResume. Only calls that were actually
     * started are cancelled, and any exception raised while cancelling is ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exam_nav_frag_appbar?.visibility = View.GONE
        try {
            if (::call.isInitialized) call.cancel()
            if (::call2.isInitialized) call2.cancel()
            if (::call3.isInitialized) call3.cancel()
            if (::call4.isInitialized) call4.cancel()
            if (::call5.isInitialized) call5.cancel()
        } catch (e: Exception) {

        }
    }

    /**
     * The view model's failure callback stops the refresh spinner, toasts its error message and
     * hides the progress overlay started in onStarted.
     */
    override fun onFailure() {
        exam_nav_frag_swipeRefresh?.isRefreshing = false
        view?.context?.toast(viewModel.errorMessage)
        progressView(progress_overlay,View.GONE)
    }

    /**
     * The first item of the view model's video list decides which list is sent. If it is
     * most_played, the cached most-played list is serialized; otherwise the regular list is. That
     * item's id is sent as well, and an empty list only shows "Oops".
     */
    override fun onFeaturedVideo() {
        if(viewModel.videoList.size > 0) {
            val videoList = if(viewModel.videoList[0].most_played){
                Gson().toJson(mostVideoList)
            } else {
                Gson().toJson(this.videoList)
            }
            val id = viewModel.videoList[0].id

            val action =
                ExamNavFragmentDirections.actionNavExamFragmentToHomeVideoFragment(
                    videoList,
                    id,
                )
            navController.safeNavigate(action)
        } else {
            view?.context?.toast("Oops")
        }
    }

    override fun onHomeDataClick(item: HomeData) {
        viewModel.checkButton(item)
    }

    override fun onLocked() {
        prefConfig.displayToast("Upgrade the package to continue.")
    }

    /**
     * The row's boolean is passed to the view model, which republishes liveHomeData and re-runs
     * the truncation in initViews.
     */
    override fun onMoreClick(item: HomeCollapse) {
        viewModel.changeCollapse(item.boolean)
    }

    override fun onNoNetwork() {
        exam_nav_frag_swipeRefresh?.isRefreshing = false
        view?.let { snackBar(it, "Check Network Connectivity") }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the chosen package's p1 id and full JSON before navigating, because the details screen
     * is given no arguments.
     */
    override fun onPackClick(item: Data) {
        prefConfig.writePackagesDataId(item.p1)
        val pack = Gson().toJson(item)
        prefConfig.writePackagesDetails(pack)
        navController.safeNavigate(ExamNavFragmentDirections.actionNavExamFragmentToPackageDetailsFragment())
    }

    override fun onPackMoreClick(item: PackageHome) {
        viewModel.checkCollapse(item)
    }

    /**
     * Saves the list's scroll state in the view model, which survives view destruction, so the
     * post in initViews can restore it when the view comes back.
     */
    override fun onPause() {
        super.onPause()
        pause = true
        viewModel.recyclerViewState = exam_nav_frag_epoxy_recyclerView?.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        pause = false
        exam_nav_frag_appbar?.visibility = View.VISIBLE
    }

    /**
     * Same session-expired handling as in the request callbacks, but it also stops the refresh
     * spinner.
     */
    override fun onSessionExpired() {
        exam_nav_frag_swipeRefresh?.isRefreshing = false
        prefConfig.displayToast("Session expired!!! Login again")
        if (view == null) {
            return
        }
        navController.navigate(R.id.action_global_logoutDialogFragment)
    }

    override fun onStarted() {
        progressView(progress_overlay,View.VISIBLE)
    }

    /**
     * The whole story user list is passed to StoryActivity, and the tapped user's id, converted to
     * Int, is used as the starting page position.
     */
    override fun onStoryClick(item: StoryUser) {
        val userId = item.id
        println(userId)
        val intent = Intent(requireActivity(), StoryActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelableArrayList("user_list", storyUserList)
        bundle.putInt("page_pos", userId.toInt())
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onSuccess() {
        exam_nav_frag_swipeRefresh?.isRefreshing = false
        progressView(progress_overlay,View.GONE)
    }

    /**
     * Locked videos only show a toast; unlocked ones are passed to the view model to decide how to
     * open them.
     */
    override fun onVideoClick(item: VideoHome) {
        if(item.is_locked) {
            view?.context?.toast("Please upgrade package to unlock.")
        } else {
            viewModel.checkVideoType(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // navArgs reads the arguments lazily from the fragment's arguments bundle, and type is
        // copied from them.
        val args: ExamNavFragmentArgs by navArgs()
        type = args.type

        System.out.println(type)

        // The deep-link branch needs a non-null type and the stored deep-link flag. It runs one of
        // three actions and skips initViews, so no observers or list are set up in that pass. A
        // type that matches none of the three does nothing at all.
        if(type != null && prefConfig.readDeepLinkOpen()) {
            when(type) {
                "subject" -> {
                    viewModel.fetchSubject()
                }
                "liveexam" -> {
                    viewModel.fetchLiveExamList()
                }
                "studyMaterial" -> {
                    navController.safeNavigate(
                        ExamNavFragmentDirections.actionNavExamFragmentToNavStudyMaterialFragment(type)
                    )
                }
            }
        } else {
            initViews()
            // The inflate flag in the view model limits the automatic fetch to once per view
            // model. When the view is recreated from the back stack, the existing LiveData values
            // are shown again without a new request.
            if(viewModel.inflate) {
                viewModel.fetchHomeData()
                viewModel.inflate = false
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so navArgs would have nothing to read when it is
         * shown this way.
         */
        fun newInstance() = ExamNavFragment()
    }
}
