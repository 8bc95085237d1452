/*
 * Plays one selected video at a time above a list of videos: ExoPlayer is used when the view
 * model's currentType is non-empty, and an embedded YouTube player is used when it is empty. The
 * navigation arguments carry the video list as JSON and a selected id. The view model turns these
 * into LiveData for the title, next and previous entries, which feed the Epoxy controller; the
 * HomeVideoListener callbacks at the end toggle the progress overlay and switch players. ExoPlayer
 * is built and released in onStart/onStop on SDK above 23 and in onResume/onPause otherwise. The
 * start window, position, auto-play flag and track-selector parameters survive each release in
 * fields and in the saved state. Full screen for either player moves the player view into a
 * full-screen Dialog and locks landscape, then moves it back into its frame and locks portrait.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.home.HomeApi
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.FullScreenHelper
import com.teldenix.thinkspace.utils.exo.TrackSelectionDialog
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.toast

/**
 * Serves as the Epoxy controller's callback target, the click listener for the track-selection
 * button, the PlaybackPreparer given to the player view, and the view model's listener.
 */
class HomeVideoFragment : Fragment(), HomeVideoController.HomeVideoCallbacks, View.OnClickListener,
    PlaybackPreparer, HomeVideoListener {
    private var debugTextView: TextView? = null
    private var fullScreenHelper: FullScreenHelper? = null
    private var mediaSource: MediaSource? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Together with startWindow and startPosition, says where playback resumes when a player is
     * next built; startWindow equal to C.INDEX_UNSET means no saved point.
     */
    private var startAutoPlay = false
    private var startWindow = 0
    private var startPosition: Long = 0
    /**
     * Replaced with a new Dialog on every onResume, which is why onPause checks that it is
     * initialized before dismissing it.
     */
    private lateinit var mFullScreenDialog: Dialog
    private lateinit var mYtbFullScreenDialog: Dialog
    private lateinit var mFullScreenIcon: ImageView
    private lateinit var mFullScreenButton: FrameLayout
    /**
     * True while playerView sits inside mFullScreenDialog; it is not reset in onPause, so onResume
     * can put the view into the new dialog.
     */
    private var mExoPlayerFullscreen = false
    private var mYtbPlayerFullscreen = false
    private lateinit var mBackFragButton: ImageButton
    private lateinit var viewModel: HomeVideoViewModel
    /**
     * Set when the track dialog opens and cleared by its dismiss listener, so repeated clicks open
     * at most one dialog.
     */
    private var isShowingTrackSelectionDialog = false
    private var selectTracksButton: ImageButton? = null
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Compared by identity in onTracksChanged, so unsupported-track toasts appear once per new set
     * of track groups; reset to null whenever a player is built.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null
    private lateinit var controller: HomeVideoController
    private lateinit var navController: NavController
    private var youTubePlayerView: YouTubePlayerView? = null
    /**
     * Assigned only in the ready callback of setWebView; code that may run earlier checks
     * isInitialized first.
     */
    private lateinit var uTubePlayer: YouTubePlayer
    // The player view uTubePlayer belongs to: a recreated view gets a player of its own.
    private var uTubePlayerView: View? = null
    // Where the video stands, so that loading it again on start and resume goes on from there.
    private val ytbTracker = YouTubePlayerTracker()
    private val prefConfig = PrefConfig(MainApplication.appContext)

    companion object {
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
        const val KEY_WINDOW = "window"
        const val KEY_POSITION = "position"
        const val KEY_AUTO_PLAY = "auto_play"
        fun newInstance() = HomeVideoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first leaves YouTube full screen if it is active, and otherwise pops the back
        // stack; the callback is bound to this fragment's lifecycle, so it only intercepts back
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val yPlayer = view?.findViewById<YouTubePlayerView>(R.id.youtube_player_view) as YouTubePlayerView
                    if(yPlayer.isFullScreen()){
                        view?.findViewById<YouTubePlayerView>(R.id.youtube_player_view)?.exitFullScreen()
                    }else{
                        safePopBackStack(navController)
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so it survives configuration changes; setting
        // the listener lets the view model call the HomeVideoListener methods at the end of this
        // class.
        viewModel = ViewModelProvider(this).get(HomeVideoViewModel::class.java)
        viewModel.listener = this
        return inflater.inflate(R.layout.home_video_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Must be built before any media source, because buildMediaSource unwraps it with !!.
        dataSourceFactory = buildDataSourceFactory()
        playerView = requireView().findViewById(R.id.home_video_exoPlayerView)
        playerView?.requestFocus()
        youTubePlayerView = requireView().findViewById(R.id.youtube_player_view)

        // A restored state brings back the previous track choices and play point. A fresh start
        // uses default parameters and clears the play point, so playback starts at the default
        // position with auto-play on.
        if (savedInstanceState != null) {
            trackSelectorParameters =
                savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS)
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            startWindow = savedInstanceState.getInt(KEY_WINDOW)
            startPosition = savedInstanceState.getLong(KEY_POSITION)
        } else {
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder( /* context= */
                requireContext()
            ).build()
            clearStartPosition()
        }
        //Instantiate helper
        fullScreenHelper = FullScreenHelper(requireActivity())
        // Runs after the state fields are set, and sets up the list that drives which video the
        // view model selects.
        initRecyclerView()

    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initRecyclerView() {

        // Gson needs the TypeToken to keep the List element type, which a plain class reference
        // would lose to erasure.
        val args: HomeVideoFragmentArgs by navArgs()
        val visitors = Gson().fromJson<List<HomeApi.VideoHome>>(args.json,
            object : TypeToken<List<HomeApi.VideoHome>>() {}.type
        )
        viewModel.videoList = visitors.toMutableList()
        // The selected id is handed over after the full list is in place; the observers below are
        // bound to the view lifecycle, so they stop updating the controller when the view is
        // destroyed.
        viewModel.setVideoList(args.id)

        controller = HomeVideoController(this)
        requireView().findViewById<EpoxyRecyclerView>(R.id.home_video_epoxy_recyclerView)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setController(controller)
            setHasFixedSize(false)
        }

        viewModel.liveVideo.observe(
            viewLifecycleOwner,
            { home -> controller.setTitle(home) }
        )
        viewModel.liveNext.observe(
            viewLifecycleOwner,
            { home -> controller.setNext(home) }
        )
        viewModel.livePrev.observe(
            viewLifecycleOwner,
            { home -> controller.setPrev(home) }
        )
        // With JavaScript on and a client returning false, any link the page opens loads inside
        // this WebView rather than in another app.
        requireView().findViewById<WebView>(R.id.home_video_webView)?.settings?.javaScriptEnabled =
            true
        requireView().findViewById<WebView>(R.id.home_video_webView)?.webViewClient =
            object : WebViewClient(

            ) {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return false
                }
            }
    }

    /**
     * From API 24 an app can be visible yet paused in multi-window, so on those versions ExoPlayer
     * is built here and released in onStop. An empty type shows the YouTube frame on any SDK. On
     * SDK 23 and below with a non-empty type nothing happens here, and onResume builds the player.
     */
    override fun onStart() {
        super.onStart()
        println(viewModel.currentType)
        if (Util.SDK_INT > 23 && viewModel.currentType != "") {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.VISIBLE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.GONE

            initExoPlayer()
            playerView?.onResume()
        } else if (viewModel.currentType == "") {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.GONE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.VISIBLE

            setWebView()
        }
    }

    override fun onResume() {
        super.onResume()
        println(viewModel.currentType)
        // The player == null test keeps onResume from preparing again when onStart already built
        // the player. For an empty type, setWebView runs here after onStart also ran it, so this
        // second call reuses the player only if the first one has become ready by then.
        if ((Util.SDK_INT <= 23 || player == null) && viewModel.currentType != "") {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.VISIBLE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.GONE

            initExoPlayer()
            playerView?.onResume()
        } else if (viewModel.currentType == "") {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.GONE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.VISIBLE
            setWebView()
        }
        // A new dialog and new button listeners are set up on every resume; the button lookups
        // need playerView's control layout to be present.
        initFullscreenDialog()
        initFullscreenButton()

        // onPause dismissed the old dialog but left playerView inside it. The view is therefore
        // detached from that parent and added to the new dialog, which restores full screen after
        // a pause.
        if (mExoPlayerFullscreen) {

            (playerView?.getParent() as ViewGroup).removeView(playerView)
            mFullScreenDialog.addContentView(
                playerView!!,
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
            mFullScreenDialog.show()

        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps the dialog window from outliving the pause; mExoPlayerFullscreen
        // stays true so onResume can show the view full screen again.
        if (this::mFullScreenDialog.isInitialized) {
            mFullScreenDialog.dismiss()

        }
        // On SDK 23 and below the player is released here, pairing with its build in onResume.
        if (Util.SDK_INT <= 23) {
            playerView?.onPause()
            releasePlayer()
        }

    }

    override fun onStop() {
        super.onStop()
        // On SDK above 23 the player is released here, pairing with its build in onStart.
        if (Util.SDK_INT > 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Values are refreshed from a live player first; if the player was already released, the
        // values releasePlayer captured are the ones written.
        updateTrackSelectorParameters()
        updateStartPosition()
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters)
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay)
        outState.putInt(KEY_WINDOW, startWindow)
        outState.putLong(KEY_POSITION, startPosition)

        super.onSaveInstanceState(outState)
    }

    private fun initFullscreenButton() {
        // The full-screen and track buttons live inside the player's control layout; if that
        // layout is missing, no listeners are attached.
        val controlView = playerView?.findViewById<PlayerControlView>(R.id.exo_controller)
        if (controlView != null) {
            mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)
            mFullScreenButton = controlView.findViewById(R.id.exo_fullscreen_button)
            mFullScreenButton.setOnClickListener(View.OnClickListener {
                if (!mExoPlayerFullscreen) {
                    openFullscreenDialog()
                } else {
                    closeFullscreenDialog()
                }
            })
            selectTracksButton =
                controlView.findViewById(R.id.exo_track_setting_frag)
            selectTracksButton?.setOnClickListener(this);
        }
    }

    /**
     * A back press inside the dialog first moves the player view back out of full screen, then the
     * default handling closes the dialog.
     */
    private fun initFullscreenDialog() {
        mFullScreenDialog =
        object : Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (mExoPlayerFullscreen) closeFullscreenDialog()
                super.onBackPressed()
            }
        }
    }

    private fun initYtbFullscreenDialog() {
        mYtbFullScreenDialog =
        object : Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (mYtbPlayerFullscreen) closeYtbFullscreenDialog()
                super.onBackPressed()
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun openFullscreenDialog() {
        // The window index and position are read before the view is moved and restored by seeking
        // after the dialog is shown; play then resumes even if it was paused before. A negative
        // content position is clamped, e.g. -20 ms becomes 0.
        activity?.setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        player?.setPlayWhenReady(false)
        val index: Int? = player?.getCurrentWindowIndex()
        val position: Long? = player?.getContentPosition()

        val resumePosition = Math.max(0L, position!!)
        (playerView?.getParent() as ViewGroup).removeView(playerView)
        mFullScreenDialog.addContentView(
            playerView!!,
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
        player?.seekTo(index!!, resumePosition)
        player?.setPlayWhenReady(true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        // Reverse of openFullscreenDialog: the view goes back into home_video_main_media_frame,
        // which must still be in the fragment's view.
        activity?.setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        player?.setPlayWhenReady(false)
        val index: Int? = player?.getCurrentWindowIndex()
        val position: Long? = player?.getContentPosition()

        val resumePosition = Math.max(0L, position!!)
        (playerView?.getParent() as ViewGroup).removeView(playerView)
        (view?.findViewById<View>(R.id.home_video_main_media_frame
        ) as FrameLayout).addView(playerView)
        mExoPlayerFullscreen = false
        mFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_expand
            )
        )
        mFullScreenDialog.dismiss()
        player?.seekTo(index!!, resumePosition)
        player?.setPlayWhenReady(true)
    }

    /**
     * Connects the YouTube view's own full-screen events to the dialog methods; setWebView calls
     * it once for each newly readied player.
     */
    private fun addFullScreenListenerToPlayer() {
        view?.findViewById<YouTubePlayerView>(R.id.youtube_player_view)?.let { youTubePlayerView
            ->
            val fullScreenListener = object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    openYtbFullscreenDialog()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    closeYtbFullscreenDialog()
                }
            }

            youTubePlayerView.addFullScreenListener(fullScreenListener)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun openYtbFullscreenDialog() {
        activity?.setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // The YouTube view itself is moved into the dialog; playback is paused across the move and
        // restarted afterwards.
        uTubePlayer.pause()
        (youTubePlayerView?.parent as ViewGroup).removeView(youTubePlayerView)
        mYtbFullScreenDialog.addContentView(
            youTubePlayerView!!,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        mYtbPlayerFullscreen = true
        mYtbFullScreenDialog.show()
        uTubePlayer.play()
    }


    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeYtbFullscreenDialog() {
        // Moves the YouTube view back into home_ytb_video_main_media_frame and restores portrait,
        // pausing across the move as openYtbFullscreenDialog does.
        uTubePlayer.pause()

        activity?.setRequestedOrientation(
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        (youTubePlayerView?.parent as ViewGroup).removeView(youTubePlayerView)
        (view?.findViewById<View>(R.id.home_ytb_video_main_media_frame
        ) as FrameLayout).addView(youTubePlayerView)
        mYtbPlayerFullscreen = false
        mYtbFullScreenDialog.dismiss()
        uTubePlayer.play()
    }

    // OnClickListener methods
    override fun onClick(view: View?) {

        // Opens the track dialog only for the track button, only when none is already showing, and
        // only when the current selector offers something to choose.
        if (view?.id == selectTracksButton?.id && !isShowingTrackSelectionDialog && TrackSelectionDialog.willHaveContent(
                trackSelector
            )
        ) {
            isShowingTrackSelectionDialog = true
            val trackSelectionDialog =
                TrackSelectionDialog.createForTrackSelector(trackSelector,  /* onDismissListener= */
                    DialogInterface.OnDismissListener { dismissedDialog: DialogInterface? ->
                        isShowingTrackSelectionDialog = false
                    })
            trackSelectionDialog.show(childFragmentManager,  /* tag= */"TracksFragment")
        }
    }

    // PlaybackPreparer implementation
    override fun preparePlayback() {
        // PlayerView calls this when play is pressed while the player is idle, for example after
        // an error, and retry prepares the current media again.
        player?.retry()
    }

    // Internal methods
    @SuppressLint("DefaultLocale")
    private fun initExoPlayer() {

        // A player is built only when none exists; an existing player is just re-prepared with the
        // current media source below.
        if (player == null) {
            initBackFragButton()
            println(viewModel.urlString)

            val uri = Uri.parse(viewModel.urlString)
            mediaSource = buildMediaSource(uri)

            val trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()

            val renderersFactory = (activity?.application as MainApplication).buildRenderersFactory( false )
            trackSelector = DefaultTrackSelector( requireContext(), trackSelectionFactory)
            // Carries earlier track choices into the new selector. The value must be non-null
            // here, which onViewCreated ensures.
            trackSelector?.parameters = trackSelectorParameters!!
            lastSeenTrackGroupArray = null
            player = SimpleExoPlayer.Builder( requireContext(), renderersFactory!! )
                .setTrackSelector(trackSelector!!)
                .build()
            player?.addListener(PlayerEventListener())
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
            // The true argument lets the player manage audio focus itself.
            player?.setAudioAttributes(audioAttributes,  true)
            player?.setPlayWhenReady(startAutoPlay)
            player?.addAnalyticsListener(EventLogger(trackSelector))
            playerView?.player = player
            playerView?.setPlaybackPreparer(this)

        }
        // On a fresh start startWindow is C.INDEX_UNSET, so no seek is made and prepare resets to
        // the default position. After onNextVideo sets window 0 and position 0, the player seeks
        // to 0,0 and prepare keeps that point.
        val haveStartPosition = startWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            player?.seekTo(startWindow, startPosition)
        }
        player?.prepare(mediaSource!!,  !haveStartPosition,  false)
        updateButtonVisibility()
    }

    private fun setWebView() {
        // A stored player is reused only while its view is still the one in this layout; otherwise
        // the else branch requests a new one. The saved second is used only for the same video id:
        // a tracker at 42.5 s on that id resumes at 42.5, and a different id starts at 0.
        if (this::uTubePlayer.isInitialized && uTubePlayerView === view?.findViewById(R.id.youtube_player_view)) {

            uTubePlayer.loadOrCueVideo(lifecycle, viewModel.mVideoId,
                if (ytbTracker.videoId == viewModel.mVideoId) ytbTracker.currentSecond else 0f)

        } else {

            // Registering the view as a lifecycle observer lets the library follow this fragment's
            // lifecycle; the YouTube full-screen dialog is created only on this path.
            lifecycle.addObserver(view?.findViewById<YouTubePlayerView>(R.id.youtube_player_view)!!)
            initYtbFullscreenDialog()

            view?.findViewById<YouTubePlayerView>(R.id.youtube_player_view)
                ?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {

                    // Runs once the embedded player is ready. The tracker is attached so later
                    // reuse can resume from its second, and this first load always starts at 0.
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer)
                    {
                        uTubePlayer = youTubePlayer
                        uTubePlayerView = view?.findViewById(R.id.youtube_player_view)
                        youTubePlayer.addListener(ytbTracker)
                        youTubePlayer.loadOrCueVideo(lifecycle, viewModel.mVideoId,
                            0f)
                        addFullScreenListenerToPlayer()

                    }
        })
        }
    }

    private fun initBackFragButton() {
        val controlView = playerView?.findViewById<PlayerControlView>(R.id.exo_controller)
        // The control layout must contain exo_back_frag. In full screen the button only leaves
        // full screen; otherwise it pops the navigation stack.
        mBackFragButton = controlView?.findViewById<ImageButton>(R.id.exo_back_frag)!!
        mBackFragButton.setOnClickListener(View.OnClickListener {
            if (mExoPlayerFullscreen) {
                closeFullscreenDialog()
            } else {
                navController.popBackStack()
            }
        })
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // The type is inferred from the URI, e.g. a path ending in .m3u8 gives HLS and .mpd gives
        // DASH. Anything not recognised as a streaming format is TYPE_OTHER and played
        // progressively, and any other returned value throws.
        val type = Util.inferContentType(uri)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(
                uri
            )
            else -> {
                throw IllegalStateException("\nUnsupported type: $type \n")
            }
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        return (activity?.application as MainApplication).buildDataSourceFactory()
    }

    private fun releasePlayer() {
        // Track choices and the play point are captured before release, so the next initExoPlayer
        // restores them; clearing mediaSource and trackSelector makes the next build create both
        // again.
        if (player != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            player!!.release()
            player = null
            mediaSource = null
            trackSelector = null
        }
    }

    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector!!.parameters
        }
    }

    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = player!!.playWhenReady
            startWindow = player!!.currentWindowIndex
            // Clamped so that a negative content position is stored as 0.
            startPosition = Math.max(0L, player!!.contentPosition)
        }
    }

    private fun clearStartPosition() {
        // Auto-play on with no start window. Because initExoPlayer skips the seek while
        // startWindow is unset, startPosition is not read in that state.
        startAutoPlay = true
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    // User controls
    private fun updateButtonVisibility() {
        // The track button shows only with a live player whose selector offers a choice; this runs
        // on every state and track change.
        if (player != null && TrackSelectionDialog.willHaveContent(trackSelector)) {
            selectTracksButton?.visibility = View.VISIBLE
        } else {
            selectTracksButton?.visibility = View.GONE
        }
    }

    // PlayerEventListener
    private inner class PlayerEventListener: Player.EventListener {
        /**
         * Only buffering, ready and ended change the spinner; idle leaves it as it was.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            updateButtonVisibility()
            when(playbackState) {
                Player.STATE_BUFFERING -> {
                    view?.findViewById<ProgressBar>(R.id.home_video_player_progressBar)?.visibility =
                        View.VISIBLE
                }
                Player.STATE_READY, Player.STATE_ENDED -> {
                    view?.findViewById<ProgressBar>(R.id.home_video_player_progressBar)?.visibility =
                        View.GONE
                }
            }
        }

        override fun onPlayerError(e: ExoPlaybackException) {
            // A live stream that fell behind its window restarts at the default position. Clearing
            // the start point makes initExoPlayer prepare with a reset, and since the player still
            // exists it is only re-prepared. Other errors leave the player as it is.
            if (isBehindLiveWindow(e)) {
                clearStartPosition()
                initExoPlayer()
            } else {
                updateButtonVisibility()
            }
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray,
        ) {
            updateButtonVisibility()
            if (trackGroups !== lastSeenTrackGroupArray) {
                // The mapped info can be null before tracks are mapped, in which case no toast is
                // shown but the array is still marked as seen.
                val mappedTrackInfo = trackSelector!!.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                        == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        view?.context?.let {
                            toast(it,
                                viewModel.appContext.resources.getString(R.string.error_unsupported_video)
                            )
                        }
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                        == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        view?.context?.let {
                            toast(it,
                                viewModel.appContext.resources.getString(R.string.error_unsupported_audio)
                            )
                        }
                    }
                }
                lastSeenTrackGroupArray = trackGroups
            }
        }
    }

    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
        // Only source errors are inspected. The cause chain is walked so that a wrapped
        // BehindLiveWindowException is still found, e.g. an IOException whose cause is one.
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false
        }
        var cause: Throwable? = e.sourceException
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    /**
     * Hides the progress overlay that onStarted shows.
     */
    override fun onSuccess() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
    }

    /**
     * Hides the overlay and shows the view model's error message, if the view still has a context.
     */
    override fun onNoNetwork() {

        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        view?.context?.let { toast(it, viewModel.errorMessage) }
    }

    /**
     * The start point is set to window 0, position 0, so the new video plays from its beginning.
     * The old player is released directly without saving its track choices, so initExoPlayer
     * builds a new player and media source from the view model's current URL.
     */
    override fun onNextVideo() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        startWindow = 0
        startPosition = 0
        player?.let {
            it.release()
        }
        player = null
        println(viewModel.currentType)

        // Switching to ExoPlayer pauses any YouTube player; switching to YouTube leaves the
        // released ExoPlayer null until a non-empty type comes again.
        if (viewModel.currentType != "") {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.VISIBLE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.GONE
            if (this::uTubePlayer.isInitialized) uTubePlayer.pause()

            initExoPlayer()
        } else {
            view?.findViewById<FrameLayout>(
                R.id.home_video_main_media_frame
            )?.visibility =
                View.GONE
            view?.findViewById<FrameLayout>(
                R.id.home_ytb_video_main_media_frame
            )?.visibility =
                View.VISIBLE

            setWebView()
        }
    }

    /**
     * Shows the progress overlay until onSuccess, onNoNetwork, onNextVideo or onFailure hides it.
     */
    override fun onStarted() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.VISIBLE)
    }

    /**
     * Same handling as onNoNetwork: hides the overlay and shows the view model's error message.
     */
    override fun onFailure() {
        view?.findViewById<View>(R.id.progress_overlay).progressView(View.GONE)
        view?.context?.let { toast(it, viewModel.errorMessage) }
    }

    /**
     * A locked video only shows a toast. Otherwise ExoPlayer is paused before the view model
     * checks the chosen video's type.
     */
    override fun onVideoClick(video: HomeApi.VideoHome) {
        if (video.is_locked) {
            view?.context?.let { toast(it, "Please upgrade package to unlock.") }
        } else {
            player?.setPlayWhenReady(false)
            viewModel.checkVideoType(video)
        }

    }
}
