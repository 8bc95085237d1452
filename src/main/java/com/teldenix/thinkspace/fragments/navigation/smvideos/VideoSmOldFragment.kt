/*
 * Plays one chapter video with ExoPlayer and lists the neighbouring chapters the user can jump to.
 * The current chapter comes from JSON kept in PrefConfig. onViewCreated parses that JSON and
 * builds a cached data source, onResume creates the player and wires the fullscreen and back
 * controls, and onPause releases the player after recording the window and position. Tapping a
 * neighbour stores its id and list position, fetches that chapter over the network, writes it back
 * to PrefConfig, then rebuilds the player and both lists from the stored values. A full-screen
 * Dialog shows the same PlayerView by moving it between parents.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.VideosSmNextAdapter
import com.teldenix.thinkspace.adapter.VideosSmPrevAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.VideoCache
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.snackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for both neighbour adapters; setupRecyclerView passes this instance
 * to each adapter.
 */
class VideoSmOldFragment : Fragment(), VideosSmPrevAdapter.OnPrevVideoClickListener,
    VideosSmNextAdapter.OnNextVideoClickListener {
    private lateinit var navController: NavController

    private lateinit var view1 :View
    /**
     * Window index and position in milliseconds that initExoPlayer seeks to. They are captured in
     * onPause and saved in onSaveInstanceState. The window starts at 0, not C.INDEX_UNSET, so the
     * seek in initExoPlayer also runs on first start, to window 0 at 0 ms.
     */
    private var mResumeWindow: Int = 0
    private var mResumePosition: Long = 0
    /**
     * Built in init from the application context, so it can be used before the fragment is
     * attached.
     */
    private var prefConfig: PrefConfig
    private lateinit var player: SimpleExoPlayer
    /**
     * The chapter request in flight, kept so onDestroyView can cancel it.
     */
    private var call: Call<ChapterSm.SingleChapterResult>? = null
    private lateinit var playerView: PlayerView
    /**
     * Current chapter entries; only index 0 is read, for the number, title and video address.
     */
    private var chapterData: List<ChapterSm.ScData> = ArrayList()
    private var videoList: List<ChapterSm.Data> = ArrayList()
    /**
     * The neighbours shown in the next list, as built by newDataList.
     */
    private var nextVideoList : List<ChapterSm.Data> = ArrayList()
    /**
     * The neighbours shown in the prev list, ordered nearest first.
     */
    private var prevVideoList : List<ChapterSm.Data> = ArrayList()
    private var chapterList: List<ChapterSm.Data> = ArrayList()
    private lateinit var mFullScreenIcon: ImageView
    private lateinit var mFullScreenDialog: Dialog

    /**
     * True while the PlayerView sits inside mFullScreenDialog; it is saved across recreation so
     * onResume can reopen fullscreen.
     */
    private var mExoPlayerFullscreen = false
    private lateinit var mFullScreenButton: FrameLayout

    private lateinit var mBackFragButton: ImageButton

    private lateinit var mVideoSource : MediaSource
    private lateinit var dataSourceFactory: DataSource.Factory
    /**
     * Wraps dataSourceFactory with the shared VideoCache, so every media source from
     * buildMediaSource reads through the cache.
     */
    private lateinit var cacheDataSourceFactory: CacheDataSourceFactory



    init {
        prefConfig = PrefConfig(MainApplication.appContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_video_sm, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        view1 = view

        // Reads the stored chapter JSON, which jsonChapter also rewrites; the TypeToken keeps the
        // List element type for Gson.
        chapterData = Gson().fromJson(prefConfig.readSingleChapterDataArray(), object: TypeToken<List<ChapterSm.ScData>>(){}.type)

        dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
        val cache = VideoCache.getInstance(requireContext())
        cacheDataSourceFactory = CacheDataSourceFactory(cache, dataSourceFactory)

        // Restores the values written by onSaveInstanceState; the player itself is created later,
        // in onResume.
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt(STATE_RESUME_WINDOW)
            mResumePosition = savedInstanceState.getLong(STATE_RESUME_POSITION)
            mExoPlayerFullscreen = savedInstanceState.getBoolean(STATE_PLAYER_FULLSCREEN)
        }

        setupRecyclerView()

    }

    override fun onResume() {
        super.onResume()
        // The PlayerView, fullscreen dialog and fullscreen button are set up only the first time
        // onResume runs on this instance. The player is rebuilt on every resume because onPause
        // released it.
        if (!::playerView.isInitialized) {
            playerView = requireView().findViewById(R.id.video_sm_exoPlayerView)

            initFullscreenDialog()
            initFullscreenButton()
        }
        initExoPlayer()

        // Restored fullscreen state: moves the PlayerView into the dialog as openFullscreenDialog
        // does, but leaves orientation and playback position alone.
        if (mExoPlayerFullscreen) {
            (playerView.parent as ViewGroup).removeView(playerView)
            mFullScreenDialog.addContentView(
                playerView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            mFullScreenIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    view1.context!!,
                    R.drawable.ic_arrow_collapse
                )
            )
            mFullScreenDialog.show()
        }

    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity?)!!.supportActionBar?.show()
    }


    /**
     * Picks the stream format with Util.inferContentType, which looks at the URI path extension.
     * DASH, SmoothStreaming and HLS manifests get their own sources, and any other file is played
     * progressively; every factory shares cacheDataSourceFactory. Any other type throws
     * IllegalStateException.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else -> {
                throw IllegalStateException("\nUnsupported type: $type \n")
            }
        }
    }


    private fun initFullscreenDialog() {

        // Full-screen dialog without a title bar that later hosts the PlayerView.
        mFullScreenDialog =
            object : Dialog(
                view1.context!!,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
            ) {
                // In fullscreen, back first returns the PlayerView to the fragment layout and
                // restores portrait; super.onBackPressed then closes the dialog as usual.
                override fun onBackPressed() {
                    if (mExoPlayerFullscreen) {
                        closeFullscreenDialog()
                    }
                    super.onBackPressed()
                }
            }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun openFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Pauses and records the window and position, so playback resumes at the same point after
        // the view changes parent; contentPosition is clamped at 0.
        player.playWhenReady = false

        val currentWindowIndex = player.currentWindowIndex
        val playbackPosition = Math.max(0, player.contentPosition)

        (playerView.parent as ViewGroup).removeView(playerView)
        // A View can have only one parent, so it is detached on the line above before being added
        // to the dialog.
        mFullScreenDialog.addContentView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                view1.context!!,
                R.drawable.ic_arrow_collapse
            )
        )
        mExoPlayerFullscreen = true
        mFullScreenDialog.show()

        // Seeks back to the recorded point and resumes playback.
        player.seekTo(currentWindowIndex, playbackPosition)
        player.playWhenReady = true
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        // Reverse of openFullscreenDialog: switches to portrait, then puts the PlayerView back
        // into the fragment's media frame.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        player.playWhenReady = false

        val currentWindowIndex = player.currentWindowIndex
        val playbackPosition = Math.max(0, player.contentPosition)

        (playerView.parent as ViewGroup).removeView(playerView)
        // view!! requires the fragment view to exist; this frame is where the PlayerView lives
        // outside fullscreen.
        view!!.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)
            .addView(playerView)

        mExoPlayerFullscreen = false
        mFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                view1.context!!,
                R.drawable.ic_arrow_expand
            )
        )
        mFullScreenDialog.dismiss()

        player.seekTo(currentWindowIndex, playbackPosition)
        player.playWhenReady = true
    }



    /**
     * Finds the fullscreen toggle inside the PlayerView's controller layout. The one button calls
     * openFullscreenDialog or closeFullscreenDialog depending on mExoPlayerFullscreen.
     */
    private fun initFullscreenButton() {

        val controlView = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button)
        mFullScreenButton.setOnClickListener {
            if (!mExoPlayerFullscreen)
                openFullscreenDialog()
            else
                closeFullscreenDialog()
        }
    }

    /**
     * The back control in the player controller leaves fullscreen if it is open, and otherwise
     * pops this destination off the navigation stack. Because initExoPlayer calls this, the
     * listener is set again on each player rebuild and replaces the previous one.
     */
    private fun initBackFragButton() {

        val controlView = playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        mBackFragButton = controlView.findViewById(R.id.exo_back_frag)
        mBackFragButton.setOnClickListener {
            if (mExoPlayerFullscreen) {
                closeFullscreenDialog()
            } else {
                navController.popBackStack()
            }

        }
    }



    @SuppressLint("DefaultLocale")
    private fun initExoPlayer() {

        player = ExoPlayerFactory.newSimpleInstance(view1.context)
        playerView.player = player

        initBackFragButton()

        val dataProgressBar = view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)
        dataProgressBar?.visibility = View.VISIBLE

            // chapterData must be non-empty. Index 0 supplies the chapter number (c2) and the
            // title (c3, with hyphens turned into spaces and the ends trimmed).
            val chapter = "Chapter ${chapterData[0].c2}"
            val title = chapterData[0].c3.toString().replace("-"," ").trim()
            view?.findViewById<TextView>(R.id.video_sm_player_video_chapter_no_txt)?.text = chapter
            view?.findViewById<TextView>(R.id.video_sm_player_video_title_txt)?.text = title

            var videoHowToPlay = chapterData[0].c6
            // The fixed address prefix is stripped when present, and removePrefix leaves other
            // strings unchanged; the !! below throws if c6 is null.
            videoHowToPlay = videoHowToPlay?.removePrefix("https://user.teldenix.com/page-elements/uploads/videos/")
            // Encode spaces in the file name
            val videoUrl = Regex(" ").replace(videoHowToPlay!!, "%20")
            val uri = Uri.parse(videoUrl)
            mVideoSource = buildMediaSource(uri)

        // Playback starts as soon as the source is ready.
        player.prepare(mVideoSource)
        player.playWhenReady = true

        // Resumes at the stored point. After a neighbour fetch mResumePosition is 0, so the new
        // video starts from its beginning in window mResumeWindow.
        if (mResumeWindow != C.INDEX_UNSET) {
            player.seekTo(mResumeWindow, mResumePosition)
        }

        // Keeps the spinner in step with playback: hidden when ready or ended, shown while
        // buffering, and left as it is when idle.
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> // ExoPlayer is ready to start playing
                        view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)?.visibility =
                            View.GONE
                    Player.STATE_ENDED -> // Player playback has finished
                        view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)?.visibility =
                            View.GONE
                    Player.STATE_BUFFERING -> // ExoPlayer is buffering
                        view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)?.visibility =
                            View.VISIBLE
                }
            }
        })
    }

    /**
     * getPosition(…, 1) turns the next-list tap index into an absolute index; for example, stored
     * position 5 and tap index 1 give 7. The id and position are written before the network and
     * demo checks, so they are stored even when no fetch follows.
     */
    override fun onNextVideoClick(position: Int, item: ChapterSm.Data) {

        prefConfig.writeChaptersSmDataId(item.c1)
        prefConfig.writeTestExamArrayPosition(getPosition(position,1))

        if (hasNetwork()) {

            // For demo accounts ("1"), entries whose c7 is non-empty are not opened; only a toast
            // is shown.
            if (prefConfig.readDemo() == "1" && item.c7 != "") {
                prefConfig.displayToast("Upgrade the package.")
            } else {
                jsonChapter()
            }

        } else {
            view?.let {
                snackBar(
                    it,
                    "Check network connection"
                )
            }
        }
    }

    /**
     * Mirror of onNextVideoClick for the prev list, whose entries run nearest first; with stored
     * position 5, getPosition(…, 0) maps tap index 0 to 4.
     */
    override fun onPrevVideoClick(position: Int, item: ChapterSm.Data) {

        prefConfig.writeChaptersSmDataId(item.c1)
        prefConfig.writeTestExamArrayPosition(getPosition(position,0))

        if (hasNetwork()) {
            if (prefConfig.readDemo() == "1" && item.c7 != "") {
                prefConfig.displayToast("Upgrade the package.")
            } else {
                jsonChapter()
            }
        } else {
            view?.let {
                snackBar(
                    it,
                    "Check network connection"
                )
            }
        }
    }

    /**
     * Fetches the chapter whose id was just stored in PrefConfig, sending the stored user and
     * unique id. If result is "1", it replaces the stored chapter JSON and rebuilds the player and
     * lists. Other results show the status text, HTTP errors show the error body, and transport
     * failures show a generic snackbar.
     */
    private fun jsonChapter() {

        // The new chapter starts from its beginning; the window index is left unchanged.
        mResumePosition = 0
        val dataProgressBar = view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)
        dataProgressBar?.visibility = View.VISIBLE

        val user = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        val chapterId = prefConfig.readChaptersSmDataId()

        val service = ApiClient.getApiClientSingleChapter().create(Api::class.java)
        val jsonCall = service.single_chapter_sm(ChapterSm.SingleChapterPostData(user, uniqueId, chapterId))
        // Kept so onDestroyView can cancel the request.
        call = jsonCall
        jsonCall.enqueue(object : Callback<ChapterSm.SingleChapterResult> {
            override fun onFailure(call: Call<ChapterSm.SingleChapterResult>, t: Throwable) {
                view?.findViewById<ProgressBar>(R.id.video_sm_player_progressBar)?.visibility =
                    View.GONE
                view?.let { snackBar(it, "Error ") }
            }

            override fun onResponse(
                call: Call<ChapterSm.SingleChapterResult>,
                response: Response<ChapterSm.SingleChapterResult>
            ) {
                if (response.isSuccessful) {

                    // Nullable equals: a missing body or result gives false, so control falls to
                    // the status branch.
                    if (response.body()?.result.equals("1")) {
                        val jsonData = Gson().toJson(response.body()!!.data)
                        prefConfig.writeSingleChapterDataArray(jsonData)
                        // Re-read from PrefConfig, so chapterData matches what onViewCreated would
                        // parse on recreation.
                        chapterData = Gson().fromJson(prefConfig.readSingleChapterDataArray(), object: TypeToken<List<ChapterSm.ScData>>(){}.type)

                        // The old player is released before initExoPlayer replaces the reference.
                        // setupRecyclerView then rereads the position the click handler stored.
                        player.release()
                        initExoPlayer()
                        setupRecyclerView()


                    } else {
                        view?.let { snackBar(it, response.body()?.status.toString()) }
                    }
                } else
                    view?.let { snackBar(it, response.errorBody()?.string().orEmpty()) }
            }
        })
    }

    /**
     * Saves the values captured in onPause; the live player is not queried here.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        outState.putInt(STATE_RESUME_WINDOW, mResumeWindow)
        outState.putLong(STATE_RESUME_POSITION, mResumePosition)
        outState.putBoolean(STATE_PLAYER_FULLSCREEN, mExoPlayerFullscreen)

        super.onSaveInstanceState(outState)
    }

    /**
     * Captures the position, then releases the player, so onResume always creates a new one. The
     * dialog is dismissed, but mExoPlayerFullscreen keeps its value, so onResume puts the player
     * back into the dialog.
     */
    override fun onPause() {
        super.onPause()
        if (::playerView.isInitialized  && ::player.isInitialized ){
            mResumeWindow = player.currentWindowIndex
            mResumePosition = Math.max(0, player.contentPosition)
            player.release()

        }

        if (::mFullScreenDialog.isInitialized){
            mFullScreenDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending chapter fetch; exceptions from cancel are ignored.
        try {
            call?.cancel()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds both neighbour lists from the chapter list JSON and the stored absolute position,
     * which must be a valid index or newDataList throws. Layout managers and adapters are replaced
     * on every call, and each list shows its empty text when it has no entries.
     */
    private fun setupRecyclerView() {

        chapterList = Gson().fromJson(prefConfig.readChaptersSmDataArray(), object : TypeToken<List<ChapterSm.Data>>() {}.type)

        val position: Int = prefConfig.readTestExamArrayPosition().toInt()
        // Destructures in the order next, prev, all videos, matching the argument order
        // newDataList passes to VideoList.
        val (nextList, prevList, videos) = newDataList(chapterList, position)
        videoList = videos
        nextVideoList = nextList
        prevVideoList = prevList

        val demo = prefConfig.readDemo().toString()

        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_next_recyclerView)?.let {
            it.layoutManager= LinearLayoutManager(requireContext())
        }
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_next_recyclerView)?.let {
            it.adapter = VideosSmNextAdapter(nextVideoList, demo, requireContext(),this)
        }

        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_prev_recyclerView)?.let {
            it.layoutManager= LinearLayoutManager(requireContext())
        }
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_prev_recyclerView)?.let {
            it.adapter = VideosSmPrevAdapter(prevVideoList, demo, requireContext(),this)
        }


        if (nextVideoList.isEmpty()) {
            view?.findViewById<TextView>(R.id.video_sm_player_list_next_none_to_show_txt)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<TextView>(R.id.video_sm_player_list_next_none_to_show_txt)?.visibility = View.GONE
        }

        if (prevVideoList.isEmpty()) {
            view?.findViewById<TextView>(R.id.video_sm_player_list_prev_none_to_show_txt)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<TextView>(R.id.video_sm_player_list_prev_none_to_show_txt)?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Bundle keys for the resume state.
         */
        private const val STATE_RESUME_POSITION = "resumePosition"
        private const val STATE_PLAYER_FULLSCREEN = "playerFullscreen"
        private const val STATE_RESUME_WINDOW= "resumeWindow"

        /**
         * The reified T lets the TypeToken capture the full generic type at the call site.
         */
        inline fun <reified T> fromJson(json: String): T =
            Gson().fromJson(json, object : TypeToken<T>() {}.type)

        fun newInstance() : VideoSmOldFragment {
            return VideoSmOldFragment()
        }

        /**
         * Converts a tap index in a neighbour list into an absolute list index relative to the
         * stored position. function 0 means the prev list, which counts down, so index i gives
         * stored - i - 1. Any other value means the next list, where index i gives stored + i + 1.
         * The result is returned as a string for PrefConfig.
         */
        fun getPosition(position: Int, function: Int): String {
            val prefConfig = PrefConfig(MainApplication.appContext)
            val positionId = prefConfig.readTestExamArrayPosition().toInt()
            return if (function == 0) {
                (positionId - (position + 1)).toString()
            }else{
                (positionId + position + 1).toString()
            }
        }

        /**
         * Splits the chapter list around position into up to two next entries, up to two prev
         * entries (nearest first), and a videoList that starts with the current entry. Branches
         * are tested in order, so in a 3-item list position 1 takes branch 1, not size - 2.
         * Example with size 10: position 5 gives next [6,7], prev [4,3], videos [5,3,4,6,7];
         * position 8 gives next [9], prev [7,6]; position 9 gives prev [8,7]. Only list[position]
         * is unchecked, so an empty list or an out-of-range position throws.
         */
        fun newDataList(list: List<ChapterSm.Data>, position: Int): ChapterSm.VideoList {
            val size = list.size
            val videoList = ArrayList<ChapterSm.Data>()
            val nextVideoList = ArrayList<ChapterSm.Data>()
            val prevVideoList = ArrayList<ChapterSm.Data>()
            val prefConfig = PrefConfig(MainApplication.appContext)
            // Records which branch was taken and is written to PrefConfig as the test exam case:
            // "0" first, "1" second, "2" middle, "3" second to last, "4" last.
            var case = "0"

            // The current entry is always first in videoList.
            videoList.add(list[position])
            when (position) {
                0 -> {
                    // At the start there are no earlier entries, so videoList takes up to four
                    // following ones instead.
                    if (position + 1 in list.indices) videoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) videoList.add(list[(position + 2)])
                    if (position + 3 in list.indices) videoList.add(list[(position + 3)])
                    if (position + 4 in list.indices) videoList.add(list[(position + 4)])

                    if (position + 1 in list.indices) nextVideoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) nextVideoList.add(list[(position + 2)])
                    case = "0"
                }
                1 -> {
                    if (position - 1 in list.indices) videoList.add(list[(position - 1)])
                    if (position + 1 in list.indices) videoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) videoList.add(list[(position + 2)])
                    if (position + 3 in list.indices) videoList.add(list[(position + 3)])

                    if (position + 1 in list.indices) nextVideoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) nextVideoList.add(list[(position + 2)])

                    if (position - 1 in list.indices) prevVideoList.add(list[(position - 1)])
                    case = "1"
                }
                // Near the end, videoList is filled from size - 5 upward, skipping size - 2, which
                // is already first.
                size - 2 -> {
                    if (size - 5 in list.indices) videoList.add(list[(size - 5)])
                    if (size - 4 in list.indices) videoList.add(list[(size - 4)])
                    if (size - 3 in list.indices) videoList.add(list[(size - 3)])
                    if (size - 1 in list.indices) videoList.add(list[(size - 1)])

                    if (size - 1 in list.indices) nextVideoList.add(list[(size - 1)])

                    if (size - 3 in list.indices) prevVideoList.add(list[(size - 3)])
                    if (size - 4 in list.indices) prevVideoList.add(list[(size - 4)])
                    case = "3"
                }
                size - 1 -> {
                    // At the last entry, videoList takes up to four preceding entries.
                    if (size - 5 in list.indices) videoList.add(list[(size - 5)])
                    if (size - 4 in list.indices) videoList.add(list[(size - 4)])
                    if (size - 3 in list.indices) videoList.add(list[(size - 3)])
                    if (size - 2 in list.indices) videoList.add(list[(size - 2)])

                    if (size - 2 in list.indices) prevVideoList.add(list[(size - 2)])
                    if (size - 3 in list.indices) prevVideoList.add(list[(size - 3)])
                    case = "4"
                }
                else -> {
                    // In the middle, two entries are taken on each side where they exist.
                    if (position - 2 in list.indices) videoList.add(list[(position - 2)])
                    if (position - 1 in list.indices) videoList.add(list[(position - 1)])
                    if (position + 1 in list.indices) videoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) videoList.add(list[(position + 2)])

                    if (position + 1 in list.indices) nextVideoList.add(list[(position + 1)])
                    if (position + 2 in list.indices) nextVideoList.add(list[(position + 2)])

                    if (position - 1 in list.indices) prevVideoList.add(list[(position - 1)])
                    if (position - 2 in list.indices) prevVideoList.add(list[(position - 2)])
                    case = "2"
                }
            }
            prefConfig.writeTestExamCase(case)
            return ChapterSm.VideoList(nextVideoList,prevVideoList,videoList)
        }
    }
}
