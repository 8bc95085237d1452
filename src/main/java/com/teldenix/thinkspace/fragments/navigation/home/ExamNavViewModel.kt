/*
 * Drives the home screen of the exam navigation. It sends the stored user, unique_id and
 * package_id to Retrofit endpoints and turns the replies into LiveData values or preference
 * entries. fetchHomeData is the entry point: on result "1" the private set* helpers post banners,
 * buttons, videos, share text and testimonials, then fetchAllPackages and fetchHomeStory follow. A
 * button tap goes through checkButton and callNextApi, whose fetch* methods mostly save reply JSON
 * through PrefConfig and then call a HomeListener method so the screen can navigate. errorMessage
 * is shared state, written before each failure callback for the listener to read.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldenix.thinkspace.model.slider.SliderItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.navigation.ProfileNavFragment
import com.teldenix.thinkspace.model.attendexam.AttendExam.AttendExamPostData
import com.teldenix.thinkspace.model.attendexam.AttendExam.AttendExamResult
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.home.HomeApi.Banner
import com.teldenix.thinkspace.model.home.HomeApi.Button
import com.teldenix.thinkspace.model.home.HomeApi.HomeData
import com.teldenix.thinkspace.model.home.HomeApi.HomeDataResult
import com.teldenix.thinkspace.model.home.HomeApi.HomePostData
import com.teldenix.thinkspace.model.home.HomeApi.MostViewed
import com.teldenix.thinkspace.model.home.HomeApi.PackageHome
import com.teldenix.thinkspace.model.home.HomeApi.ShareAppHome
import com.teldenix.thinkspace.model.home.HomeApi.Testimonial
import com.teldenix.thinkspace.model.home.HomeApi.VideoHome
import com.teldenix.thinkspace.model.home.HomeApi.Videos
import com.teldenix.thinkspace.model.listLiveExam.ListLiveExamApi
import com.teldenix.thinkspace.model.listmock.ListMocks
import com.teldenix.thinkspace.model.listsubjects.ListSubjects
import com.teldenix.thinkspace.model.packages.BuyPackages
import com.teldenix.thinkspace.model.packages.BuyPackages.BuyPackagesResult
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.packages.Packages.PackagesPostData
import com.teldenix.thinkspace.model.packages.Packages.PackagesPostDataSignUp
import com.teldenix.thinkspace.model.packages.Packages.PackagesResult
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.model.psychometric.PsyTestApi.PsyPostData
import com.teldenix.thinkspace.model.psychometric.PsyTestApi.PsyResponse
import com.teldenix.thinkspace.model.results.Results.ResultsPostData
import com.teldenix.thinkspace.model.results.Results.ResultsPostResult
import com.teldenix.thinkspace.model.story.HomeStory
import com.teldenix.thinkspace.model.story.HomeStory.HomeStoryResult
import com.teldenix.thinkspace.model.story.HomeStory.StoryList
import com.teldenix.thinkspace.model.story.Story
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.model.subject.SubjectSM.SubjectSmPostData
import com.teldenix.thinkspace.model.subject.SubjectSM.SubjectSmResult
import com.teldenix.thinkspace.model.userprofile.UserProfile
import com.teldenix.thinkspace.model.userprofile.UserProfileData
import com.teldenix.thinkspace.model.zoom.ScoreZoom
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.hasNetwork
import kotlin.collections.toList as h
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every Retrofit callback below sets LiveData.value, which must happen on the main thread; on
 * Android, Retrofit's enqueue delivers onResponse and onFailure there by default, so postValue is
 * not needed. State kept in fields here, such as collapse, video and videoList, lasts as long as
 * the ViewModel and is shared by all calls.
 */
class ExamNavViewModel : ViewModel() {
    /**
     * Resolved on first access, normally through prefConfig; appContext.packageName is also read
     * when the share link is built.
     */
    val appContext: Context by lazy {
        MainApplication.getAppContext()
    }

    /**
     * Created lazily on first use. Every fetch reads the user, unique_id and often package_id from
     * it, and most successful replies are written back into it for the next screen to read.
     */
    private val prefConfig by lazy {
        PrefConfig(appContext)
    }

    /**
     * Read once on first access; a later change in preferences is not seen by this instance.
     */
    val packageName by lazy {
        prefConfig.readPackageName()
    }

    /**
     * Read once and cached. The value "1" turns on the lock rules in checkButton, setButtons,
     * setFeaturedVideo and setMostVideo; any other value, null included, leaves everything
     * unlocked. Changing the stored flag later has no effect on this instance.
     */
    val demo by lazy {
        prefConfig.readDemo()
    }

    /**
     * Filled with either a fixed text or the server's status before onFailure or onNoNetwork is
     * called. Several fetches also copy status here on success, so after a successful call it can
     * hold the server's status text rather than an error.
     */
    var errorMessage: String = ""

    /**
     * All notifications use a safe call, so while this is null the requests still run and still
     * write preferences, but no navigation or progress callback happens.
     */
    var listener: HomeListener? = null

    /**
     * Reset to false each time setButtons posts a new button list; changeCollapse is the only
     * other writer.
     */
    var collapse = false

    var itemPosition = 0

    var inflate: Boolean = true

    /**
     * Read by fetchSmSubject twice: once to pick the "Videos" or "Notes" author entry, and again
     * inside the reply to choose goToSmVideos ("1") or goToSmSubject (anything else). callNextApi
     * sets it just before the call, so a tap of the other type before the first reply arrives
     * changes which screen that first reply opens.
     */
    var video: String = "0"

    /**
     * Emptied by every checkVideoType call and then holds the one video to play when
     * onFeaturedVideo fires; for type "2" the entry is added only after the stream address is
     * resolved.
     */
    var videoList: MutableList<VideoHome> = mutableListOf()

    /**
     * Replaced with a new list on every packages reply with result "2" and filled in the order
     * competitive, psychometric, class, skipping any null section. Its PackageHome objects are
     * separate from those posted to the package LiveData, so checkCollapse toggles do not change
     * them.
     */
    var packageList: MutableList<PackageHome> = mutableListOf()

    /**
     * Captured into each PackageHome when it is built, so it must be set before a packages reply
     * arrives; assigning it later does not reach sections already posted, though checkCollapse
     * passes the current value.
     */
    var callBack: HomeController.HomeCallbacks? = null

    /**
     * Assigned only in setAppShare(msg, link), from the user JSON in preferences; reading it
     * before that call throws UninitializedPropertyAccessException. The short-link listener reads
     * it again when the task completes.
     */
    private lateinit var profileData: UserProfileData

    /**
     * Set by fetchTestListPsy on result "1" just before goToPsyTestList, so the list is ready when
     * that callback runs; it is kept here rather than in preferences.
     */
    var psyTestList: PsyTestApi.PsyTestListData? = null

    var recyclerViewState: Parcelable? = null

    /**
     * Shared serializer that turns reply parts into JSON strings before they are stored in
     * preferences.
     */
    val gson: Gson = Gson()

    /**
     * Home buttons other than the type7 one, which goes to mutablePsyData instead. There is no
     * initial value, so observers get nothing until the first non-empty button list.
     */
    private val mutableHomeData: MutableLiveData<MutableList<HomeData>> =
        MutableLiveData<MutableList<HomeData>>()

    /**
     * Banner images as SliderItem; keeps its previous value when a reply has no banners or an
     * empty list.
     */
    private val mutableBanner: MutableLiveData<MutableList<SliderItem>> = MutableLiveData<MutableList<SliderItem>>()

    private val mutableVideo: MutableLiveData<MutableList<VideoHome>> =
        MutableLiveData<MutableList<VideoHome>>()

    /**
     * Starts at null and is set only when a reply contains a type7 button; a later reply without
     * one leaves the old button here. With several type7 buttons the last one wins.
     */
    private val mutablePsyData: MutableLiveData<HomeData?> = MutableLiveData<HomeData?>(null)

    /**
     * Null until setAppShare posts; in the short-link path the value arrives later, when the link
     * task completes.
     */
    private val mutableShare: MutableLiveData<ShareAppHome?> =
        MutableLiveData<ShareAppHome?>(null)

    /**
     * Null until a reply carries a testimonial title; a later reply without one keeps the old
     * title.
     */
    private val mutableTestimonialText: MutableLiveData<String?> = MutableLiveData<String?>(null)

    private val mutableTestimonial: MutableLiveData<List<Testimonial>> =
        MutableLiveData<List<Testimonial>>()

    private val mutableMostVideo: MutableLiveData<MutableList<VideoHome>> =
        MutableLiveData<MutableList<VideoHome>>()

    private val mutablePackage: MutableLiveData<MutableList<PackageHome>> =
        MutableLiveData<MutableList<PackageHome>>()

    /**
     * These three hold one package section each and are keyed by the ids "1" (competitive), "2"
     * (psychometric) and "3" (class) that fetchAllPackages assigns and checkCollapse matches on.
     */
    private val mutableClassPackage = MutableLiveData<PackageHome?>()

    private val mutableCompPackage = MutableLiveData<PackageHome?>()

    private val mutablePsyPackage = MutableLiveData<PackageHome?>()

    /**
     * Story rows built by setupStory; empty until a story reply with result "1" and a non-empty
     * list is processed.
     */
    private val mutableStoryUser: MutableLiveData<ArrayList<StoryUser>> =
        MutableLiveData<ArrayList<StoryUser>>()

    /**
     * Each live* getter returns its backing MutableLiveData typed as LiveData, so observers can
     * read but not set values; all writes stay inside this class.
     */
    val liveHomeStory: LiveData<ArrayList<StoryUser>>
        get() {
            return mutableStoryUser
        }

    val liveHomeData: LiveData<MutableList<HomeData>>
        get() {
            return mutableHomeData
        }

    val liveBanner: LiveData<MutableList<SliderItem>>
        get() {
            return mutableBanner
        }

    val livePsy: LiveData<HomeData?>
        get() {
            return mutablePsyData
        }

    val liveShare: LiveData<ShareAppHome?>
        get() {
            return mutableShare
        }

    val liveTestimonialText: LiveData<String?>
        get() {
            return mutableTestimonialText
        }

    val liveTestimonial: LiveData<List<Testimonial>>
        get() {
            return mutableTestimonial
        }

    val liveVideo: LiveData<MutableList<VideoHome>>
        get() {
            return mutableVideo
        }

    val liveMostVideo: LiveData<MutableList<VideoHome>>
        get() {
            return mutableMostVideo
        }

    val livePackage: LiveData<MutableList<PackageHome>>
        get() {
            return mutablePackage
        }

    val liveClassPackage: LiveData<PackageHome?>
        get() {
            return mutableClassPackage
        }

    val liveCompPackage: LiveData<PackageHome?>
        get() {
            return mutableCompPackage
        }

    val livePsyPackage: LiveData<PackageHome?>
        get() {
            return mutablePsyPackage
        }

    /**
     * Maps a button's type string to the fetch that serves it: type1 live exams, type2 subjects,
     * type3 mocks, type4 results, type5 notes and type6 videos through the video flag, type7
     * psychometric tests, type8 live class. Any other type, null included, reports onAddingSoon.
     */
    private fun callNextApi(item: HomeData) {
        when (item.type) {
            "type1" -> {
                fetchLiveExamList()
            }
            "type2" -> {
                fetchSubject()
            }
            "type3" -> {
                fetchMockList()
            }
            "type4" -> {
                fetchResult()
            }
            "type5" -> {
                // video must be set before fetchSmSubject runs, because that method reads it to
                // choose the author entry and again when the reply arrives.
                video = "0"
                fetchSmSubject()
            }
            "type6" -> {
                video = "1"
                fetchSmSubject()
            }
            "type7" -> {
                fetchTestListPsy()
            }
            "type8" -> {
                // LOLLIPOP is API level 21; older devices get onAddingSoon instead of the live
                // class request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fetchLiveClass()
                } else {
                    listener?.onAddingSoon()
                }

            }
            else -> {
                listener?.onAddingSoon()
            }
        }
    }

    /**
     * Gate for every home button tap. Examples: demo "1" and is_free "0" calls onLocked; demo "1"
     * and is_free "1" dispatches; demo "0" always dispatches. With demo "1" a null is_free also
     * locks, since null is not equal to "1".
     */
    fun checkButton(item: HomeData) {
        if (demo == "1" && item.is_free != "1") {
            listener?.onLocked()
        } else {
            callNextApi(item)
        }
    }

    /**
     * Posts the same user, unique_id and package_id as the home data request to the story client.
     * fetchHomeData calls this after every HTTP-successful home reply, so stories load after the
     * main home content.
     */
    fun fetchHomeStory() {

        // Without network it returns before reading preferences or creating a call, and reports
        // onNoNetwork.
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val package_id = prefConfig.readPackage_id()

        val apiService: Api = ApiClient.getApiClientStory().create(Api::class.java)

        val call = apiService.score_home_story(
            HomeStory.HomeStoryPostData(
                user,
                unique_id,
                package_id
            )
        )

        call.enqueue(object : Callback<HomeStoryResult> {
            override fun onResponse(
                call: Call<HomeStoryResult>,
                response: Response<HomeStoryResult>
            ) {
                if (response.isSuccessful) {


                    val data = response.body()

                    val itemsCovers = gson.toJson(data)

                    println(itemsCovers)

                    // Only result "1" touches the stories; any other result reports onFailure with
                    // the server status.
                    if (data?.result == "1") {

                        // A null or empty list skips setupStory, so the stories already posted
                        // stay on screen.
                        if (!data!!.stories_list.isNullOrEmpty()) {
                            setupStory(data!!.stories_list!!)
                        }

                        listener?.onSuccess()
                    } else {
                        // When the body is null, data?.status is null and toString() gives the
                        // text "null", which is what the listener then reads.
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }

                } else {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<HomeStoryResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                println(t.message)
            }
        })
    }

    /**
     * Main home load. onStarted fires before the request is queued. On result "1" each section is
     * posted by its set* helper, the packages request is queued, onSuccess fires, and the story
     * request follows; for another result only onFailure and the story request run. An HTTP error
     * or transport failure reports onFailure and loads no stories.
     */
    fun fetchHomeData() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val package_id = prefConfig.readPackage_id()

        val apiService: Api = ApiClient.getApiClientHomeData().create(Api::class.java)

        val call = apiService.score_home_data(HomePostData(user, unique_id, package_id))

        listener?.onStarted()

        call.enqueue(object : Callback<HomeDataResult> {
            override fun onResponse(call: Call<HomeDataResult>, response: Response<HomeDataResult>) {
                if (response.isSuccessful) {
                    val data = response.body()

                    val item = gson.toJson(data)
                    if (data?.result == "1") {


                        // Each section is posted only when present; a missing section leaves the
                        // previous value of its LiveData untouched, so content from an earlier
                        // load can remain after a refresh.
                        if (data!!.banners != null) {
                            setBanner(data!!.banners!!)
                        }

                        if (data!!.buttons != null) {
                            setButtons(data!!.buttons!!)
                        }

                        if (data!!.videos != null) {
                            setFeaturedVideo(data!!.videos!!)
                        }

                        // Called even when message or link is null; the string templates then put
                        // the text "null" into the share message.
                        setAppShare(data!!.refferal_message, data!!.refferal_link)

                        if (data!!.testimonial_title != null) {
                            mutableTestimonialText.value = data!!.testimonial_title
                        }

                        if (data!!.testimonials != null) {
                            setTestimonial(data!!.testimonials!!)
                        }

                        if (data!!.most_viewed_videos != null) {
                            setMostVideo(data!!.most_viewed_videos!!)
                        }

                        // Packages are requested only after a home reply with result "1".
                        fetchAllPackages()

                        listener?.onSuccess()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }

                    // Placed after the result check, so stories are requested for result "1" and
                    // for any other result alike.
                    fetchHomeStory()
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<HomeDataResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }
        })
    }

    /**
     * Turns each story with a non-empty item list into a StoryUser; stories with a null or empty
     * list are skipped and do not use up an index. Example: stories A (2 items), B (none), C (1
     * item) give A id "0" and C id "1", with A holding two Story entries.
     */
    private fun setupStory(data: List<StoryList>) {
        val items = ArrayList<StoryUser>()
        // Clears the value first; because setValue dispatches at once, active observers see an
        // empty list before the new one.
        mutableStoryUser.value = ArrayList()

        var index = 0

        for (item in data) {

            val subItem = item.item_type

            if (subItem != null && subItem.isNotEmpty()) {
                val test = ArrayList<Story>()

                val size2 = subItem.size

                // Copies each item's url and type; a null field becomes the text "null" through
                // toString().
                if (size2 > 0) {
                    var idx2 = 0
                    do {
                        test.add(
                            Story(subItem[idx2].item_url.toString(), subItem[idx2].item_type.toString())
                        )
                        ++idx2
                    } while (idx2 < size2)
                }

                items.add(
                    StoryUser(
                        item.story_name.toString(),
                        item.story_image.toString(),
                        test,
                        index.toString()
                    )
                )
                ++index
            }
        }

        mutableStoryUser.value = items
    }

    /**
     * An empty list returns at once, leaving the old buttons and the collapse flag as they were.
     */
    private fun setButtons(data: List<Button>) {
        if (data.isEmpty()) {
            return
        }

        var img: Int

        val items = mutableListOf<HomeData>()

        for (item in data) {

            // Lock icon when demo is "1" and the button is not free, the profile icon otherwise;
            // this is the same rule checkButton applies, so the icon matches what a tap will do.
            img = if (demo == "1" && item.is_free != "1") {
                R.drawable.ic_action_lock
            } else {
                R.drawable.ic_profile
            }

            // The type7 button is split off into mutablePsyData and never appears in the button
            // list.
            if (item.type == "type7") {
                mutablePsyData.value = HomeData(
                    item.button_id,
                    item.button_name,
                    img,
                    item.button_url,
                    item.type,
                    item.is_free,
                    item.button_icon
                )
            } else {
                items.add(
                    HomeData(
                        item.button_id,
                        item.button_name,
                        img,
                        item.button_url,
                        item.type,
                        item.is_free,
                        item.button_icon
                    )
                )
            }
        }

        // collapse is reset before posting so observers of the new list see it as false.
        collapse = false

        mutableHomeData.value = items
    }

    /**
     * Stores the flag, then posts an empty list followed by the same list instance, so observers
     * handle two changes and rebuild from the current items with the new flag. If no list was
     * posted yet, items is null and the value ends as null rather than staying unset.
     */
    fun changeCollapse(collapse: Boolean) {
        this.collapse = collapse
        val items = mutableHomeData.value
        mutableHomeData.value = ArrayList()
        mutableHomeData.value = items
    }

    private fun setAppShare(data: String?) {
        mutableShare.value =
            ShareAppHome("Share with your friends and earn points", null, data.toString(), null)
    }

    /**
     * Builds the share text. The stored user JSON is parsed into profileData; when u10 is null or
     * empty the text is msg and link joined by a blank line, posted at once. Otherwise a long link
     * carrying u10 and the app package name is sent to Firebase Dynamic Links, and the text is
     * posted later from the task listeners.
     */
    private fun setAppShare(msg: String?, link: String?) {
        val gson = ProfileNavFragment.Companion
        val profile = prefConfig.readUserArray()
        profileData = Gson().fromJson(
            profile,
            object : TypeToken<UserProfileData>() {}.type
        )
        if (!profileData.u10.isNullOrEmpty()) {
            var str =
                "https://links.example/?link=https://www.learning-portal.example/deep-link?register="
            // Example: with u10 "AB12" the long link carries AB12 as the register value, followed
            // by the apn parameter holding appContext.packageName and the st parameter.
            str = StringBuilder(str).append(profileData.u10).append("&apn=")
                .append(appContext.packageName).append("&st=Refer Link").toString()
            Uri.parse("https://www.learning-portal.example")
            val linkBuilder = com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().createDynamicLink()
            linkBuilder.setLongLink(Uri.parse(str))
            // On success the text becomes msg, a blank line, the short link, a blank line and the
            // label followed by u10; a null shortLink becomes "null" in the text. A completed task
            // that is not successful posts nothing in this listener; the failure listener covers
            // it.
            linkBuilder.buildShortDynamicLink().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val shortLink = task.result?.shortLink
                    mutableShare.value = ShareAppHome(
                        "Share with your friends and earn points",
                        null,
                        "$msg\n\n$shortLink\n\nReferral code : ${profileData.u10}",
                        null
                    )
                }

            }.addOnCanceledListener {
                // Cancel and failure both fall back to msg and the server's plain link, the same
                // text as the path without u10.
                mutableShare.value =
                    ShareAppHome("Share with your friends and earn points", null, "$msg\n\n$link", null)
            }.addOnFailureListener { ex ->
                mutableShare.value =
                    ShareAppHome("Share with your friends and earn points", null, "$msg\n\n$link", null)
            }
        } else {
            mutableShare.value =
                ShareAppHome("Share with your friends and earn points", null, "$msg\n\n$link", null)
        }
    }

    /**
     * An empty list returns without posting, so the previous banners remain; a null banner_image
     * becomes the text "null".
     */
    private fun setBanner(data: List<Banner>) {
        if (data.isEmpty()) {
            return
        }
        val items = mutableListOf<SliderItem>()

        for (item in data) {
            items.add(SliderItem(item.banner_image.toString()))
        }

        mutableBanner.value = items
    }

    /**
     * Builds featured VideoHome rows with most_played set to false; an empty list returns without
     * posting and keeps the previous rows.
     */
    private fun setFeaturedVideo(data: List<Videos>) {
        if (data.isEmpty()) {
            return
        }

        val items = mutableListOf<VideoHome>()

        var desc: String?

        var is_lock = false

        for (item in data) {
            // Strip markup tags from the description
            desc = item.video_description?.let { Regex("(?<=<)(.*?)(?=>)").replace(it, "") }
            // The regex above empties the text between each < and the next >, leaving "<>", and
            // this line removes those pairs. Example: "<b>Hi</b>" becomes "<>Hi<>" and then "Hi";
            // "a < b > c" becomes "a  c".
            desc = desc?.let { Regex("<>").replace(it, "") }

            // With demo "1", a video is locked unless is_locked is exactly false, so a null
            // is_locked counts as locked; without demo nothing is locked.
            if (demo == "1" && item.is_locked != false) {
                is_lock = true
            }

            items.add(
                VideoHome(
                    item.video_id,
                    item.video_url,
                    item.video_thumbnail,
                    item.video_name,
                    "",
                    desc,
                    item.video_type_id,
                    item.video_type_code,
                    item.video_type_name,
                    false,
                    is_lock
                )
            )

            // is_lock lives outside the loop, so it is cleared here to keep one locked video from
            // locking the next.
            is_lock = false
        }

        mutableVideo.value = items
    }

    /**
     * Same build as setFeaturedVideo but with most_played true. The most-viewed Vimeo id fills the
     * slot that fetchVimeo later reads as video_type_code.
     */
    private fun setMostVideo(data: List<MostViewed>) {
        if (data.isEmpty()) {
            return
        }

        val items = mutableListOf<VideoHome>()

        var desc: String?

        var is_lock = false

        for (item in data) {
            // Strip markup tags from the description
            desc = item.most_viewed_video_description?.let { Regex("(?<=<)(.*?)(?=>)").replace(it, "") }
            desc = desc?.let { Regex("<>").replace(it, "") }

            if (demo == "1" && item.is_locked != false) {
                is_lock = true
            }

            items.add(
                VideoHome(
                    item.most_viewed_video_id,
                    item.most_viewed_video_url,
                    item.most_viewed_video_thumbnail,
                    item.most_viewed_video_name,
                    "",
                    desc,
                    item.most_viewed_video_type_id,
                    item.most_viewed_video_vimeo_id,
                    item.most_viewed_video_type_name,
                    true,
                    is_lock
                )
            )

            is_lock = false
        }

        mutableMostVideo.value = items
    }

    /**
     * An empty list posts a new empty list, so observers always get a value; unlike the banner and
     * video setters, old testimonials are cleared.
     */
    private fun setTestimonial(data: List<Testimonial>) {
        if (data.isEmpty()) {
            mutableTestimonial.value = mutableListOf()
            return
        }

        mutableTestimonial.value = data
    }

    /**
     * Loads the purchasable packages. A unique_id equal to the literal "ID" selects the sign-up
     * endpoint that sends only the user; any other value sends user and unique_id.
     */
    private fun fetchAllPackages() {
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val apiService: Api = ApiClient.getApiClientListPackages().create(Api::class.java)
        val call = when (unique_id) {
            "ID" -> apiService.list_packages_sign_up(PackagesPostDataSignUp(user))
            else -> apiService.list_packages(PackagesPostData(user, unique_id))
        }

        call.enqueue(object : Callback<PackagesResult> {
            override fun onResponse(call: Call<PackagesResult>, response: Response<PackagesResult>) {
                if (response.isSuccessful) {

                    val data = response.body()

                    var package_list: ArrayList<Packages.Data>? = null

                    // Only result "2" changes anything; other codes, including "1", leave
                    // packageList and the package LiveData unchanged.
                    if (data?.result == "2") {
                        val comp_pack_list = data?.competitive_packList
                        val talent_pack_list = data?.talent_packList
                        package_list = data?.psychometric_packList
                        val class_pack_list = data?.class_packList

                        packageList =
                            ArrayList()

                        // Each non-null section is added to packageList and also posted to its own
                        // LiveData with the expanded flag true and the id that checkCollapse
                        // matches; a null section leaves its LiveData as before.
                        if (comp_pack_list != null) {
                            packageList.add(
                                PackageHome(
                                    "1",
                                    "Our Competitive Packages",
                                    comp_pack_list.h(),
                                    true,
                                    callBack
                                )
                            )
                            mutableCompPackage.value = PackageHome(
                                "1",
                                "Our Competitive Packages",
                                comp_pack_list.h(),
                                true,
                                callBack
                            )
                        }

                        if (package_list != null) {
                            packageList.add(
                                PackageHome(
                                    "2",
                                    "Psychometric Packages",
                                    package_list.h(),
                                    true,
                                    callBack
                                )
                            )
                            mutablePsyPackage.value = PackageHome(
                                "2",
                                "Psychometric Packages",
                                package_list.h(),
                                true,
                                callBack
                            )
                        }

                        if (class_pack_list != null) {
                            packageList.add(
                                PackageHome(
                                    "3",
                                    "Class Based Packages",
                                    class_pack_list.h(),
                                    true,
                                    callBack
                                )
                            )

                            mutableClassPackage.value = PackageHome(
                                "3",
                                "Class Based Packages",
                                class_pack_list.h(),
                                true,
                                callBack
                            )
                        }
                    }

                }
            }

            override fun onFailure(call: Call<PackagesResult>, t: Throwable) {

            }
        })
    }

    /**
     * Flips one section's collapse flag by posting a new PackageHome with the current callBack.
     * Example: item id "2" with package_collapse true posts to mutablePsyPackage with false. An id
     * other than "1", "2" or "3" posts nothing.
     */
    fun checkCollapse(item: PackageHome) {

        val data = PackageHome(
            item.package_id,
            item.package_head_name,
            item.package_list,
            !item.package_collapse,
            callBack
        )

        when (item.package_id) {
            "1" -> {
                mutableCompPackage.value = data
            }
            "2" -> {
                mutablePsyPackage.value = data
            }
            "3" -> {
                mutableClassPackage.value = data
            }
        }
    }

    /**
     * Starts a fresh videoList each time. Types "1" and "3" play the item as it is; "2" first
     * resolves a Vimeo stream; any other type, null included, reports onAddingSoon.
     */
    fun checkVideoType(item: VideoHome) {
        videoList = mutableListOf()
        when (item.video_type_id) {
            "1" -> {
                videoList.add(item)
                listener?.onFeaturedVideo()
            }
            "2" -> {
                fetchVimeo(item)
            }
            "3" -> {
                videoList.add(item)
                listener?.onFeaturedVideo()
            }
            else -> {
                listener?.onAddingSoon()
            }
        }
    }

    /**
     * Resolves a Vimeo player page into a stream address. The network check comes before the id
     * check, and onStarted fires only when both pass. On success a new VideoHome that reuses the
     * item's fields with the extracted url is added to videoList, then onFeaturedVideo fires.
     */
    fun fetchVimeo(item: VideoHome) {
        val id = item.video_type_code

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        if (id == null) {
            errorMessage = "Something went wrong"
            listener?.onFailure()
            return
        }

        // video_type_code holds the Vimeo id; for most-viewed items setMostVideo put the vimeo id
        // there.
        val url = "https://player.vimeo.com/video/$id/"

        listener?.onStarted()
        CoRoutines.main {
            CoRoutines.async {
                var mExtractor = VimeoClient()
                val vimeoUriData: VimeoExtractorConfig?

                try {
                    vimeoUriData = mExtractor.extractWithUri(url)
                    if (vimeoUriData?.videoUri != null) {
                        var vimeoUrl = vimeoUriData?.videoUri.toString()
                        // imgUrl, title, video_type_id and video_type_name use !!, so a null in
                        // any of them throws inside the try and ends as the "Something went wrong"
                        // failure.
                        videoList.add(
                            VideoHome(
                                item.id,
                                vimeoUrl,
                                item.imgUrl!!,
                                item.title!!,
                                "",
                                item.video_description,
                                item.video_type_id!!,
                                item.video_type_code,
                                item.video_type_name!!,
                                item.most_played,
                                item.is_locked
                            )
                        )

                        listener?.onFeaturedVideo()
                    } else {
                        errorMessage = "No Vimeo Data"
                        listener?.onFailure()
                    }
                } catch (e: Exception) {
                    errorMessage = "Something went wrong"
                    listener?.onFailure()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens notes or videos. It stops with onAddingSoon when the authors flag is "0", when the
     * stored authors JSON parses to null or an empty list, or when no entry's a2 matches the type.
     * The matching a1 is saved as the authors data id, then read back and sent with user and
     * unique_id.
     */
    private fun fetchSmSubject() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        var type = if (video == "1") "Videos" else "Notes"

        try {
            when (prefConfig.readAuthorsExsits()) {
                "0" -> {
                    listener?.onAddingSoon()
                    return
                }
            }

            val settingsStr = prefConfig.readAuthorsDataArray()

            val authors: List<Authors.Data>? =
                Gson().fromJson(settingsStr, object : TypeToken<List<Authors.Data>>() {}.type)

            if (authors == null) {
                listener?.onAddingSoon()
                return
            }

            if (authors.isEmpty()) {
                listener?.onAddingSoon()
                return
            }

            var is_exit = true
            var data_id: String? = ""

            // The loop does not stop at a match, so when several entries match, the last one's a1
            // is used.
            for (item in authors) {
                if (item.a2 == type) {
                    data_id = item.a1
                    is_exit = false
                }
            }

            // A match whose a1 is null also ends in onAddingSoon.
            if (is_exit || data_id == null) {
                listener?.onAddingSoon()
                return
            }

            prefConfig.writeAuthorsDataId(data_id)

            val user = prefConfig.readUser()
            val unique_id = prefConfig.readUnique_id()
            // The request sends the id read back from preferences after the write above, not
            // data_id itself.
            val data_old_id = prefConfig.readAuthorsDataId()

            val apiService: Api = ApiClient.getApiClientSubjectsSm().create(Api::class.java)
            val call = apiService.subject_sm(SubjectSmPostData(user, unique_id, data_old_id))

            listener?.onStarted()

            call.enqueue(object : Callback<SubjectSmResult> {
                override fun onResponse(call: Call<SubjectSmResult>, response: Response<SubjectSmResult>) {

                    if (response.isSuccessful) {
                        val data = response.body()

                        if (data?.result == "1") {
                            val item = gson.toJson(data?.data)

                            prefConfig.writeSubjectSmDataArray(item)

                            // video is read when the reply arrives, not when the request was made.
                            if (video == "1") {
                                listener?.goToSmVideos()
                            } else {
                                listener?.goToSmSubject()
                            }

                        } else {
                            errorMessage = data?.status.toString()
                            listener?.onFailure()
                        }
                    } else {
                        errorMessage = "Something went wrong. Try again after sometime."
                        listener?.onFailure()
                    }
                }

                override fun onFailure(call: Call<SubjectSmResult>, t: Throwable) {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            })
        } catch (e: Exception) {
            // Any exception thrown while reading or parsing the authors or building the call lands
            // here; the reply callbacks run later and are not covered by this block.
            listener?.onAddingSoon()
            return
        }
    }

    /**
     * Starts a package purchase. As in fetchAllPackages, unique_id "ID" picks the sign-up variant.
     * Result "10" stores the current package JSON and its p1 value, then calls goToPayment; any
     * other result reports onFailure with the status.
     */
    fun fetchPackage() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val package_id = prefConfig.readPackage_id()
        val unique_id = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiClientBuyPack().create(Api::class.java)
        val call = when (unique_id) {
            "ID" -> {
                apiService.buy_package_sign_up(BuyPackages.BuyPackPostDataSignUp(user, package_id))
            }
            else -> {
                gson.toJson(BuyPackages.BuyPackPostData(user, package_id, unique_id))
                apiService.buy_package(BuyPackages.BuyPackPostData(user, package_id, unique_id))
            }
        }

        listener?.onStarted()

        call.enqueue(object : Callback<BuyPackagesResult> {
            override fun onResponse(
                call: Call<BuyPackagesResult>,
                response: Response<BuyPackagesResult>
            ) {

                if (response.isSuccessful) {
                    val data = response.body()
                    errorMessage = data?.status.toString()

                    if (data?.result == "10") {
                        val item = gson.toJson(data?.current_package)
                        prefConfig.writePackagesDetails(item)
                        prefConfig.writePackagesDataId(data?.current_package?.p1)

                        listener?.goToPayment()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<BuyPackagesResult>, t: Throwable) {
                errorMessage = "Something went wrong"
                listener?.onFailure()
            }

        })
    }

    /**
     * onSuccess fires for every HTTP-successful reply before the result is checked, so the
     * listener hears of success even when onFailure or onSessionExpired follows. Result "1" stores
     * the subjects JSON and opens them; "3" calls onSessionExpired.
     */
    fun fetchSubject() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val apiService: Api = ApiClient.getApiClientListSubjectS().create(Api::class.java)
        val call = apiService.user_list_subjects(ListSubjects(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<ListSubjects> {
            override fun onResponse(call: Call<ListSubjects>, response: Response<ListSubjects>) {
                if (response.isSuccessful) {
                    listener?.onSuccess()
                    val data = response.body()
                    errorMessage = data?.status.toString()
                    if (data?.result == "1") {
                        val item = gson.toJson(data!!.data)
                        prefConfig.writeSubjectArray(item)
                        listener?.goToSubjects()
                    } else if (data?.result == "3") {
                        listener?.onSessionExpired()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<ListSubjects>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }

    /**
     * Same shape as fetchSubject: result "1" stores the results list and calls goToResults, "3"
     * calls onSessionExpired, anything else onFailure.
     */
    private fun fetchResult() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiResultsListPackages().create(Api::class.java)
        val call = apiService.list_results(ResultsPostData(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<ResultsPostResult> {
            override fun onResponse(
                call: Call<ResultsPostResult>,
                response: Response<ResultsPostResult>
            ) {
                if (response.isSuccessful) {
                    listener?.onSuccess()
                    val data = response.body()
                    errorMessage = data?.status.toString()
                    if (data?.result == "1") {

                        val item = gson.toJson(data!!.data)

                        prefConfig.writeResultsListArray(item)

                        listener?.goToResults()
                    } else if (data?.result == "3") {
                        listener?.onSessionExpired()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<ResultsPostResult>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }

        })
    }

    /**
     * Result "3" stores the mocks JSON before goToMocks; result "5" calls goToMocks without
     * storing, so that screen sees whatever mock list was stored before. Other results report
     * onFailure.
     */
    private fun fetchMockList() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val apiService: Api = ApiClient.getApiClientListMocks().create(Api::class.java)

        val call = apiService.user_list_mocks(ListMocks(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<ListMocks> {
            override fun onResponse(call: Call<ListMocks>, response: Response<ListMocks>) {

                if (response.isSuccessful) {
                    listener?.onSuccess()
                    val data = response.body()
                    errorMessage = data?.status.toString()
                    if (data?.result == "3") {
                        val item = gson.toJson(data!!.mocks)
                        prefConfig.writeMockListArray(item)

                        listener?.goToMocks()
                    } else if (data?.result == "5") {
                        listener?.goToMocks()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<ListMocks>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }

    /**
     * Result "1" with a non-null data list stores the schedule and calls goToAttendLive. Result
     * "1" with null data and any other result report onFailure with the status already copied into
     * errorMessage.
     */
    fun fetchLiveExamList() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val package_id = prefConfig.readPackage_id()

        val apiService: Api = ApiClient.getApiClientLiveExamList().create(Api::class.java)

        val call = apiService.score_list_live_exam(
            ListLiveExamApi.ListLiveExamPostData(
                user,
                unique_id,
                package_id
            )
        )

        listener?.onStarted()

        call.enqueue(object : Callback<ListLiveExamApi.ListLiveExamResult> {
            override fun onResponse(
                call: Call<ListLiveExamApi.ListLiveExamResult>,
                response: Response<ListLiveExamApi.ListLiveExamResult>
            ) {

                if (response.isSuccessful) {

                    listener?.onSuccess()

                    val data = response.body()

                    errorMessage = data?.status.toString()

                    if (data?.result == "1") {
                        val arr = data?.data
                        if (arr != null) {
                            val item = gson.toJson(arr)
                            prefConfig.writeLiveExamScheduleList(item)

                            listener?.goToAttendLive()
                        } else {
                            listener?.onFailure()
                        }

                    } else {
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                    println(response.errorBody())
                }
            }

            override fun onFailure(call: Call<ListLiveExamApi.ListLiveExamResult>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
                println("fail : ${t.message}")
            }
        })
    }

    /**
     * For every HTTP-successful reply the result, status and full reply JSON are stored first.
     * Then each result code stores its own fields: "1" the questions, count, exam id, seconds,
     * time and name; "2" d1, d2 and e; "6" the attended date; "3", "4", "5" and "7" nothing more.
     * All seven codes end in goToAttendLive.
     */
    fun fetchAttendLive() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiClientAttendLive().create(Api::class.java)
        val call = apiService.attend_live_exam(AttendExamPostData(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<AttendExamResult> {
            override fun onResponse(call: Call<AttendExamResult>, response: Response<AttendExamResult>) {

                if (response.isSuccessful) {
                    listener?.onSuccess()

                    val data = response.body()
                    errorMessage = data?.status.toString()

                    prefConfig.writeAttendLiveResult(data?.result.toString())
                    prefConfig.writeAttendLiveStatus(data?.status.toString())

                    val itemsCovers = gson.toJson(response.body())
                    prefConfig.writeTestExamResponse(itemsCovers)

                    if (data?.result == "1") {

                        val item = gson.toJson(data?.question)
                        prefConfig.writeAttendLiveQuestionArray(item)
                        prefConfig.writeTestQuestionArray(item)

                        prefConfig.writeAttendLiveCount(data?.count)
                        prefConfig.writeAttendLiveExamId(data?.exam_id)
                        prefConfig.writeCurrentExamId(data?.exam_id)
                        prefConfig.writeAttendLiveSeconds(data?.seconds)
                        prefConfig.writeTestExamSeconds(data?.seconds)
                        prefConfig.writeAttendLiveTime(data?.time)

                        // Sets the next-navigation flag to "1", the same value fetchPsy writes
                        // before opening a test.
                        prefConfig.writeNavFragNext("1")
                        prefConfig.writeTestExamName(data?.exam_name)

                        val question = gson.toJson(response.body())
                        prefConfig.writeTestExamResponse(question)
                    } else if (data?.result == "2") {

                        prefConfig.writeAttendLiveD1(data?.d1)
                        prefConfig.writeAttendLiveD2(data?.d2)
                        prefConfig.writeTestExamName(data?.e)

                        val question = gson.toJson(response.body())
                        prefConfig.writeTestExamResponse(question)
                    } else if (data?.result == "3") {

                    } else if (data?.result == "4") {

                    } else if (data?.result == "5") {

                    } else if (data?.result == "6") {
                        prefConfig.writeAttendLiveDate(data?.attended_date)

                        val question = gson.toJson(response.body())
                        prefConfig.writeTestExamResponse(question)
                    } else if (data?.result == "7") {

                    } else {
                        // Any other result, null included when there is no body, is treated as an
                        // expired session and skips goToAttendLive.
                        listener?.onSessionExpired()
                        return
                    }
                    listener?.goToAttendLive()
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<AttendExamResult>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }

    /**
     * Result "1" keeps the list in psyTestList and calls goToPsyTestList; other results report
     * onFailure with the status.
     */
    fun fetchTestListPsy() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiClientPsyTestList().create(Api::class.java)
        val call = apiService.score_psy_test_list(PsyTestApi.PsyTestListPostData(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<PsyTestApi.PsyTestListResponse> {
            override fun onResponse(
                call: Call<PsyTestApi.PsyTestListResponse>,
                response: Response<PsyTestApi.PsyTestListResponse>
            ) {

                if (response.isSuccessful) {
                    val data = response.body()
                    errorMessage = data?.status.toString()

                    if (data?.result == "1") {
                        psyTestList = data?.data
                        listener?.goToPsyTestList()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(
                call: Call<PsyTestApi.PsyTestListResponse>,
                t: Throwable
            ) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }

        })
    }

    /**
     * Result "1" stores the questions as the test question array, sets the navigation flag to "1"
     * and calls goToPsychometric; other results report onFailure.
     */
    fun fetchPsy() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val apiService: Api = ApiClient.getApiClientPsyQuestion().create(Api::class.java)
        val call = apiService.score_psy_test(PsyPostData(user, unique_id))

        listener?.onStarted()

        call.enqueue(object : Callback<PsyResponse> {
            override fun onResponse(call: Call<PsyResponse>, response: Response<PsyResponse>) {

                if (response.isSuccessful) {
                    val data = response.body()

                    errorMessage = data?.status.toString()

                    if (data?.result == "1") {
                        val item = gson.toJson(data?.questions)
                        prefConfig.writeTestQuestionArray(item)
                        prefConfig.writeNavFragNext("1")

                        listener?.goToPsychometric()
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<PsyResponse>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }

    /**
     * Result "1" with null data reports onFailure. Otherwise the SDK key, SDK secret, a fixed
     * domain and the class list JSON are stored in preferences and the same four values are passed
     * to attendLiveClass.
     */
    fun fetchLiveClass() {

        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()
        val package_id = prefConfig.readPackage_id()

        val apiService: Api = ApiClient.getApiClientLiveClass().create(Api::class.java)
        val call = apiService.score_live_class(ScoreZoom.LiveClassPostData(user, unique_id, package_id))

        listener?.onStarted()

        call.enqueue(object : Callback<ScoreZoom.LiveClassResponse> {
            override fun onResponse(
                call: Call<ScoreZoom.LiveClassResponse>,
                response: Response<ScoreZoom.LiveClassResponse>
            ) {

                if (response.isSuccessful) {
                    val data = response.body()

                    if (data?.result == "1") {
                        if (data?.data == null) {
                            errorMessage = data?.status.toString()
                            listener?.onFailure()
                            return
                        }
                        val item = gson.toJson(data?.data)
                        // toString() on a null key or secret stores and passes the text "null".
                        val sdk_key = data?.sdk_key.toString()
                        val sdk_secret = data?.sdk_secret.toString()
                        val sdk_domain = "zoom.us"
                        prefConfig.writeZoomSdk(sdk_key)
                        prefConfig.writeZoomSecret(sdk_secret)
                        prefConfig.writeZoomDomain(sdk_domain)
                        prefConfig.writeZoomList(item)

                        listener?.attendLiveClass(item, sdk_key, sdk_secret, sdk_domain)
                    } else {
                        errorMessage = data?.status.toString()
                        listener?.onFailure()
                    }
                } else {
                    errorMessage = "Something went wrong. Try again after sometime."
                    listener?.onFailure()
                }
            }

            override fun onFailure(call: Call<ScoreZoom.LiveClassResponse>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }
        })
    }

    private fun fetchUserProfile() {

        val user = prefConfig.readUser()
        val unique_id = prefConfig.readUnique_id()

        val apiService: Api = ApiClient.getApiClientUserProfile().create(Api::class.java)
        val call = apiService.user_profile(UserProfile(user, unique_id))

        call.enqueue(object : Callback<UserProfile> {
            override fun onResponse(call: Call<UserProfile>, response: Response<UserProfile>) {

                if (response.isSuccessful) {
                    val data = response.body()

                    if (data?.result == "1") {

                        val item = gson.toJson(data?.data)
                        prefConfig.writeUserArray(item)
                        prefConfig.writeUserName(data?.data?.u1)
                        prefConfig.writeUserEmail(data?.data?.u3)
                        prefConfig.writeUserPhone(data?.data?.u4)

                    }
                }
            }

            override fun onFailure(call: Call<UserProfile>, t: Throwable) {

            }
        })
    }
}
