/*
 * Backs the second dashboard screen: it loads dashboard content from the server and publishes each
 * section through its own LiveData, handles package selection, and resolves video links before
 * playback. fetchHomeData posts one request and, when the result matches, passes each part of the
 * response to a private setter. Each setter reshapes its part, turning banners into slider items,
 * most-viewed entries into VideoHome and stories into StoryUser, and then sets its LiveData.
 * Progress and outcome go to the DashV2Listener, which can read errorMessage once onFailure or
 * onNoNetwork fires. selectPackage chains into fetchAuthors, and checkVideoType sends a video
 * either straight to playback through videoList or through fetchVimeo first.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldenix.thinkspace.model.slider.SliderItem
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.fragments.navigation.home.HomeController
import com.teldenix.thinkspace.model.authors.Authors
import com.teldenix.thinkspace.model.choosepackage.ChoosePackage
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.model.dashv2.DashV2Api
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.model.psychometric.PsyTestApi
import com.teldenix.thinkspace.model.story.HomeStory
import com.teldenix.thinkspace.model.story.Story
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.model.userprofile.UserProfileData
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.ApiRequest
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.hasNetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardV2ViewModel : ViewModel() {

    //Init data

    var callBack : HomeController.HomeCallbacks? = null

    /**
     * Taken from MainApplication on first use; prefConfig is built from it lazily as well, so
     * neither exists until something reads it.
     */
    val appContext: Context by lazy {
        MainApplication.appContext
    }

    private val prefConfig: PrefConfig by lazy {
        PrefConfig(appContext)
    }

    /**
     * Read from preferences once, on first access, and kept for the life of the ViewModel even if
     * the stored value changes later; demo below behaves the same way.
     */
    val packageName by lazy {
        prefConfig.readPackageName()
    }

    val demo by lazy {
        prefConfig.readDemo()
    }

    /**
     * Set before every onFailure and onNoNetwork call in this class, so the listener can show the
     * reason when it is notified.
     */
    var errorMessage : String = ""
    var inflate : Boolean = true
    var video : String = "0"
    var itemPosition : Int = 0

    /**
     * Replaced with a fresh list on each checkVideoType call; it holds the single video to play
     * when onFeaturedVideo fires.
     */
    var videoList : MutableList<HomeApi.VideoHome> = ArrayList()
    var packageList : List<HomeApi.PackageHome> = ArrayList()

    val gson : Gson = Gson()


    var listener : DashV2Listener? = null

    /**
     * setDashPackages resets it to false for each non-empty package list, and changeCollapse sets
     * it and then re-posts the packages so observers read the new value.
     */
    var collapse = false

    var recyclerViewState : Parcelable? = null


    //Live Data


    private val mutablePackageData : MutableLiveData<List<DashData>> = MutableLiveData()
    val livePackageData : LiveData<List<DashData>> get() = mutablePackageData

    private val mutableBanner : MutableLiveData<List<SliderItem>> = MutableLiveData()
    val liveBanner : LiveData<List<SliderItem>> get() = mutableBanner

    private val mutableVideo : MutableLiveData<List<HomeApi.VideoHome>> = MutableLiveData()
    val liveVideo : LiveData<List<HomeApi.VideoHome>> get() = mutableVideo

    private val mutablePsyData : MutableLiveData<HomeApi.HomeData> = MutableLiveData(null)
    val livePsy : LiveData<HomeApi.HomeData> get() = mutablePsyData

    /**
     * Assigned only inside the two-argument setAppShare, from the user JSON stored in preferences;
     * the dynamic link callback reads it later.
     */
    private lateinit var profileData : UserProfileData

    private val mutableShare : MutableLiveData<HomeApi.ShareAppHome> = MutableLiveData(null)
    val liveShare : LiveData<HomeApi.ShareAppHome> get() = mutableShare

    private val mutableTestimonialText : MutableLiveData<String> = MutableLiveData(null)
    val liveTestimonialText : LiveData<String> get() = mutableTestimonialText

    private val mutableTestimonial : MutableLiveData<List<HomeApi.Testimonial>> = MutableLiveData()
    val liveTestimonial : LiveData<List<HomeApi.Testimonial>> get() = mutableTestimonial

    private val mutableMostVideo : MutableLiveData<List<HomeApi.VideoHome>> = MutableLiveData()
    val liveMostVideo : LiveData<List<HomeApi.VideoHome>> get() = mutableMostVideo

    private val mutablePackage : MutableLiveData<List<HomeApi.PackageHome>> = MutableLiveData()
    val livePackage : LiveData<List<HomeApi.PackageHome>> get() = mutablePackage

    private val mutableClassPackage : MutableLiveData<HomeApi.PackageHome> = MutableLiveData()
    val liveClassPackage : LiveData<HomeApi.PackageHome> get() = mutableClassPackage

    private val mutableCompPackage : MutableLiveData<HomeApi.PackageHome> = MutableLiveData()
    val liveCompPackage : LiveData<HomeApi.PackageHome> get() = mutableCompPackage

    private val mutablePsyPackage : MutableLiveData<HomeApi.PackageHome> = MutableLiveData()
    val livePsyPackage : LiveData<HomeApi.PackageHome> get() = mutablePsyPackage

    private val mutableStoryUser : MutableLiveData<ArrayList<StoryUser>> = MutableLiveData()
    val liveHomeStory : LiveData<ArrayList<StoryUser>> get() = mutableStoryUser

    private val mutableGames : MutableLiveData<List<DashV2Api.GamesData>> = MutableLiveData()
    val liveGames : LiveData<List<DashV2Api.GamesData>> get() = mutableGames

    var psyTestList : PsyTestApi.PsyTestListData? = null


    //Setup Data


    private fun setBanner(bannerList : List<HomeApi.Banner>){
        // An empty list returns early, so the banners published before stay in place rather than
        // being cleared.
        if (bannerList.isEmpty()){
            return
        }

        val banners : MutableList<SliderItem> = ArrayList()

        for (data in bannerList) {
            banners.add(
                SliderItem(
                    data.banner_image.toString()
                )
            )
        }

        mutableBanner.value = banners
    }

    /**
     * Publishes share text with no link; fetchHomeData calls the two-argument overload right
     * after, which replaces this value.
     */
    private fun setAppShare(message : String){
        mutableShare.value = HomeApi.ShareAppHome(
            "Share with your friends and earn points",
            null,
            message,
            null
        )
    }

    private fun setAppShare(message: String?, link: String?){
        // Parses the stored user profile with Gson; whether its u10 field is empty decides between
        // a shortened personal link and the link sent by the server.
        profileData = prefConfig.readUserArray().let {
            Gson().fromJson<UserProfileData>(
                it, object : TypeToken<UserProfileData>() {}.type
            )
        }

        if (!profileData.u10.isNullOrEmpty()) {
            // The long link carries u10 and the app's package name as query data, and this is the
            // link Firebase Dynamic Links is asked to shorten.
            val builder = StringBuilder("https://share.example/?link=https://www.learnapp.example/deep-link?register=")
            val longLink = builder.append(
                profileData.u10
            ).append(
                ""
            ).append(
                appContext.packageName
            ).append(
                "&st=Refer Link"
            ).toString()

            Uri.parse("https://www.learnapp.example")

            // Shorten the referral link; on cancel or failure the plain link is shared
            FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(Uri.parse(longLink))
                .buildShortDynamicLink()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // On success the text holds the short link and the referral code; the
                        // complete listener also runs on failure but does nothing then, which
                        // leaves that case to the failure listener.
                        val shortLink = task.result?.shortLink
                        mutableShare.value = HomeApi.ShareAppHome(
                            "Share with your friends and earn points",
                        null,
                            "$message\n\n${shortLink}\n\nReferral code : ${profileData.u10}",
                            null
                        )
                    }
                }.addOnCanceledListener {
                    // Cancel and failure both fall back to the server's link. These callbacks
                    // arrive asynchronously, so the one-argument text stays visible until one of
                    // them fires.
                    mutableShare.value = HomeApi.ShareAppHome(
                        "Share with your friends and earn points",
                    null,
                        "$message\n\n${link}",
                        null
                    )
                }.addOnFailureListener{
                    mutableShare.value = HomeApi.ShareAppHome(
                        "Share with your friends and earn points",
                    null,
                        "$message\n\n${link}",
                        null
                    )
                }
        }else{
            // With no referral code, no shortening is attempted and the server link is published
            // at once.
            mutableShare.value = HomeApi.ShareAppHome(
                "Share with your friends and earn points",
                null,
                "$message\n\n${link}",
                null
            )
        }
    }

    private fun setMostVideo(videoList : List<HomeApi.MostViewed>){
        if (videoList.isEmpty()){
            return
        }

        var mostVideoList : MutableList<HomeApi.VideoHome> = ArrayList()

        for (data in videoList){

            // Strips markup in two passes: the first removes whatever lies between a '<' and the
            // next '>', the second removes the empty '<>' pairs left behind, so "<b>Hi</b>"
            // becomes "<>Hi<>" and then "Hi". A null description stays null.
            val videoDescription = data.most_viewed_video_description?.replace("(?<=<)(.*?)(?=>)".toRegex(), "")?.replace("<>".toRegex(), "")

            // A null is_locked counts as locked; only an explicit false unlocks, and the demo
            // check must also hold.
            val lockVideoType = demo ==""&& data.is_locked != false

            // Arguments follow VideoHome's constructor order by position: the fifth is left blank
            // and the tenth is set to true for every most-viewed entry.
            mostVideoList.add(HomeApi.VideoHome(
                data.most_viewed_video_id,
                data.most_viewed_video_url,
                data.most_viewed_video_thumbnail,
                data.most_viewed_video_name,
                "",
                videoDescription,
                data.most_viewed_video_type_id,
                data.most_viewed_video_vimeo_id,
                data.most_viewed_video_type_name,
                true,
                lockVideoType
                ))
        }

        // Empty input returned earlier, so the most-viewed list published before is kept in that
        // case.
        mutableMostVideo.value = mostVideoList
    }

    private fun setTestimonial(testimonialData : List<HomeApi.Testimonial>){
        if (testimonialData.isEmpty()){
            // Unlike banners and most-viewed videos, an empty testimonial list is published, which
            // clears what observers were showing.
            mutableTestimonial.value = ArrayList()
            return
        }
        mutableTestimonial.value = testimonialData
    }

    private fun setupStory(storyList : List<HomeStory.StoryList>){

        val stories = ArrayList<StoryUser>()
        // Observers receive this empty list first and the rebuilt list at the end of the method.
        mutableStoryUser.value = ArrayList()
        var i = 0

        for (list in storyList) {
            val mItemList = ArrayList<Story>()


            // Entries with a null or empty item_type are skipped, and i counts only the entries
            // kept, so the ids stay consecutive: with three entries where the second has no items,
            // the stories get ids "0" and "1".
            if (list.item_type?.isNotEmpty() == true) {

                val size = list.item_type?.size ?: 0

                if (size>0) for (j in 0 until size) {

                    // Each item keeps its URL and type as strings, in the order the server sent
                    // them.
                    mItemList.add(
                        Story(
                            list.item_type!![j].item_url.toString(),
                            list.item_type!![j].item_type.toString()
                        )
                    )
                }

                stories.add(
                    StoryUser(
                        list.story_name.toString(),
                        list.story_image.toString(),
                        mItemList,
                        i.toString()
                    )
                )

                ++i
            }
        }

        mutableStoryUser.value = stories

    }

    private fun setDashPackages(packageList : List<DashData>){
        // An empty list clears the packages but leaves collapse unchanged; a non-empty list resets
        // collapse to false before it is published.
        if (packageList.isEmpty()){
            mutablePackageData.value = ArrayList()
            return
        }
        collapse = false
        mutablePackageData.value = packageList
    }

    fun changeCollapse(collapse : Boolean){
        this.collapse = collapse
        // Posting an empty list and then the same list again makes observers redraw with the new
        // collapse value even though the data has not changed. setValue must run on the main
        // thread, so callers have to be there.
        val list = mutablePackageData.value
        mutablePackageData.value = ArrayList()
        mutablePackageData.value = list
    }


    //Fetch Home Api


    fun fetchHomeData(){
        // With no network the listener gets only onNoNetwork; no request is made and onStarted is
        // not called.
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val userId = prefConfig.readUser()

        prefConfig.readPackage_id()

        // The unique id is sent only when the stored user is not "User" and a unique id is stored;
        // otherwise the request carries null.
        val uniqueId = if (prefConfig.readUser() != "User" && prefConfig.readUnique_id()!=""){
            prefConfig.readUnique_id()
        }else{
            null
        }

        val postData = DashV2Api.DashV2PostData(
            userId,
            uniqueId
        )

        val service = ApiClient.getApiClientDashV2().create(Api::class.java)

        val call = service.user_dash_v2(postData)


        // onStarted fires just before the call is queued, and the callbacks below then produce
        // exactly one onSuccess or one onFailure.
        listener?.onStarted()

        call.enqueue(object : Callback<DashV2Api.DashV2Result> {
            override fun onResponse(call: Call<DashV2Api.DashV2Result>, response: Response<DashV2Api.DashV2Result>) {

                if(response.isSuccessful) {
                    val result = response.body()

                    gson.toJson(result)

                    // Each section is applied only if present, so a section missing from the
                    // response keeps its previous LiveData value.
                    if (result?.result == "") {

                        result?.banners?.let{setBanner(it)}

                        // The plain share text is published first. The two-argument overload then
                        // overwrites it, at once when no referral code is stored, or when the
                        // dynamic link call finishes.
                        result.refferal_message?.let{setAppShare(it)}
                        setAppShare(result.refferal_message, result.refferal_link)

                        result.testimonial_title?.let{mutableTestimonialText.value = it}

                        result.testimonials?.let{setTestimonial(it)}

                        result.most_viewed_videos?.let{setMostVideo(it)}

                        result.data?.let{setDashPackages(it)}

                        result.games_list?.let { mutableGames.value = it }

                        // Stories are replaced only when the list is non-empty, so an empty list
                        // keeps the earlier stories.
                        if(result.stories_list?.isNotEmpty() == true) result.stories_list?.let { setupStory(it) }

                        listener?.onSuccess()

                        return

                    } else {
                        // When the server reports a non-matching result, its status text is shown;
                        // an HTTP error shows the raw error body instead, or an empty string if
                        // there is none.
                        errorMessage = response.body()?.status.toString()
                    }
                }else{
                    errorMessage = response.errorBody()?.string().orEmpty()
                }
                listener?.onFailure()
            }

            override fun onFailure(call: Call<DashV2Api.DashV2Result>, t: Throwable) {
                // Transport failures, such as timeouts or a lost connection, end here with a
                // generic message.
                errorMessage = "Something went wrong"
                listener?.onFailure()
                t.printStackTrace()
            }

        })
    }


    //Select Package and fetch Authors

    fun selectPackage(){
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val userId = prefConfig.readUser()

        val uniqueId = prefConfig.readUnique_id()

        // The package id comes from preferences, so whichever package is stored there is the one
        // sent.
        val packageId = prefConfig.readPackage_id()


        val postData = ChoosePackage(
            userId,
            uniqueId,
            packageId
        )

        val service = ApiClient.getApiClientChoosePackage().create(Api::class.java)

        val call = service.choose_package(postData)

        listener?.onStarted()

        call.enqueue(object : Callback<ChoosePackage> {
            override fun onResponse(call: Call<ChoosePackage>, response: Response<ChoosePackage>) {
                if(response.isSuccessful) {
                    errorMessage = response.body()?.status.toString()
                    // Only result "1" counts as accepted. fetchAuthors then continues the flow
                    // without a second onStarted, and the listener's onSuccess comes from that
                    // later call.
                    if (response.body()?.result.equals("1")){
                        fetchAuthors()
                        return
                    }else{
                        errorMessage = response.body()?.status.toString()
                    }
                }else{
                    errorMessage = "Something went wrong. Try again after sometime."
                }
                listener?.onFailure()
            }

            override fun onFailure(call: Call<ChoosePackage>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }

        })

    }


    /**
     * Runs after a package is accepted: it stores the authors data and an exists flag in
     * preferences, then sends the listener home.
     */
    private fun fetchAuthors(){
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }

        val userId = prefConfig.readUser()

        val uniqueId = prefConfig.readUnique_id()

        val service = ApiClient.getApiClientAuthors().create(Api::class.java)

        val call = service.authors(
            Authors.AuthorsPostData(
                userId,
                uniqueId
            )
        )


        call.enqueue(object : Callback<Authors.AuthorsResult> {
            override fun onResponse(call: Call<Authors.AuthorsResult>, response: Response<Authors.AuthorsResult>) {
                if(response.isSuccessful) {
                    // onSuccess fires for any HTTP success, before the result is checked; both
                    // branches then end with goHome, and onFailure runs only for HTTP errors or
                    // transport failures.
                    listener?.onSuccess()

                    errorMessage = response.body()?.status.toString()

                    if (response.body()?.result.equals("1")) {
                        val gson = Gson()

                        // Reached only when the body's result equals "1", which requires a
                        // non-null body; the data is stored as JSON for later reads.
                        val authorsDataJson = gson.toJson(response.body()!!.data)

                        prefConfig.writeAuthorsDataArray(authorsDataJson)

                        prefConfig.writeAuthorsExsits(response.body()?.result)

                    }else{
                        // Any other result records "0" as the flag and leaves the previously
                        // stored authors JSON untouched.
                        prefConfig.writeAuthorsExsits("0")
                    }
                    listener?.goHome()
                    return

                }else{
                    errorMessage = "Something went wrong. Try again after sometime."
                }
                listener?.onFailure()
            }

            override fun onFailure(call: Call<Authors.AuthorsResult>, t: Throwable) {
                errorMessage = "Something went wrong. Try again after sometime."
                listener?.onFailure()
            }

        })
    }


    //Video Click


    fun checkVideoType(item : HomeApi.VideoHome){
        // Starts from a fresh list, so a type id matching none of the cases leaves videoList empty
        // and triggers no listener call.
        videoList = ArrayList()

        // Types "1" and "3" are handed to playback as they are; type "2" must have its URL
        // resolved by fetchVimeo first.
        when (item.video_type_id) {
            "1"->{
                videoList.add(item)
                listener?.onFeaturedVideo()
            }
            "2"->{
                // The playable URL has to be resolved first
                fetchVimeo(item)
            }
            "3"->{
                videoList.add(item)
                listener?.onFeaturedVideo()
            }
        }
    }

    /**
     * Looks up a Vimeo video code and writes the resulting stream URL into item.videoUrl, changing
     * the passed item in place, before adding it to videoList for onFeaturedVideo.
     */
    fun fetchVimeo(item: HomeApi.VideoHome){
        val code = item.video_type_code
        if (!hasNetwork()) {
            errorMessage = "Check Network Connectivity"
            listener?.onNoNetwork()
            return
        }
        // With no code there is nothing to look up, so the call fails before onStarted.
        if (code==null){
            errorMessage = "Something went wrong"
            listener?.onFailure()
            return

        }
        val url = "https://player.vimeo.com/video/$code/"
        listener?.onStarted()
        CoRoutines.main {
            try {
                // The request uses an auth string from resources. Any exception here or in the
                // JSON walk below, such as a missing key or an element of the wrong type, ends in
                // onFailure with the connection message.
                val api = ApiRequest().getVimeoUrl(url, appContext.resources.getString(R.string.score_vimeo_auth))
                // default_cdn names the CDN entry to use, and that name becomes the key whose url
                // field is read on the next line.
                val hls = (api as JsonObject).getAsJsonObject("request")
                    .getAsJsonObject("files")
                    .getAsJsonObject("")
                    .get("default_cdn")
                    .asString
                val link = (api).getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject("").getAsJsonObject("").getAsJsonObject(hls).get("url").asString
                if (link!=null){
                    item.videoUrl = link
                    videoList.add(item)
                    listener?.onFeaturedVideo()
                }else{
                    errorMessage = "Video is currently unavailable. Please retry after sometime."
                    listener?.onFailure()
                }
            }catch (e: Exception){
                errorMessage =  "Error connecting server. Please make sure you have network connection."
                listener?.onFailure()
            }
        }
    }

}
