/*
 * Plays one user's stories in order, driven by a counter that showStory sets. Images advance on a
 * main-thread timer matched by an animated progress bar, and videos advance on ExoPlayer's end or
 * error callbacks. Taps call nextStory or previousStory, which step the counter or hand off to the
 * PageViewOperator host at either end. onPause tears down the timer, animator and player, and
 * onResume restarts the current story from its beginning.
 */
package com.teldenix.thinkspace.activity.story

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.model.story.StoryUser
import com.teldenix.thinkspace.view.story.ViewExtKt
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One story user's page: shows the stories in turn (an image for a few seconds, a video until it ends), with a
 * progress bar per story. A tap on the left third goes back, elsewhere forward; past either end the activity
 * (PageViewOperator) changes the page.
 */
class StoryDisplayFragment : Fragment() {

    private lateinit var storyUser: StoryUser
    /**
     * Index of the story on screen; it survives a pause, so resuming shows the same story.
     */
    private var counter = 0
    private var player: SimpleExoPlayer? = null
    private var pageViewOperator: PageViewOperator? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel the pending image timer.
     */
    private val advance = Runnable { nextStory() }
    private var progressAnimator: ObjectAnimator? = null

    companion object {
        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"
        private const val IMAGE_DURATION = 5000L

        fun newInstance(position: Int, story: StoryUser): StoryDisplayFragment {
            return StoryDisplayFragment().apply {
                arguments = Bundle().apply {
                    // The user is read back from these arguments in onViewCreated.
                    putParcelable(EXTRA_STORY_USER, story)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host is not a PageViewOperator; running past either end then does nothing.
        pageViewOperator = context as? PageViewOperator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_story_display, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyUser = requireArguments().getParcelable(EXTRA_STORY_USER)!!
        view.findViewById<TextView>(R.id.story_display_nick).text = storyUser.username
        Glide.with(this).load(storyUser.profilePicUrl).placeholder(R.drawable.ic_profile)
            .into(view.findViewById<CircleImageView>(R.id.story_display_profile_picture))
        val progressLayout = view.findViewById<LinearLayout>(R.id.story_display_progress_layout)
        // One bar per story with weight 1, so the bars share the width equally: four stories give
        // each a quarter.
        storyUser.stories.forEach { _ ->
            val bar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal)
            bar.max = 100
            progressLayout.addView(bar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                marginEnd = 4
            })
        }
        // Acts on ACTION_UP only and returns true to keep receiving the gesture. With a 900 px
        // wide view, a release at x 250 goes back and one at x 300 goes forward.
        view.findViewById<View>(R.id.story_display_touch).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.x < v.width / 3f) previousStory() else nextStory()
                v.performClick()
            }
            true
        }
    }

    override fun onResume() {
        super.onResume()
        showStory(counter)
    }

    /**
     * Stops everything that could advance while the page is off screen; onResume rebuilds it.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(advance)
        progressAnimator?.cancel()
        progressAnimator = null
        player?.release()
        player = null
    }

    private fun showStory(position: Int) {
        val root = view ?: return
        // Clears the previous story's timer, animation and player first, so a stale timer or
        // callback cannot skip the story being shown.
        handler.removeCallbacks(advance)
        progressAnimator?.cancel()
        progressAnimator = null
        player?.release()
        player = null
        counter = position
        val bars = root.findViewById<LinearLayout>(R.id.story_display_progress_layout)
        // Bars before the position are full and the rest empty: position 2 of 4 fills bars 0 and
        // 1.
        for (i in 0 until bars.childCount) (bars.getChildAt(i) as ProgressBar).progress = if (i < position) 100 else 0
        val bar = bars.getChildAt(position) as ProgressBar
        val story = storyUser.stories[position]
        val image = root.findViewById<ImageView>(R.id.story_display_image)
        val video = root.findViewById<PlayerView>(R.id.story_display_video)
        if (story.isVideo) {
            ViewExtKt.hide(image)
            ViewExtKt.show(video)
            // A video's bar is filled at once rather than timed; the player's callbacks decide
            // when to move on.
            bar.progress = 100
            // Reads through the application's shared cache and fetches over HTTP on a miss.
            val cacheFactory = CacheDataSource.Factory().setCache(MainApplication.simpleCache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            val exo = SimpleExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(cacheFactory)).build()
            // A finished video and a failing video both lead to the next story.
            exo.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) nextStory()
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    nextStory()
                }
            })
            video.player = exo
            exo.setMediaItem(MediaItem.fromUri(story.url))
            exo.playWhenReady = true
            exo.prepare()
            player = exo
        } else {
            ViewExtKt.hide(video)
            ViewExtKt.show(image)
            Glide.with(this).load(story.url).placeholder(R.drawable.ic_placeholder).into(image)
            // The bar fills over the same 5000 ms after which the handler runs advance.
            progressAnimator = ObjectAnimator.ofInt(bar, "progress", 0, 100).setDuration(IMAGE_DURATION).also { it.start() }
            handler.postDelayed(advance, IMAGE_DURATION)
        }
    }

    private fun nextStory() {
        // After the last story, the host gets to change the page.
        if (counter + 1 < storyUser.stories.size) showStory(counter + 1) else pageViewOperator?.nextPageView()
    }

    private fun previousStory() {
        // Before the first story, the host gets to go back a page.
        if (counter > 0) showStory(counter - 1) else pageViewOperator?.backPageView()
    }
}
