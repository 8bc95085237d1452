/*
 * Plays one chapter's video and lists the chapters around it so the user can jump to them.
 * PrefConfig supplies the data as JSON: a single-chapter list whose first entry drives playback,
 * and the full chapter list plus a stored position, which newDataList splits into "next" and
 * "previous" lists for two RecyclerViews. The chapter's c9 value picks the path: ExoPlayer with a
 * direct URL, ExoPlayer with a URL first fetched from a Vimeo config request, or an embedded
 * YouTube player. Tapping a neighbour stores its id and position, fetches that chapter from the
 * API, caches it and routes it through checkVimeo again, while lifecycle callbacks release the
 * player and keep its position and track choices.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.adapter.VideosSmNextAdapter
import com.teldenix.thinkspace.adapter.VideosSmPrevAdapter
import com.teldenix.thinkspace.api.Api
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.ApiRequest
import com.teldenix.thinkspace.utils.CoRoutines
import com.teldenix.thinkspace.utils.FullScreenHelper
import com.teldenix.thinkspace.utils.VideoCache
import com.teldenix.thinkspace.utils.exo.TrackSelectionDialog
import com.teldenix.thinkspace.utils.hasNetwork
import com.teldenix.thinkspace.utils.progressView
import com.teldenix.thinkspace.utils.snackBar
import com.teldenix.thinkspace.utils.toast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.ArrayList

/**
 * Listens for clicks from both neighbour adapters and from the track-settings button, and acts as
 * the PlaybackPreparer that PlayerView calls when the user retries.
 */
class VideoSmFragment : Fragment(), VideosSmPrevAdapter.OnPrevVideoClickListener,
    VideosSmNextAdapter.OnNextVideoClickListener, View.OnClickListener, PlaybackPreparer {

    private lateinit var navController: NavController
    private lateinit var mFullScreenDialog: Dialog
    private lateinit var mFullScreenIcon: ImageView
    private lateinit var mFullScreenButton: FrameLayout
    /**
     * Upstream factory from MainApplication; cacheDataSourceFactory wraps it so that every media
     * source built in buildMediaSource reads through VideoCache.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private lateinit var cacheDataSourceFactory: CacheDataSourceFactory
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Track groups already checked for unsupported video or audio, so onTracksChanged shows each
     * warning toast once per new group set rather than on every track event.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null
    /**
     * startAutoPlay, startWindow and startPosition outlive each player instance: releasePlayer and
     * onSaveInstanceState fill them, and initExoPlayer seeks to them unless startWindow is
     * C.INDEX_UNSET.
     */
    private var startAutoPlay = false
    private var startWindow = 0
    private var startPosition: Long = 0
    private var playerView: PlayerView? = null
    private var selectTracksButton: ImageButton? = null
    private lateinit var mBackFragButton: ImageButton
    private var mProgressLoading: ProgressBar? = null
    private var fullScreenHelper: FullScreenHelper? = null
    /**
     * Set while the track dialog is open so a second tap cannot stack another dialog; the dialog's
     * dismiss callback clears it.
     */
    private var isShowingTrackSelectionDialog = false
    /**
     * True while playerView sits inside mFullScreenDialog instead of the inline frame; the back
     * button, the fullscreen toggle and onResume all branch on it.
     */
    private var mExoPlayerFullscreen = false
    /**
     * Same role as mExoPlayerFullscreen, but for the YouTube view and mYtbFullScreenDialog.
     */
    private var mYtbPlayerFullscreen = false
    private lateinit var mYtbFullScreenDialog: Dialog
    /**
     * Kept as a field so onDestroyView can cancel a chapter request that is still in flight.
     */
    private lateinit var call: Call<ChapterSm.SingleChapterResult>
    private val appContext: Context by lazy { MainApplication.getAppContext() }
    /**
     * Built when the fragment is constructed, which forces appContext at that moment, so
     * MainApplication must already hold its context.
     */
    private val prefConfig: PrefConfig = PrefConfig(appContext)
    /**
     * Parsed from the cached single-chapter JSON; only index 0 is ever read, and it must be
     * present before onStart runs.
     */
    private var chapterData: List<ChapterSm.ScData> =
        ArrayList<ChapterSm.ScData>()
    private var youTubePlayerView: YouTubePlayerView? = null
    private lateinit var uTubePlayer: YouTubePlayer
    // The player view uTubePlayer belongs to: a recreated view gets a player of its own.
    private var uTubePlayerView: View? = null
    // Where the video stands, so that loading it again on start and resume goes on from there.
    private val ytbTracker = YouTubePlayerTracker()
    /**
     * The three lists newDataList returns; only nextVideoList and prevVideoList are bound to
     * adapters.
     */
    private var videoList: List<ChapterSm.Data> = ArrayList()
    private var nextVideoList: List<ChapterSm.Data> = ArrayList()
    private var prevVideoList: List<ChapterSm.Data> = ArrayList()
    private var chapterList: List<ChapterSm.Data> = ArrayList()
    /**
     * The root view from onViewCreated, kept so initFullscreenDialog can take its context.
     */
    private lateinit var view1: View

    /**
     * Reads the cached chapter, builds the cache-backed data source, then either restores playback
     * state from the bundle or starts fresh. Playback itself begins later, in onStart or onResume
     * depending on the SDK level.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        youTubePlayerView =
            this.view?.findViewById(R.id.video_sm_youtube_player_view)
        fullScreenHelper = FullScreenHelper(requireActivity())
        view1 = view
        // This JSON is the data field of the last successful single-chapter response that
        // jsonChapter wrote.
        val json = prefConfig.readSingleChapterDataArray()
        val gson = Gson()
        chapterData = gson.fromJson(json,object:TypeToken<List<ChapterSm.ScData>>(){}.type)
        dataSourceFactory = buildDataSourceFactory()
        // A lazy local delegate: the cache instance is fetched on first use, which is the next
        // statement.
        val simpleCache by lazy { VideoCache.getInstance(requireContext()) }
        cacheDataSourceFactory = CacheDataSourceFactory(
            simpleCache,
            dataSourceFactory!!
        )
        playerView = this.view?.findViewById(R.id.video_sm_exoPlayerView)
        playerView?.requestFocus()
        // After a configuration change the saved track parameters, auto-play flag, window and
        // position return, so initExoPlayer seeks back to the same spot.
        if (savedInstanceState != null) {
            trackSelectorParameters =
                savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS)
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            startWindow = savedInstanceState.getInt(
                KEY_WINDOW
            )
            startPosition = savedInstanceState.getLong(
                KEY_POSITION
            )
        } else {
            // Fresh start: default track parameters, and clearStartPosition sets auto-play on and
            // marks the position unset, so prepare resets to the default position.
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(
                requireContext()
            ).build()
            clearStartPosition()
        }
        // Fills both neighbour lists from the full chapter list and the stored position.
        setupRecyclerView()
    }

    /**
     * Runs after jsonChapter replaces chapterData and picks the player for the new chapter from
     * c9. "1" plays c6 through ExoPlayer; "2" first resolves a URL from the Vimeo id in c10; "3"
     * shows the YouTube frame and loads c10 as a video id; any other value goes straight to
     * ExoPlayer without changing frame visibility.
     */
    private fun checkVimeo() {
        when (chapterData[0].c9) {
            "1" -> {
                view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                    View.GONE
                // The YouTube player may never have been created if no YouTube chapter was opened
                // yet, hence the isInitialized guard before pausing it.
                if (::uTubePlayer.isInitialized) uTubePlayer.pause()
                playNextVideo()
            }
            "2" -> {
                view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.VISIBLE
                view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                    View.GONE
                if (::uTubePlayer.isInitialized) uTubePlayer.pause()
                // getVimeo writes the resolved URL into c6 and only then calls playNextVideo, so
                // playback waits for the request to finish.
                getVimeo(chapterData[0].c10)
            }
            "3" -> {
                view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.GONE
                view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                    View.VISIBLE
                progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
                setWebView()
                // Rebuilds the neighbour lists here because the YouTube path never passes through
                // playNextVideo, which does this for the ExoPlayer paths.
                setupRecyclerView()
            }
            else -> {
                playNextVideo()
            }
        }
    }

    /**
     * Fetches the Vimeo player config for the given id and pulls out a stream URL. The CDN name
     * read from "default_cdn" becomes the key of the object that holds "url". A missing network, a
     * null id or any exception during the request or parsing ends in a toast with the overlay
     * hidden, and nothing is played.
     */
    private fun getVimeo(idVimeoVideo: String?) {
        if (hasNetwork()) {
            if (idVimeoVideo != null) {
                val url = "https://player.vimeo.com/video/$idVimeoVideo/"
                progressView(view?.findViewById(R.id.progress_overlay), View.VISIBLE)
                CoRoutines.main {
                    try {
                        // The auth value comes from a string resource and is passed to ApiRequest
                        // with the player URL.
                        val obj = ApiRequest().getVimeoUrl(url,appContext.resources.getString(R.string.score_vimeo_auth))
                        val jsonObject = obj as JsonObject
                        val quality =
                            jsonObject.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject(
                                ""
                            )["default_cdn"].asString
                        // A missing key makes getAsJsonObject return null, and the next call then
                        // throws into the catch below, so a change in response shape shows the
                        // server error toast.
                        val vimeoUrl =
                            jsonObject.getAsJsonObject("request").getAsJsonObject("files").getAsJsonObject(
                                ""
                            ).getAsJsonObject(
                                ""
                            ).getAsJsonObject(
                                quality
                            )["url"].asString
                        if (vimeoUrl != null) {
                            // c6 is the field initExoPlayer turns into the media URI, so
                            // overwriting it here redirects playback to the resolved stream.
                            chapterData[0].c6 = vimeoUrl
                            playNextVideo()
                        } else {
                            progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
                            view?.let { toast(it.context,"Video is currently unavailable. Please retry after sometime.") }
                        }
                    } catch (e: Exception) {
                        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
                        view?.let { toast(it.context,"Error connecting server. Please make sure you have network connection.") }
                    }
                }
            } else {
                view?.let { toast(it.context,"ID Missing") }
            }
        } else {
            view?.let { toast(it.context,"Check Network Connectivity") }
        }
    }

    /**
     * Starts the current chapter from its beginning on a new ExoPlayer instance. Setting window
     * and position to 0 before initExoPlayer makes it seek to 0:00 and prepare without resetting
     * position, so nothing is carried over from the previous chapter.
     */
    fun playNextVideo() {
        progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
        startWindow = 0
        startPosition = 0
        // Releasing first is required: initExoPlayer builds a player only when player is null, and
        // otherwise would just re-prepare the old media source.
        player?.release()
        player = null
        initExoPlayer()
        setupRecyclerView()
    }

    /**
     * Casts the application to MainApplication; activity must be attached, because a null activity
     * makes the cast throw.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        return (activity?.application as MainApplication).buildDataSourceFactory()
    }

    /**
     * Wires the back arrow inside the player controls: in fullscreen it returns the view to the
     * inline frame, otherwise it pops the navigation back stack. It also grabs the buffering
     * spinner the player listener toggles.
     */
    private fun initBackFragButton() {
        val controlView =
            playerView?.findViewById<PlayerControlView>(R.id.exo_controller)
        if (controlView != null) {
            mBackFragButton = controlView.findViewById(R.id.exo_back_frag)
            mProgressLoading = controlView.findViewById(R.id.exo_progress_loading)
            mBackFragButton.setOnClickListener(View.OnClickListener {
                if (mExoPlayerFullscreen) {
                    closeFullscreenDialog()
                } else {
                    navController.popBackStack()
                }
            })
        }
    }

    /**
     * Binds the fullscreen toggle and the track-settings button inside the controller layout.
     * onResume calls it each time, so listeners are reattached after every resume.
     */
    private fun initFullscreenButton() {
        val controlView =
            playerView?.findViewById<PlayerControlView>(R.id.exo_controller)
        if (controlView != null) {
            mFullScreenIcon = controlView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!
            mFullScreenButton = controlView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)!!
            mFullScreenButton.setOnClickListener(View.OnClickListener {
                if (!mExoPlayerFullscreen) openFullscreenDialog() else closeFullscreenDialog()
            })
            // The track button is optional in the layout; when present, its clicks reach onClick,
            // which checks its id.
            selectTracksButton = controlView.findViewById(R.id.exo_track_setting_frag)
            if (selectTracksButton != null) {
                selectTracksButton!!.setOnClickListener(this)
            }
        }
    }

    /**
     * Builds a new fullscreen dialog each time it is called from onResume; its back key first
     * moves the player back inline, then lets the dialog close itself.
     */
    private fun initFullscreenDialog() {
        mFullScreenDialog = object : Dialog(view1.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (mExoPlayerFullscreen) closeFullscreenDialog()
                super.onBackPressed()
            }
        }
    }

    /**
     * Same pattern for the YouTube view, created once each time a new YouTube player is set up in
     * setWebView.
     */
    private fun initYtbFullscreenDialog() {
        mYtbFullScreenDialog = object : Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                if (mYtbPlayerFullscreen) closeYtbFullscreenDialog()
                super.onBackPressed()
            }
        }
    }

    /**
     * Moves playerView into the fullscreen dialog in landscape. Playback pauses, the current
     * window and position are read and the view is re-parented, then the player seeks back and
     * resumes, so the move neither restarts nor skips the video. A negative content position is
     * clamped to 0.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun openFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        player?.playWhenReady = false
        val windowIndex = player?.currentWindowIndex
        val position = Math.max(0, player?.contentPosition!!)
        (playerView?.parent as ViewGroup).removeView(playerView)
        // A view can have only one parent, so the removal just above must come before it is added
        // to the dialog.
        mFullScreenDialog.addContentView(
            playerView!!, ViewGroup.LayoutParams(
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
        player?.seekTo(windowIndex!!, position)
        player?.playWhenReady = true
    }

    /**
     * Moves the YouTube view into its fullscreen dialog in landscape, pausing and resuming around
     * the move; no seek is needed, because the same YouTube player keeps its position.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun openYtbFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        uTubePlayer.pause()
        (youTubePlayerView?.parent as ViewGroup).removeView(youTubePlayerView)
        mYtbFullScreenDialog.addContentView(
            youTubePlayerView!!, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mYtbPlayerFullscreen = true
        mYtbFullScreenDialog.show()
        uTubePlayer.play()
    }

    /**
     * Reverse of openFullscreenDialog: forces portrait, puts playerView back into the inline media
     * frame, restores the expand icon and resumes from the position read before the move.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeFullscreenDialog() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        player?.playWhenReady = false
        val windowIndex = player?.currentWindowIndex
        val position = Math.max(0, player?.contentPosition!!)
        (playerView?.parent as ViewGroup).removeView(playerView)
        view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)!!.addView(playerView)
        mExoPlayerFullscreen = false
        mFullScreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_expand
            )
        )
        mFullScreenDialog.dismiss()
        player?.seekTo(windowIndex!!, position)
        player?.playWhenReady = true
    }

    /**
     * Returns the YouTube view to its inline frame in portrait and resumes play; it runs from the
     * library's exit-fullscreen callback or the dialog's back key.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun closeYtbFullscreenDialog() {
        uTubePlayer.pause()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        (youTubePlayerView?.parent as ViewGroup).removeView(youTubePlayerView)
        view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)!!.addView(youTubePlayerView)
        mYtbPlayerFullscreen = false
        mYtbFullScreenDialog.dismiss()
        uTubePlayer.play()
    }

    /**
     * Creates and configures the ExoPlayer when none exists, then seeks to any saved start point
     * and prepares. When a player already exists, only the seek and prepare run, so calling it
     * again re-prepares the current mediaSource.
     */
    @SuppressLint("DefaultLocale")
    private fun initExoPlayer() {
        if (player == null) {
            // The back button and loading spinner live in the controller layout, so they are
            // looked up first; the spinner is shown at once and hidden when the player reports
            // ready or ended.
            initBackFragButton()
            progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
            mProgressLoading?.visibility = View.VISIBLE
            val chapterNum = "Chapter ${chapterData[0].c2}"
            val chapterTitle = chapterData[0].c3.toString().replace("-", " ").trim()
            view?.findViewById<TextView>(R.id.video_sm_player_video_chapter_no_txt)?.text = chapterNum
            view?.findViewById<TextView>(R.id.video_sm_player_video_title_txt)?.text = chapterTitle
            // c6 holds the media URL (for a Vimeo chapter it was replaced by getVimeo). Two fixed
            // URL prefixes are stripped and a regex replacement is applied before Uri.parse.
            val uriPath = chapterData[0].c6
            var uri = uriPath?.removePrefix("https://user.learnhub.example/page-elements/uploads/videos/")
            uri = uri?.removePrefix("https://demoadmin.learnhub-demo.example/page-elements/uploads/videos/")
            uri = uri?.replace("".toRegex(), "%20")
            mProgressLoading?.visibility = View.VISIBLE
            println(uri)

            // Throws IllegalStateException when the URI's content type is not one that
            // buildMediaSource handles.
            mediaSource = buildMediaSource(Uri.parse(uri))
            val trackSelectionFactory = AdaptiveTrackSelection.Factory()
            val renderersFactory = (activity?.application as MainApplication).buildRenderersFactory(false)
            trackSelector = DefaultTrackSelector(requireContext(), trackSelectionFactory)
            // Parameters saved from the last player or the bundle are applied so a user's track
            // choice survives release and recreation.
            trackSelector?.parameters = trackSelectorParameters!!
            // Cleared so the first onTracksChanged of the new player always runs the
            // unsupported-track checks.
            lastSeenTrackGroupArray = null

            player = SimpleExoPlayer.Builder(requireContext(), renderersFactory!!)
                .setTrackSelector(trackSelector!!)
                .build()

            player?.addListener(object : Player.EventListener{
                // A behind-live-window error restarts from the live edge: the start position is
                // cleared and initExoPlayer re-prepares with position reset. Other errors only
                // refresh the track button.
                override fun onPlayerError(error: ExoPlaybackException) {
                    if (isBehindLiveWindow(error)) {
                        clearStartPosition()
                        initExoPlayer()
                    } else {
                        updateButtonVisibility()
                    }
                }

                // Drives the spinner from playback state: visible while buffering, hidden once
                // ready or ended; STATE_IDLE leaves it as it is.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    updateButtonVisibility()
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            mProgressLoading?.visibility = View.VISIBLE
                        }
                        Player.STATE_READY,Player.STATE_ENDED -> {
                            mProgressLoading?.let { it.visibility = View.GONE }
                        }
                    }
                }

                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                    updateButtonVisibility()
                    // Identity comparison, not equality: any new group array object triggers the
                    // check, even if its content is the same.
                    if (trackGroups !== lastSeenTrackGroupArray) {
                        val mappedTrackInfo =
                            trackSelector!!.currentMappedTrackInfo
                        if (mappedTrackInfo != null) {
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                            ) {
                                view?.let { toast(it.context,appContext.resources.getString(R.string.error_unsupported_video)) }
                            }
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                            ) {
                                view?.let { toast(it.context,appContext.resources.getString(R.string.error_unsupported_audio)) }
                            }
                        }
                        lastSeenTrackGroupArray = trackGroups
                    }
                }
            })
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
            // Passing true lets ExoPlayer handle audio focus with these attributes.
            player?.setAudioAttributes(audioAttributes, true)
            player?.playWhenReady = startAutoPlay
            player?.addAnalyticsListener(EventLogger(trackSelector))
            // Attaching the player to the view and registering this fragment as preparer makes the
            // view's retry action call preparePlayback.
            playerView?.player = player
            playerView?.setPlaybackPreparer(this)
        }
        // Example: after clearStartPosition, startWindow is C.INDEX_UNSET, so no seek happens and
        // prepare gets resetPosition true; after playNextVideo it is 0, so the player seeks to
        // window 0, position 0, and prepare keeps that position.
        val haveStartPosition = startWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            player?.seekTo(startWindow, startPosition)
        }
        player?.prepare(mediaSource!!, !haveStartPosition, false)
        updateButtonVisibility()
    }

    /**
     * True only for source errors whose cause chain includes BehindLiveWindowException; the loop
     * walks each cause until it reaches null.
     */
    private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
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
     * Posts the user's email, unique id and the stored chapter id to the single-chapter endpoint,
     * showing the overlay until a reply or failure arrives. On result "1" the data is cached in
     * prefs, parsed back into chapterData and routed through checkVimeo. Any other result shows
     * the server status, and a failed HTTP status or network error shows a generic snackbar.
     */
    private fun jsonChapter() {
        val spinner = view?.findViewById<View>(R.id.progress_overlay)
        progressView(spinner, View.VISIBLE)
        val email = prefConfig.readUser()
        val uniqueId = prefConfig.readUnique_id()
        // This is the id the click handlers wrote just before calling here.
        val courseId = prefConfig.readChaptersSmDataId()
        val api = ApiClient.getApiClientSingleChapter().create(
            Api::class.java
        )
        val postData = ChapterSm.SingleChapterPostData(
            email,
            uniqueId, courseId
        )
        call = api.single_chapter_sm(postData)
        call.enqueue(object : Callback<ChapterSm.SingleChapterResult> {
            override fun onResponse(
                call: Call<ChapterSm.SingleChapterResult>,
                response: Response<ChapterSm.SingleChapterResult>
            ) {
                progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
                if (response.isSuccessful) {
                    val resp = response.body()
                    // equals on a nullable receiver: a null body or null result is simply not "1"
                    // and falls to the status branch.
                    if (resp?.result.equals("1")) {
                        val itemString = Gson().toJson(
                            response.body()?.data
                        )
                        // The data is written to prefs and read back so the cached copy matches
                        // what onViewCreated parses after the fragment is recreated.
                        prefConfig.writeSingleChapterDataArray(itemString)
                        val json = prefConfig.readSingleChapterDataArray()
                        val gson = Gson()
                        chapterData =
                            gson.fromJson(json, object : TypeToken<List<ChapterSm.ScData>>() {}.type)
                        checkVimeo()
                    } else {
                        view?.let { snackBar(it,(response.body()?.status).toString()) }
                    }
                } else {
                    view?.let { snackBar(it, "Something went wrong.") }
                }
            }

            // Also runs when onDestroyView cancels the call; the view null-check below keeps the
            // snackbar from using a destroyed view.
            override fun onFailure(
                call: Call<ChapterSm.SingleChapterResult>,
                t: Throwable
            ) {
                progressView(view?.findViewById(R.id.progress_overlay), View.GONE)
                view?.let {
                    snackBar(it,"Something went wrong.")
                }
            }
        })
    }

    /**
     * Picks the ExoPlayer source type from the URI as Util.inferContentType classifies it,
     * building every type on the cache-backed factory so downloaded data goes through VideoCache.
     * Any type other than DASH, SmoothStreaming, HLS or progressive throws.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(uri)
            else -> throw IllegalStateException("\nUnsupported type: $type \n")
        }
    }

    /**
     * Saves track parameters and position from the live player before releasing it, so the next
     * initExoPlayer resumes at the same window, position and play state. Does nothing if no player
     * exists.
     */
    private fun releasePlayer() {
        if (player != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            player?.release()
            player = null
            mediaSource = null
            trackSelector = null
        }
    }

    /**
     * Marks "no saved position": initExoPlayer then skips the seek and prepares from the default
     * position, with auto-play on.
     */
    private fun clearStartPosition() {
        startAutoPlay = true
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    /**
     * On SDK above 23 the player is created here and released in onStop; at 23 and below that
     * happens in onResume and onPause instead. An empty c9 shows the YouTube frame at every SDK
     * level.
     */
    override fun onStart() {
        super.onStart()
        println(chapterData[0].c9)
        // A non-empty c9 always selects the ExoPlayer frame here, including "3", which checkVimeo
        // sends to YouTube.
        if (Util.SDK_INT > 23 && chapterData[0].c9 != "") {
            view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                View.GONE
            initExoPlayer()
            playerView?.onResume()
        } else if (chapterData[0].c9 == "") {
            view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                View.VISIBLE
            setWebView()
        }
    }

    /**
     * Starts ExoPlayer for SDK 23 and below, sets up YouTube when c9 is empty, then rebuilds the
     * fullscreen dialog and buttons. onPause dismissed the old dialog, so if the fragment was
     * paused in fullscreen, playerView is moved into the new one and shown again.
     */
    override fun onResume() {
        super.onResume()
        println(chapterData.get(0)?.c9)
        if (Util.SDK_INT <= 23 && chapterData[0].c9 != "") {
            view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                View.GONE
            initExoPlayer()
            playerView?.onResume()
        } else if (chapterData[0].c9 == "") {
            view?.findViewById<FrameLayout>(R.id.video_sm_main_media_frame)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.video_sm_ytb_main_media_frame)?.visibility =
                View.VISIBLE
            setWebView()
        }
        // The dialog is built before the buttons because the fullscreen button and the block below
        // both use mFullScreenDialog.
        initFullscreenDialog()
        initFullscreenButton()
        if (mExoPlayerFullscreen) {
            (playerView?.parent as ViewGroup).removeView(playerView)
            mFullScreenDialog.addContentView(
                playerView!!, ViewGroup.LayoutParams(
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

    /**
     * The fullscreen dialog is always dismissed here, but mExoPlayerFullscreen stays set so
     * onResume can restore fullscreen. The player is released here only at SDK 23 and below.
     */
    override fun onPause() {
        super.onPause()

        // onResume is what creates the dialog, so a pause before the first resume finds it
        // uninitialized.
        if (::mFullScreenDialog.isInitialized) {
            mFullScreenDialog.dismiss()
        }
        if (Util.SDK_INT <= 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    /**
     * Counterpart of onStart: at SDK above 23 the player is paused and released when the fragment
     * stops, saving its position for the next onStart.
     */
    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    /**
     * Cancels a pending chapter request so its callback does not act on a fragment whose view is
     * gone; any exception from cancel is ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (::call.isInitialized) {
                call.cancel()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Called by PlayerView when the user retries after an error; retry re-prepares the current
     * source.
     */
    override fun preparePlayback() {
        player?.retry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_video_sm, container, false)

    /**
     * Takes a fresh snapshot from the live player first, so the bundle holds the current position
     * and track choices rather than values from the last release.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        updateTrackSelectorParameters()
        updateStartPosition()
        outState.putParcelable(
            KEY_TRACK_SELECTOR_PARAMETERS,
            trackSelectorParameters
        )
        outState.putBoolean(
            KEY_AUTO_PLAY,
            startAutoPlay
        )
        outState.putInt(
            KEY_WINDOW,
            startWindow
        )
        outState.putLong(
            KEY_POSITION,
            startPosition
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Opens the track selection dialog only for the track button, only when none is already
     * showing and only if the selector has tracks to offer.
     */
    override fun onClick(view: View?) {
        if (view?.id == selectTracksButton?.id
            && !isShowingTrackSelectionDialog
            && TrackSelectionDialog.willHaveContent(trackSelector)
        ) {
            isShowingTrackSelectionDialog = true
            val trackSelectionDialog = TrackSelectionDialog.createForTrackSelector(
                trackSelector
            ) { dismissedDialog ->
                isShowingTrackSelectionDialog = false
            }
            trackSelectionDialog.show(childFragmentManager, "TracksFragment")
        }
    }

    /**
     * The track button is shown only while a player exists and the selector has tracks the dialog
     * can display; the player listener calls this on state, track and error events.
     */
    private fun updateButtonVisibility() {
        selectTracksButton?.visibility = if (player != null
            && TrackSelectionDialog.willHaveContent(
                trackSelector
            )
        ) View.VISIBLE else View.GONE
    }

    /**
     * Pauses playback, works out the tapped chapter's absolute index in the full list from its
     * index in the "next" list, and loads that chapter. In demo mode a chapter with a non-empty c7
     * is refused with a toast and nothing is stored or fetched.
     */
    override fun onNextVideoClick(position: Int, item: ChapterSm.Data) {
        player?.playWhenReady = false
        // Example: stored position 5 and tap on the first "next" item (position 0) gives
        // getPosition(0, 1) = "6".
        val dataPosition = getPosition(
            position,
            1
        )
        if (hasNetwork()) {
            if (prefConfig.readDemo().equals("1") && item.c7 != "") {
                prefConfig.displayToast("Upgrade the package.")
            } else {
                // Both values must be written before jsonChapter, which sends the id, and before
                // setupRecyclerView, which reads the position to rebuild the lists.
                prefConfig.writeChaptersSmDataId(item.c1)
                prefConfig.writeTestExamArrayPosition(dataPosition)
                jsonChapter()
            }
        } else {
            view?.let { snackBar(it,"Check network connection") }
        }
    }

    /**
     * Mirror of onNextVideoClick for the "previous" list: with stored position 5, a tap on its
     * first item gives getPosition(0, 0) = "4", which matches the order newDataList builds
     * prevList in.
     */
    override fun onPrevVideoClick(position: Int, item: ChapterSm.Data) {
        player?.playWhenReady = false
        val dataPosition = getPosition(
            position,
            0
        )
        if (hasNetwork()) {
            if (prefConfig.readDemo().equals("1") && item.c7 != "") {
                prefConfig.displayToast("Upgrade the package.")
            } else {
                prefConfig.writeChaptersSmDataId(item.c1)
                prefConfig.writeTestExamArrayPosition(dataPosition)
                jsonChapter()
            }
        } else {
            view?.let { snackBar(it,"Check network connection") }
        }
    }

    /**
     * Links the YouTube view's fullscreen events to the dialog helpers; does nothing if the view
     * is not in the layout.
     */
    private fun addFullScreenListenerToPlayer() {
        val foundView = view?.findViewById<View>(R.id.video_sm_youtube_player_view)
        if (foundView != null) {
            val youTubePlayerView = foundView as YouTubePlayerView
            youTubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    openYtbFullscreenDialog()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    closeYtbFullscreenDialog()
                }
            })
        }
    }

    /**
     * Shows the chapter heading and plays c10 as a YouTube video id. If the current layout's view
     * already has a player, that player is reused and resumes from the tracked second when the id
     * matches; otherwise the view is registered as a lifecycle observer and a new player is
     * requested, wiring the tracker and fullscreen listener once it is ready.
     */
    private fun setWebView() {
        val chapterNum = "Chapter ${chapterData[0].c2}"
        val chapterTitle = chapterData[0].c3.toString().replace("-", " ").trim()
        view?.findViewById<TextView>(R.id.video_sm_player_video_chapter_no_txt)?.text = chapterNum
        view?.findViewById<TextView>(R.id.video_sm_player_video_title_txt)?.text = chapterTitle
        // Identity check against the view the player came from: after the view is recreated the
        // old player belongs to a detached view, so a new one must be obtained.
        if (::uTubePlayer.isInitialized && uTubePlayerView === view?.findViewById(R.id.video_sm_youtube_player_view)) {
            val videoId = chapterData[0].c10.toString()
            // Example: the tracker last saw video id X at 42.5 s; loading X again resumes at 42.5,
            // any other id starts at 0.
            uTubePlayer.loadOrCueVideo(lifecycle, videoId, if (ytbTracker.videoId == videoId) ytbTracker.currentSecond else 0f)
        } else {
            lifecycle.addObserver(view?.findViewById<View>(R.id.video_sm_youtube_player_view) as YouTubePlayerView)
            initYtbFullscreenDialog()
            view?.findViewById<View>(R.id.video_sm_youtube_player_view)?.let {
                (it as YouTubePlayerView).getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    // Runs asynchronously once the embedded player is ready; until then
                    // uTubePlayer is uninitialized, which is why other methods check
                    // isInitialized.
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        uTubePlayer = youTubePlayer
                        uTubePlayerView = it
                        youTubePlayer.addListener(ytbTracker)
                        youTubePlayer.loadOrCueVideo(lifecycle, chapterData[0].c10.toString(), 0f)
                        addFullScreenListenerToPlayer()
                    }
                })
            }
        }
    }

    /**
     * Rebuilds both neighbour lists from the cached full chapter list and the stored position, and
     * shows a "none to show" text instead of a list card when a list is empty.
     */
    private fun setupRecyclerView() {
        val json = prefConfig.readChaptersSmDataArray()
        chapterList = Gson()
            .fromJson(json,object : TypeToken<List<ChapterSm.Data>>() {}.type)
        // Stored as a string and converted with toInt, so a non-numeric value throws
        // NumberFormatException.
        val pos = prefConfig.readTestExamArrayPosition()
        val list = newDataList(
            chapterList,
            pos.toInt()
        )
        // Destructures VideoList by its component order: next, previous, then the windowed data
        // list.
        val (nextList, prevList, dataList) = list
        nextVideoList = nextList
        prevVideoList = prevList
        videoList = dataList
        val demo = prefConfig.readDemo().toString()
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_next_recyclerView)?.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_next_recyclerView)?.adapter =
            VideosSmNextAdapter(nextVideoList, demo, requireContext(),this)
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_prev_recyclerView)?.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.video_sm_player_list_prev_recyclerView)?.adapter =
            VideosSmPrevAdapter(prevVideoList, demo, requireContext(),this)

        if(nextVideoList.isEmpty()){
            view?.findViewById<LinearLayout>(R.id.video_sm_player_list_next_card)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.video_sm_player_list_next_none_to_show_txt)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<LinearLayout>(R.id.video_sm_player_list_next_card)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.video_sm_player_list_next_none_to_show_txt)?.visibility = View.GONE
        }
        if(prevVideoList.isEmpty()){
            view?.findViewById<LinearLayout>(R.id.video_sm_player_list_prev_card)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.video_sm_player_list_prev_none_to_show_txt)?.visibility = View.VISIBLE
        }else{
            view?.findViewById<LinearLayout>(R.id.video_sm_player_list_prev_card)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.video_sm_player_list_prev_none_to_show_txt)?.visibility = View.GONE
        }
    }

    /**
     * Copies the selector's current parameters, including any choice from the track dialog, so
     * they can be reapplied to the next player or saved in the bundle.
     */
    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector!!.parameters
        }
    }

    /**
     * Snapshots the player's play state, window and position; a negative content position is
     * clamped to 0 so the later seek stays valid.
     */
    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = player!!.playWhenReady
            startWindow = player!!.currentWindowIndex
            startPosition = Math.max(0, player!!.contentPosition)
        }
    }

    /**
     * Bundle keys for playback state, plus list helpers that read and write PrefConfig through the
     * application context.
     */
    companion object {
        const val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
        const val KEY_WINDOW = "window"
        const val KEY_POSITION = "position"
        const val KEY_AUTO_PLAY = "auto_play"
        /**
         * True when position is a valid index, that is 0 <= position < size. Example: size 3
         * accepts 0, 1 and 2 and rejects -1 and 3.
         */
        fun checkArraySize(size: Int, position: Int): Boolean {
            return if (position < size && position >= 0) {
                true
            } else {
                false
            }
        }

        /**
         * Turns a tapped item's index in a neighbour list into its absolute index in the full
         * chapter list, relative to the stored position, and returns it as a string for
         * PrefConfig.
         */
        fun getPosition(pos: Int, addMinus: Int): String {

            val preConfig = PrefConfig(MainApplication.getAppContext())
            val position = preConfig.readTestExamArrayPosition().toInt()
            // addMinus 0 means the "previous" list, which runs backwards from the current item:
            // index pos sits pos + 1 steps before it. Any other value means "next", pos + 1 steps
            // after.
            return if (addMinus == 0) {
                (position - (pos + 1)).toString()
            } else {
                (position + pos + 1).toString()
            }
        }

        /**
         * Splits the full chapter list around position into up to two following chapters
         * (nextList), up to two earlier ones nearest first (prevList), and a dataList starting
         * with the current chapter. The branches are tested in order, so position 0 and 1 take
         * their own cases even in short lists. The branch taken is stored in prefs as a case code.
         */
        fun newDataList(
            demoData: List<ChapterSm.Data>,
            position: Int
        ): ChapterSm.VideoList {
            val size = demoData.size
            val prevList: ArrayList<ChapterSm.Data> =
                ArrayList<ChapterSm.Data>()
            val nextList: ArrayList<ChapterSm.Data> =
                ArrayList<ChapterSm.Data>()
            val dataList: ArrayList<ChapterSm.Data> =
                ArrayList<ChapterSm.Data>()
            val preConfig = PrefConfig(MainApplication.getAppContext())
            var caseVal = ""
            // position must be a valid index of demoData; an out-of-range value throws here before
            // any branch runs.
            dataList.add(demoData[position]!!)
            // Example with size 10 and position 0: dataList holds indices 0 to 4, nextList 1 and
            // 2, prevList is empty.
            if (position == 0) {
                if (checkArraySize(size, position + 1)) {
                    dataList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    dataList.add(demoData[position + 2]!!)
                }
                if (checkArraySize(size, position + 3)) {
                    dataList.add(demoData[position + 3]!!)
                }
                if (checkArraySize(size, position + 4)) {
                    dataList.add(demoData[position + 4]!!)
                }
                caseVal = "0"
                if (checkArraySize(size, position + 1)) {
                    nextList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    nextList.add(demoData[position + 2]!!)
                }
            } else if (position == 1) {
                // Example with size 10 and position 1: dataList holds 1, 0, 2, 3, 4, nextList 2
                // and 3, prevList 0.
                if (checkArraySize(size, position + -1)) {
                    dataList.add(demoData[position + -1]!!)
                }
                if (checkArraySize(size, position + 1)) {
                    dataList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    dataList.add(demoData[position + 2]!!)
                }
                if (checkArraySize(size, position + 3)) {
                    dataList.add(demoData[position + 3]!!)
                }
                caseVal = "1"
                if (checkArraySize(size, position + 1)) {
                    nextList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    nextList.add(demoData[position + 2]!!)
                }
                if (checkArraySize(size, position + -1)) {
                    prevList.add(demoData[position + -1]!!)
                }
            } else if (position == size - 2) {
                // Example with size 10 and position 8: dataList holds 8, 5, 6, 7, 9, nextList only
                // 9, prevList 7 then 6.
                if (checkArraySize(size, size - 5)) {
                    dataList.add(demoData[size - 5]!!)
                }
                if (checkArraySize(size, size - 4)) {
                    dataList.add(demoData[size - 4]!!)
                }
                if (checkArraySize(size, size - 3)) {
                    dataList.add(demoData[size - 3]!!)
                }
                if (checkArraySize(size, size - 1)) {
                    dataList.add(demoData[size - 1]!!)
                }
                caseVal = "3"
                if (checkArraySize(size, size - 1)) {
                    nextList.add(demoData[size - 1]!!)
                }
                if (checkArraySize(size, size - 3)) {
                    prevList.add(demoData[size - 3]!!)
                }
                if (checkArraySize(size, size - 4)) {
                    prevList.add(demoData[size - 4]!!)
                }
            } else if (position == size - 1) {
                // Example with size 10 and position 9: dataList holds 9, 5, 6, 7, 8, nextList is
                // empty, prevList 8 then 7.
                if (checkArraySize(size, size - 5)) {
                    dataList.add(demoData[size - 5]!!)
                }
                if (checkArraySize(size, size - 4)) {
                    dataList.add(demoData[size - 4]!!)
                }
                if (checkArraySize(size, size - 3)) {
                    dataList.add(demoData[size - 3]!!)
                }
                if (checkArraySize(size, position - 1)) {
                    dataList.add(demoData[position - 1]!!)
                }
                caseVal = "4"
                if (checkArraySize(size, position - 1)) {
                    prevList.add(demoData[position - 1]!!)
                }
                if (checkArraySize(size, size - 3)) {
                    prevList.add(demoData[size - 3]!!)
                }
            } else {
                // General case, example size 10 and position 4: dataList holds 4, 2, 3, 5, 6,
                // nextList 5 and 6, prevList 3 then 2.
                if (checkArraySize(size, position - 2)) {
                    dataList.add(demoData[position - 2]!!)
                }
                if (checkArraySize(size, position - 1)) {
                    dataList.add(demoData[position - 1]!!)
                }
                if (checkArraySize(size, position + 1)) {
                    dataList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    dataList.add(demoData[position + 2]!!)
                }
                caseVal = "2"
                if (checkArraySize(size, position + 1)) {
                    nextList.add(demoData[position + 1]!!)
                }
                if (checkArraySize(size, position + 2)) {
                    nextList.add(demoData[position + 2]!!)
                }
                if (checkArraySize(size, position - 1)) {
                    prevList.add(demoData[position - 1]!!)
                }
                if (checkArraySize(size, position - 2)) {
                    prevList.add(demoData[position - 2]!!)
                }
            }
            // Records which branch was taken: "0", "1", "2" for the general case, "3" for
            // next-to-last, "4" for last.
            preConfig.writeTestExamCase(caseVal)
            val vidData =
                ChapterSm.VideoList(
                    nextList,
                    prevList,
                    dataList
                )

            return vidData
        }

        /**
         * Creates the fragment with no arguments; its state comes from PrefConfig instead.
         */
        fun newInstance(): VideoSmFragment {
            return VideoSmFragment()
        }
    }

}
