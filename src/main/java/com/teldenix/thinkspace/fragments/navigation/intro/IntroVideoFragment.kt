/*
 * Plays a bundled intro video with ExoPlayer, shows a countdown kept by the view model, and then
 * leads to onboarding, the start screen or the dashboard, depending on stored preferences.
 * onViewCreated sets up the nav controller and the data source factory. Each onResume builds a
 * fresh player and seeks to the saved position, and onPause saves that position and releases the
 * player. When the player becomes ready, the countdown starts or restarts from the time left, and
 * the IntroListener callbacks onTick and onFinish update the timer text. Reaching the end
 * navigates on, and back presses only show a toast.
 */
package com.teldenix.thinkspace.fragments.navigation.intro

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.utils.safeNavigate
import com.teldenix.thinkspace.utils.toast

import kotlin.math.max

class IntroVideoFragment : Fragment(), IntroListener {
    companion object {
        fun newInstance() = IntroVideoFragment()
    }


    /**
     * The saved window and position are written in onPause and applied in initExoPlayer. Both
     * start at 0, so the first start seeks to the beginning.
     */
    private var mResumePosition: Long = 0
    private var mResumeWindow = 0
    private var pause: Boolean = true

    private lateinit var viewModel: IntroVideoViewModel
    private lateinit var navController: NavController
    private lateinit var playerView: PlayerView
    private lateinit var mVideoSource: MediaSource
    private lateinit var player: SimpleExoPlayer
    private lateinit var dataSourceFactory: DataSource.Factory

    /**
     * Set once playback ends, so that a later onResume navigates on again instead of leaving the
     * user on a finished video.
     */
    private var nextFrag = false

    private fun goToNextFrag() {
        val action: NavDirections

        // When restorePrefData is false, the user goes to onboarding. Otherwise, a user of "User"
        // or an id of "ID" leads to the start screen.
        action = if (viewModel.prefConfig.restorePrefData()) {
            // A stored user and id mean the user is already signed in
            if (!viewModel.prefConfig.readUser().equals("User") && !viewModel.prefConfig.readUnique_id().equals("ID")){
                IntroVideoFragmentDirections.actionIntroVideoFragmentToDashboardNavFragment()
            } else {
                IntroVideoFragmentDirections.actionIntroVideoFragmentToStartNavFragment()
            }
        } else {
            IntroVideoFragmentDirections.actionIntroVideoFragmentToOnBoardNavFragment()
        }
        navController.safeNavigate(action)
    }

    private fun initExoPlayer() {
        // A new player is made on every call because onPause releases the previous one. The
        // listener below is therefore attached to each new player.
        player = ExoPlayerFactory.newSimpleInstance(requireContext())
        playerView.player = player
        playerView.requestFocus()



        playerView.hideController()


        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT




        val uri: Uri = Uri.parse("file:///android_asset/intro/score_intro_video.mp4")

        // This needs dataSourceFactory from onViewCreated, which runs before onResume calls this
        // method.
        mVideoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

        player.prepare(mVideoSource)
        player.playWhenReady = true

        // Resumes where onPause left off. For example, pausing at 12000 ms seeks back to 12000 ms
        // in the same window.
        if (mResumeWindow != C.INDEX_UNSET) {
            player.seekTo(mResumeWindow, mResumePosition)
        }

        player.addListener(object: Player.EventListener{
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                when(playbackState){

                    Player.STATE_READY -> {
                        // After 200 ms, the first ready state (inflate true) starts the countdown
                        // from the full duration. Later ready states cancel the running timer and
                        // restart it from the time left. For example, a duration of 30000 and a
                        // position of 12000 give a countdown of 18000.
                        val handler = Handler()
                        handler.postDelayed({
                            if (viewModel.inflate) {
                                viewModel.setCountDown(player.duration)
                                viewModel.inflate = false
                            } else {
                                viewModel.timer?.cancel()
                                viewModel.setCountDown(player.duration - player.contentPosition)
                            }
                        }, 200)
                    }

                    // Marks that the video finished, navigates on, then saves the intro flag in
                    // preferences.
                    Player.STATE_ENDED -> {
                        nextFrag = true
                        goToNextFrag()
                        viewModel.prefConfig.savePrefsIntroData()

                    }

                }
            }
        })


        // If the view is null, no skip listener is attached. Tapping skip navigates without
        // setting nextFrag.
        view?.findViewById<TextView?>(R.id.intro_video_skip_txt)?.setOnClickListener {
            goToNextFrag()
        }

    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle. While it is active, it takes the back press so the
        // user cannot leave during the intro.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                this@IntroVideoFragment.view?.context?.toast("Please wait")
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(IntroVideoViewModel::class.java)
        // Registers this fragment so the view model can call onTick and onFinish.
        viewModel.listener = this
        return inflater.inflate(R.layout.intro_video_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so it no longer updates views that are gone.
        viewModel.timer?.cancel()
    }

    override fun onFinish() {
        // Shows the final time, then hides the timer text.
        view?.findViewById<TextView?>(R.id.intro_video_timer_txt)?.text = viewModel.getTime()
        view?.findViewById<TextView?>(R.id.intro_video_timer_txt)?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        pause = true
        // Both checks are needed because onPause can run before onResume has created the player.
        // The position is read before release, and max clamps a negative value to 0.
        if (this::playerView.isInitialized) {
            if (this::player.isInitialized) {
                mResumeWindow = player.currentWindowIndex
                mResumePosition = max(0L, player.contentPosition)

                player.release()
            }
        }
        viewModel.timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        pause = false

        // Navigation is requested here, but the method still goes on to build a new player.
        if (nextFrag) {
            goToNextFrag()
        }

        // The view is looked up only once and reused across resumes.
        if (!this::playerView.isInitialized){
            playerView = requireView().findViewById(R.id.intro_video_exoPlayerView)

        }

        initExoPlayer()
    }

    override fun onTick() {
        view?.findViewById<TextView?>(R.id.intro_video_timer_txt)?.text = viewModel.getTime()
        // The skip text appears only when restorePrefIntroData returns true.
        if (viewModel.prefConfig.restorePrefIntroData()) view?.findViewById<TextView?>(R.id.intro_video_skip_txt)?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
    }
}
