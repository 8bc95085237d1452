/*
 * Plays one video from a list passed in as JSON navigation arguments, with an Epoxy list below it
 * that shows the title and next/previous items, and lets the user toggle fullscreen through a
 * dialog. onViewCreated builds a cache-backed data source factory, restores the saved resume state
 * and fills the view model and controller. onResume binds the PlayerView, the fullscreen dialog
 * and its button, then builds a new player; onPause records the window and position and releases
 * that player. Fullscreen moves the same PlayerView between the layout frame and the dialog,
 * seeking back to the captured position. mResumeWindow, mResumePosition and mExoPlayerFullscreen
 * carry playback state across these calls.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos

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

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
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
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.VideoCache

import kotlin.math.max

/**
 * Implements HomeVideoCallbacks so the controller built in initRecyclerView can report picks
 * through onVideoClick.
 */
class HomeVideoFragmentOld : Fragment(), HomeVideoController.HomeVideoCallbacks {
    companion object {
        const val KEY_WINDOW = "window"
        const val KEY_POSITION = "position"
        const val KEY_AUTO_PLAY = "auto_play"
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
        const val ABR_ALGORITHM_DEFAULT = "default"
        const val ABR_ALGORITHM_RANDOM = "random"

        fun newInstance() = HomeVideoFragmentOld()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initRecyclerView() {
        val args: HomeVideoFragmentArgs by navArgs()
        // The anonymous TypeToken subclass keeps the generic List<HomeApi.VideoHome> type at
        // runtime, so Gson builds VideoHome objects rather than untyped maps.
        val type = object : TypeToken<List<HomeApi.VideoHome>>() {}.type
        val videoHome = Gson().fromJson<List<HomeApi.VideoHome>>(
            args.json, type
        )

        viewModel.videoList = videoHome.toMutableList()
        viewModel.setVideoList(args.id)
        controller = HomeVideoController(this)
        // With a null view the whole run block is skipped; here it is reached from onViewCreated,
        // where the view already exists.
        view?.findViewById<EpoxyRecyclerView>(R.id.home_video_epoxy_recyclerView)?.run {
            layoutManager = LinearLayoutManager(requireContext())
            setController(controller)
            setHasFixedSize(false)
        }

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.liveVideo.observe(viewLifecycleOwner, {
            controller.setTitle(it)
        })

        viewModel.liveNext.observe(viewLifecycleOwner, {
            controller.setNext(it)
        })

        viewModel.livePrev.observe(viewLifecycleOwner, {
            controller.setPrev(it)
        })
    }

    /**
     * Holds the source most recently prepared; initExoPlayer reassigns it each time it builds a
     * player.
     */
    private lateinit var mVideoSource: MediaSource
    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        player.playWhenReady = false
        val currentWindow = player.currentWindowIndex
        // contentPosition can be negative before the player knows a position, so it is clamped to
        // 0 before seeking.
        val playbackPosition = player.contentPosition.coerceAtLeast(0)
        (playerView.parent as ViewGroup).removeView(playerView)
        val frameLayout: FrameLayout =
            requireView().findViewById(R.id.home_video_main_media_frame)
        frameLayout.addView(playerView)
        mExoPlayerFullscreen = false
        mFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_expand
            )
        )
        mFullScreenDialog.dismiss()
        player.seekTo(currentWindow, playbackPosition)
        player.playWhenReady = true

    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun openFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        player.playWhenReady = false
        val currentWindow = player.currentWindowIndex
        // Same clamping as in closeFullscreenDialog, so the seek below never gets a negative
        // position.
        val playbackPosition = player.contentPosition.coerceAtLeast(0)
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
                requireContext(),
                R.drawable.ic_arrow_collapse
            )
        )
        mExoPlayerFullscreen = true
        mFullScreenDialog.show()
        player.seekTo(currentWindow, playbackPosition)
        player.playWhenReady = true

    }

    private fun initFullscreenDialog() {
        // On back press in fullscreen the player view is first returned to the layout, then the
        // default handling closes the dialog.
        mFullScreenDialog =
            object : Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                override fun onBackPressed() {
                    if (mExoPlayerFullscreen) closeFullscreenDialog()
                    super.onBackPressed()
                }
            }
    }

    private fun initFullscreenButton() {
        // The fullscreen icon and button are looked up inside the player's control view, so the
        // control layout must contain both ids.
        val controlView: PlayerControlView = playerView.findViewById(R.id.exo_controller)
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)
        mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button)
        mFullScreenButton.setOnClickListener {
            if (!mExoPlayerFullscreen) openFullscreenDialog() else closeFullscreenDialog()
        }
    }

    /**
     * Resume state; onPause and onVideoClick write it, onSaveInstanceState stores it, and
     * onViewCreated restores it.
     */
    private var mResumeWindow = 0
    private var mResumePosition = 0L

    @SuppressLint("DefaultLocale")
    private fun initExoPlayer() {
        // A new player is made on every call, so callers (onPause earlier, onVideoClick) release
        // the old one first.
        player = ExoPlayerFactory.newSimpleInstance(requireContext())
        playerView.player = player
        // The back button listener is rebound each time the player is rebuilt.
        initBackFragButton()

        // The spinner shows until the listener below sees READY or ENDED.
        view?.findViewById<ProgressBar>(
            R.id.home_video_player_progressBar
        )?.visibility = View.VISIBLE
        player.prepare(buildMediaSource(Uri.parse(viewModel.urlString)).also {
            mVideoSource = it
        })
        player.playWhenReady = true
        // mResumeWindow starts at 0 and is only set from currentWindowIndex, so the seek runs in
        // the cases shown here; after onVideoClick it seeks to window 0, position 0.
        if (mResumeWindow != C.INDEX_UNSET)
            player.seekTo(mResumeWindow, mResumePosition)
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // BUFFERING shows the spinner, READY and ENDED hide it, and IDLE leaves it as it
                // is.
                when(playbackState) {
                    Player.STATE_BUFFERING -> {
                        view?.findViewById<ProgressBar>(
                            R.id.home_video_player_progressBar
                        )?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        view?.findViewById<ProgressBar>(
                            R.id.home_video_player_progressBar
                        )?.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        view?.findViewById<ProgressBar>(
                            R.id.home_video_player_progressBar
                        )?.visibility = View.GONE
                    }
                }
            }
        })

    }

    private fun buildMediaSource(uri: Uri): MediaSource {

        // Util.inferContentType looks at the URI path: a path ending in .mpd gives DASH, .m3u8
        // gives HLS, .ism gives SmoothStreaming, and anything else is TYPE_OTHER and played
        // progressively; every branch reads through cacheDataSourceFactory.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> DashMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            }
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                    .createMediaSource(uri)
            else -> {
                // Reached only for a content type outside the four handled above.
                throw IllegalStateException("""
                    |
                    |Unsupported type: $type 
                    |""".trimMargin())
            }
        }
    }

    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var navController: NavController

    /**
     * In fullscreen the back control only leaves fullscreen; otherwise it pops the navigation back
     * stack.
     */
    private fun initBackFragButton() {
        val controlView: PlayerControlView = playerView.findViewById(R.id.exo_controller)
        mBackFragButton = controlView.findViewById(R.id.exo_back_frag)

        mBackFragButton.setOnClickListener {
            if (mExoPlayerFullscreen) {
                closeFullscreenDialog()
            } else
                navController.popBackStack()
        }
    }

    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    private lateinit var mBackFragButton: ImageButton
    private lateinit var playerView: PlayerView
    /**
     * Remembers which fragment view the PlayerView was taken from; onResume compares by identity
     * so a recreated view triggers rebinding.
     */
    private var playerRootView: View? = null
    private lateinit var mFullScreenDialog: Dialog
    private lateinit var mFullScreenIcon: ImageView
    private lateinit var mFullScreenButton: FrameLayout
    private lateinit var player: SimpleExoPlayer
    private var mExoPlayerFullscreen = false

    private lateinit var controller: HomeVideoController

    private lateinit var viewModel: HomeVideoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the view model and its video list outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(HomeVideoViewModel::class.java)
        return inflater.inflate(R.layout.home_video_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onViewCreated.
        outState.putInt("resumeWindow", mResumeWindow)
        outState.putLong("resumePosition", mResumePosition)
        outState.putBoolean("playerFullscreen", mExoPlayerFullscreen)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // The lateinit checks avoid UninitializedPropertyAccessException when the player or view
        // was never set up.
        if (::playerView.isInitialized) {
            if (::player.isInitialized){
                mResumeWindow = player.currentWindowIndex
                mResumePosition = max(0, player.contentPosition)
                player.release()
            }
        }
        // The dialog is dismissed but mExoPlayerFullscreen is kept, so onResume reopens
        // fullscreen.
        if(::mFullScreenDialog.isInitialized) mFullScreenDialog.dismiss()
    }

    /**
     * Switching videos restarts from window 0 at 0 ms, releases the current player and builds a
     * new one for the new URL; the fullscreen state is left as it is.
     */
    override fun onVideoClick(item: HomeApi.VideoHome) {
        viewModel.urlString = "${item.videoUrl}"
        viewModel.setVideoList(item.id)
        mResumeWindow = 0
        mResumePosition = 0L
        player.release()
        initExoPlayer()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding happens on first resume or after the view was recreated; otherwise the
        // existing PlayerView, dialog and button are reused.
        if(!::playerView.isInitialized || playerRootView !== view){
            playerRootView = requireView()
            playerView = requireView().findViewById(R.id.home_video_exoPlayerView)
            initFullscreenDialog()
            initFullscreenButton()
        }
        // Always builds a fresh player, because onPause released the previous one.
        initExoPlayer()
        // Restores fullscreen after a pause or recreation; the position comes from the seek inside
        // initExoPlayer.
        if (mExoPlayerFullscreen){
            (playerView.parent as ViewGroup).removeView(playerView)
            mFullScreenDialog.addContentView(playerView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

            mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_collapse))
            mFullScreenDialog.show()
        }
    }

    private lateinit var cacheDataSourceFactory: CacheDataSourceFactory
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything here must be ready before onResume, because initExoPlayer needs
        // cacheDataSourceFactory and the restored resume fields.
        navController = findNavController()

        // Builds a user agent string from the app name for the HTTP data source.
        val dataSourceName = Util.getUserAgent(requireContext(), getString(R.string.app_name))
        dataSourceFactory = DefaultDataSourceFactory(requireContext(), dataSourceName)
        // Wraps the default factory so media is read through the VideoCache cache.
        cacheDataSourceFactory = CacheDataSourceFactory(
            VideoCache.getInstance(
                requireContext()),
            dataSourceFactory)
        // Restores state only when recreated; the keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mResumeWindow = savedInstanceState.getInt("resumeWindow")
            mResumePosition = savedInstanceState.getLong("resumePosition")
            mExoPlayerFullscreen = savedInstanceState.getBoolean("playerFullscreen")
        }
        initRecyclerView()
    }
}
