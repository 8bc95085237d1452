/*
 * Shows a dashboard in a two-column Epoxy grid filled from a view model's LiveData, and handles
 * the clicks raised by that grid. onCreateView gets the view model and registers the fragment as
 * its listener and callback. onViewCreated then builds the controller, subscribes the observers
 * and fetches data only on the first inflation. Each observer pushes its data into
 * DashV2Controller and keeps copies (videos, most-played videos, games, story users) that the
 * click handlers later turn into navigation arguments, preferences or Gson JSON. The onStarted,
 * onSuccess and onFailure callbacks drive the progress overlay and the swipe-refresh spinner,
 * while story media can be warmed up through Glide and ExoPlayer's CacheUtil.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheUtil
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.story.StoryActivity
import com.teldenix.thinkspace.fragments.navigation.home.ExamNavFragmentDirections
import com.teldenix.thinkspace.fragments.navigation.home.HomeController
import com.teldenix.thinkspace.model.dash.DashData
import com.teldenix.thinkspace.model.dashv2.DashV2Api
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.model.packages.Packages
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.toast
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DashboardV2Fragment : Fragment(), HomeController.HomeCallbacks, DashV2Listener, DashV2Controller.DashV2Callbacks {
    lateinit var viewModel: DashboardV2ViewModel
    private var type: String?=null
    /**
     * Assigned only when liveHomeStory emits; onStoryClick reads it, so that LiveData must have
     * emitted before a story can be opened.
     */
    private lateinit var storyUserList: ArrayList<StoryUser>
    /**
     * Replaced on every liveVideo or liveMostVideo emission; onFeaturedVideo serializes one of
     * these to JSON, so before any emission it sends "[]".
     */
    private  var videoList: List<HomeApi.VideoHome> = ArrayList()
    private  var mostVideoList: List<HomeApi.VideoHome> = ArrayList()
    private  var gamesList: List<DashV2Api.GamesData> = ArrayList()
    private lateinit var controller: DashV2Controller
    /**
     * Built from the application context at field initialization, so it is usable before the
     * fragment is attached.
     */
    private val prefConfig= PrefConfig(MainApplication.appContext)

    private lateinit var navController: NavController



    companion object{
        fun newInstance(): DashboardV2Fragment {
            return DashboardV2Fragment()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the view model outlives view recreation; listener and
        // callBack are reassigned on every onCreateView so they point at the current instance.
        viewModel= ViewModelProvider(this).get(DashboardV2ViewModel::class.java)
        viewModel.listener=this
        viewModel.callBack=this
        return inflater.inflate(R.layout.dashboard_v2_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController= findNavController()
        initViews()
        // The inflate flag lives in the view model, so returning to this fragment from the back
        // stack does not refetch; the observers receive the last LiveData values instead.
        if (viewModel.inflate){
            viewModel.fetchHomeData()
            viewModel.inflate=false
        }
    }

    override fun onHomeDataClick(item: HomeApi.HomeData) {

    }

    override fun onStoryClick(item: StoryUser) {
        val itemId= item.id
        println(itemId)
        val intent= Intent(requireActivity(), StoryActivity::class.java)
        val bundle= Bundle()
        bundle.putParcelableArrayList("user_list",storyUserList)
        // The story user's id, converted with toInt, is sent as page_pos alongside the full user
        // list.
        bundle.putInt("page_pos",item.id.toInt())
        intent.putExtras(bundle)
        startActivity(intent)

    }

    override fun onAppShare(item: HomeApi.ShareAppHome) {
        shareApp(item.refer_share_txt)
    }

    override fun onNoNetwork() {

    }

    override fun onStarted() {
        progressView(view?.findViewById(R.id.progress_overlay), View.VISIBLE)

    }

    override fun onSuccess() {
        // view is nullable, so calls arriving after onDestroyView leave the UI untouched instead
        // of failing.
        view?.findViewById<SwipeRefreshLayout>(R.id.dash_v2_frag_swipeRefresh)?.isRefreshing=false
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)

    }


    override fun onFailure() {

        view?.findViewById<SwipeRefreshLayout>(R.id.dash_v2_frag_swipeRefresh)?.isRefreshing=false
        view?.context?.toast(viewModel.errorMessage)
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
    }

    override fun onSessionExpired() {

    }

    override fun onMoreClick(item: HomeApi.HomeCollapse) {
        // The "More" chip carries true and the "Collapse" chip carries false (see the
        // livePackageData observer), so that value becomes the new collapse state.
        viewModel.changeCollapse(item.boolean)
    }

    override fun onPackMoreClick(item: HomeApi.PackageHome) {

    }

    override fun onVideoClick(item: HomeApi.VideoHome) {
        // Locked videos only show a toast and never reach the view model.
        if (item.is_locked){
            view?.context?.toast("Please upgrade package to unlock.")
        }else{
            viewModel.checkVideoType(item)
        }
    }

    override fun onPackClick(item: Packages.Data) {
        // The package id and the whole item as JSON are written to preferences before navigating
        // to the details screen.
        prefConfig.writePackagesDataId(item.p1)
        val gson= Gson()
        val data= gson.toJson(item)
        prefConfig.writePackagesDetails(data)
        navController.safeNavigate(ExamNavFragmentDirections.actionNavExamFragmentToPackageDetailsFragment())
    }



    override fun onUserPackageClick(item: DashData) {
        when{
            // "101" is the id of the synthetic "Add New Package" tile appended in the
            // livePackageData observer, so clicking it opens the package list instead of selecting
            // a package.
            item.p1 == "101" ->{
                navController.safeNavigate(DashboardV2FragmentDirections.actionDashboardV2FragmentToPackageNavFragment()) }
            else ->{
                println(item.p1)
                prefConfig.writePackage_id(item.p1)
                prefConfig.writePackageName(item.p2)
                prefConfig.writePackagesDataId(item.p1)
                // The demo flag is "1" only when p8 is exactly "4"; a null or any other p8 writes
                // "0".
                when{
                    (item.p8!=null && item.p8=="4") ->{
                        prefConfig.writeDemo("1") }else ->{
                        prefConfig.writeDemo("0")
                    }
                }
              // Runs after the package id, name, data id and demo flag for the chosen package have
              // been written.
              viewModel.selectPackage()

            }

        }
    }

    override fun onGameClick() {
        val gson= Gson()
        // Serializes the games kept from the last liveGames emission; the list is empty, giving
        // "[]", if none has arrived yet.
        val data= gson.toJson(gamesList)
        navController.safeNavigate(DashboardV2FragmentDirections.actionDashboardV2FragmentToGamesListFragment(data))
    }

    override fun goHome() {
        navController.safeNavigate(DashboardV2FragmentDirections.actionDashboardV2FragmentToNavExamFragment())
    }


    override fun onBannerClick(i: Int) {


    }

    override fun onFeaturedVideo() {
        // The first entry of viewModel.videoList decides the list: if its most_played is true, the
        // most-played list is sent as JSON together with that entry's id; otherwise the regular
        // video list is sent.
        if (viewModel.videoList.size >0){
            var data: List<HomeApi.VideoHome>
            when{
                viewModel.videoList[0].most_played ->{
                    data= mostVideoList
                }else ->{
                data= videoList
                }
            }

            val gson= Gson()
            val list= gson.toJson(data)
             val id= viewModel.videoList[0].id
            navController.safeNavigate(DashboardV2FragmentDirections.actionDashboardV2FragmentToHomeVideoFragment(list,id))
        }else{
            view?.context?.toast("Oops")
        }

    }

    //region Functions
    private fun initViews(){
        // A new controller is created for each view, so data from an earlier view is replayed only
        // through the LiveData observers below.
        controller= DashV2Controller(this,this)
        view?.findViewById<EpoxyRecyclerView>(R.id.dash_v2_frag_epoxy_recyclerView)?.apply {
            // Two spans per row; any full-width items depend on span sizes set in the controller.
            layoutManager= GridLayoutManager(requireContext(),2)
            setController(controller)
            setHasFixedSize(false)
        }
        CoRoutines.main {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and are not duplicated when initViews runs again.
            viewModel.liveBanner.observe(viewLifecycleOwner){ list->
                controller.setTopBanner(HomeApi.BannerHome(list.toMutableList(), this@DashboardV2Fragment))
            }
            viewModel.liveVideo.observe(viewLifecycleOwner){ list->
                controller.setVideoList(list)
                videoList= ArrayList()
                videoList= list
            }
            viewModel.liveTestimonialText.observe(viewLifecycleOwner){ text->
                controller.setTestimonialText(text)
            }
            viewModel.liveTestimonial.observe(viewLifecycleOwner){ list->
                controller.setTestimonialList(list)
            }
            viewModel.liveMostVideo.observe(viewLifecycleOwner){list->
                controller.setMostVideoList(list)
                mostVideoList= ArrayList()
                mostVideoList=list

            }
            viewModel.liveHomeStory.observe(viewLifecycleOwner){list->
                storyUserList=list
                controller.setHomeStory(list)


            }
            // Copies the emitted packages into a new list so that adding the tile does not modify
            // the LiveData value.
            viewModel.livePackageData.observe(viewLifecycleOwner){list->
                val tempList= ArrayList<DashData>()
                tempList.addAll(list)
                // The add-package tile always goes last, with p1 "101" as its marker.
                tempList.add(DashData("101","Add New Package","","","","","https://assets.example/page-elements/images/add-package.png",""))
                // Example: 3 packages plus the tile make 4 items, all shown with no chip. 6
                // packages make 7 items: when collapsed, the first 4 are shown with a "More" chip,
                // and the tile is hidden; when expanded, all 7 are shown with a "Collapse" chip.
                when{
                    tempList.size <5 ->{
                        controller.setHomeList(tempList)
                        controller.setHomeCollapse(null)
                    }else ->{
                    when{
                        viewModel.collapse ->{
                            controller.setHomeList(tempList)
                            controller.setHomeCollapse(HomeApi.HomeCollapse("Collapse",R.drawable.ic_up,false,this@DashboardV2Fragment))
                        }else ->{
                        // Collapsed: show only the first four packages
                        val tempList2= ArrayList<DashData>()
                        for (i in tempList.indices){
                            if (i<4){
                                tempList2.add(tempList[i])
                            }
                        }
                        controller.setHomeList(tempList2)
                        controller.setHomeCollapse(HomeApi.HomeCollapse("More",R.drawable.ic_down,true,this@DashboardV2Fragment))
                    }
                    }
                }



                }

            }
            // The games list is kept so that onGameClick can pass it on to the games screen.
            viewModel.liveGames.observe(viewLifecycleOwner){
                controller.setGamesList(it)
                gamesList= it
            }
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.dash_v2_frag_swipeRefresh)?.setColorSchemeColors(Color.BLUE,Color.RED,Color.DKGRAY,Color.MAGENTA)
        // Pull-to-refresh fetches again regardless of the inflate flag; the spinner is cleared in
        // onSuccess or onFailure.
        view?.findViewById<SwipeRefreshLayout>(R.id.dash_v2_frag_swipeRefresh)?.setOnRefreshListener {
            viewModel.fetchHomeData()
        }


    }

    /**
     * Sorts every story of every user into video or image URLs by its isVideo flag, then starts
     * video caching before the image preloads.
     */
    private fun preLoadStories(list: ArrayList<StoryUser>) {
        val preloadImages= ArrayList<String>()
        val preloadVideos= ArrayList<String>()
        list.forEach {user ->
            user.stories.forEach { story ->
                val isVideo= story.isVideo
                val url= story.url
                when{
                    isVideo  ->{
                        preloadVideos.add(url)
                    }else ->{
                    preloadImages.add(url)
                }
                }

            }

        }
            preLoadVideos(preloadVideos)
            preLoadImages(preloadImages)

        }

    private fun preLoadImages(list: List<String>) {
        list.forEach {
            // Glide requests bound to this fragment load each image into Glide's cache without
            // displaying it.
            Glide.with(this).load(it).preload()
        }
    }

    private fun preLoadVideos(list: List<String>) {
        for (url in list) {
            // One GlobalScope coroutine per URL runs on the default dispatcher, so the blocking
            // cache call stays off the main thread; these coroutines are not tied to the
            // fragment's lifecycle.
            GlobalScope.launch{
                val url1: Uri = Uri.parse(url)
                // Cache only the first 500 KB of each video
                val dataSpec = DataSpec(url1, 0, 500 * 1024L, null)
                // Uses the view model's application context and a user agent built from the app
                // name.
                val factory: DataSource.Factory = DefaultDataSourceFactory(
                    viewModel.appContext,
                    Util.getUserAgent(viewModel.appContext, viewModel.appContext.getString(R.string.app_name)))

                val dataSource: DataSource = factory.createDataSource()
                val progressListener =
                    CacheUtil.ProgressListener { requestLength: Long, bytesCached: Long, newBytesCached: Long ->
                        val downloadPercentage = bytesCached * 100.0 / requestLength
                        Log.d("preLoadVideos", "downloadPercentage: $downloadPercentage")
                    }
                try {
                    // Blocks until the requested range is in MainApplication.simpleCache; any
                    // exception is printed and that URL is skipped.
                    CacheUtil.cache(dataSpec, MainApplication.simpleCache, dataSource, progressListener, null)
                } catch (ioe: Exception) {
                    ioe.printStackTrace()
                }
            }


        }
    }

    private fun shareApp(text: String?) {

         // Any exception thrown while building or starting the chooser is caught and ignored.
         try {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            // A null text becomes the literal string "null" through Kotlin's nullable toString.
            shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString())
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, "LearnHub"))

        } catch (e: Exception) {
        }

    }
    //endregion


}
