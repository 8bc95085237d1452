/*
 * Shows one chapter's content, choosing at run time among an HTML page rendered with MathJax, a
 * PDF shown through the Google Docs viewer in a WebView, or a streamed video played by ExoPlayer.
 * onViewCreated reads the chapter list as JSON from PrefConfig, parses it into chapterData,
 * configures the WebView and toolbar title, then calls setWebView, which looks only at the first
 * entry and picks a path from which of its c5 and c6 fields are null. One ProgressBar is shared by
 * every path, shown while loading and hidden when ready. The releasePlay flag ties
 * initializePlayer to releasePlayer, which the pause, stop and destroy-view callbacks call, while
 * onResume runs setWebView again.
 */
package com.teldenix.thinkspace.fragments.navigation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.activity.StartActivity
import com.teldenix.thinkspace.model.chapters.ChapterSm
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.safePopBackStack
import com.teldenix.thinkspace.utils.snackBar

class SingleChapterNAvFragment : Fragment() {

    /**
     * Becomes true once initializePlayer has assigned exoPlayer; releasePlayer checks it so the
     * lateinit player is never read before it exists, and nothing sets it back to false.
     */
    private var releasePlay: Boolean = false
    private lateinit var mediaDataSourceFactory : DataSource.Factory
    private lateinit var exoPlayer : SimpleExoPlayer
    /**
     * Every method reads only index 0 of this list, so an empty parsed list throws
     * IndexOutOfBoundsException.
     */
    private lateinit var chapterData: ArrayList<ChapterSm.ScData>


    /**
     * Runs only when c6 is set and c5 is null; it swaps the WebView for the player, shows the
     * spinner, and releases any earlier player before building a new one, so repeated calls from
     * onResume do not leave an old player running.
     */
    private fun initializePlayer() {

        view?.findViewById<PlayerView>(R.id.single_chapter_exoPlayerView)?.visibility = View.VISIBLE
        view?.findViewById<WebView>(R.id.single_chapter_webView)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.VISIBLE
        releasePlayer()
        releasePlay = true


        val url = chapterData[0].c6
        // The fixed upload prefix is removed if present, otherwise the string is kept, and each
        // whitespace character becomes %20, so "intro clip.mp4" becomes "intro%20clip.mp4"; c6 is
        // non-null here because setWebView checked it.
        val videoUrl = url?.removePrefix("https://user.learnhub.example/page-elements/uploads/videos/")
            ?.replace("\\s".toRegex(), "%20")

        exoPlayer = ExoPlayerFactory.newSimpleInstance(requireContext())

        mediaDataSourceFactory =  DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "exoPlayer"))
        val videoSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory)
            .createMediaSource( Uri.parse(videoUrl))

        exoPlayer.prepare(videoSource, false, false)

        view?.findViewById<PlayerView>(R.id.single_chapter_exoPlayerView)?.setShutterBackgroundColor(Color.TRANSPARENT)
        view?.findViewById<PlayerView>(R.id.single_chapter_exoPlayerView)?.player = exoPlayer
        view?.findViewById<PlayerView>(R.id.single_chapter_exoPlayerView)?.requestFocus()



        // Every state other than READY, including buffering and ended, shows the spinner, so it
        // comes back during rebuffering and after playback finishes.
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.GONE
                } else {
                    view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.VISIBLE

                }

            }
        })



    }






    /**
     * Runs when both c5 and c6 are null; the HTML from c4 is wrapped by changeHeader and loaded
     * with the local MathJax folder as base URL, so relative paths in the content resolve against
     * the bundled assets.
     */
    private fun htmlWebView() {

        val html = chapterData[0].c4
        // Only the exact text alt="" is removed; a null c4 stays null here.
        val pureHtml = html?.replace("alt=\"\"", "")

        view?.findViewById<WebView>(R.id.single_chapter_webView)?.visibility = View.VISIBLE

        view?.findViewById<WebView>(R.id.single_chapter_webView)?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@SingleChapterNAvFragment.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.VISIBLE
                println("onPageStarted pdf")

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@SingleChapterNAvFragment.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.GONE
                println("onPageFinished pdf")

            }

            // This overload also fires for failing sub-resources such as images, so the spinner
            // can be hidden while the main page is still loading.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                this@SingleChapterNAvFragment.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.GONE

            }
        }

        view?.findViewById<WebView>(R.id.single_chapter_webView)?.loadDataWithBaseURL("file:///android_asset/MathJax/", changeHeader(pureHtml), "text/html", "UTF-8", "")

    }




    /**
     * Runs when only c5 holds a URL; surrounding whitespace is trimmed and inner whitespace
     * becomes %20 before the URL is handed to the Docs viewer.
     */
    private fun pdfWebView() {

        val pdfUrl = chapterData[0].c5?.trim()
        val pdfUrlPattern = pdfUrl?.replace("\\s".toRegex(), "%20")
        view?.findViewById<WebView>(R.id.single_chapter_webView)?.visibility = View.VISIBLE
        // Stays true until the first page load starts
        var loadBool = true

        view?.findViewById<WebView>(R.id.single_chapter_webView)?.webViewClient = object : WebViewClient() {

            // Clearing the flag here means onPageFinished hides the spinner only after some load
            // has started; a finish callback that arrives first leaves it visible.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@SingleChapterNAvFragment.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.VISIBLE
                loadBool = false
                println("onPageStarted pdf")

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println(url.toString())
                if (!loadBool) {
                    this@SingleChapterNAvFragment.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.GONE

                    println("onPageFinished notLoadBool pdf")
                } else {
                    println("onPageFinished loadBool pdf")
                }
            }

            // Unlike the HTML path, this handler leaves the spinner as it is and only logs the
            // error code and description on SDK levels above O.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (Util.SDK_INT > Build.VERSION_CODES.O) {
                    println("${error?.errorCode}" + "${error?.description}")
                }
                super.onReceivedError(view, request, error)
            }

        }

        // The trimmed, space-encoded URL is query-encoded and passed to the embedded Google Docs
        // viewer. For example, " notes a.pdf " becomes "notes%20a.pdf" before query encoding.
        view?.findViewById<WebView>(R.id.single_chapter_webView)?.loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(pdfUrlPattern)}")
    }



    /**
     * Chooses by nullness: both null goes to HTML, only c6 set goes to video, only c5 set goes to
     * PDF, and both set shows a snackbar and pops back; for example c5 = null with c6 = "a.mp4"
     * calls initializePlayer.
     */
    private fun setWebView() {

        val pdfUrl = chapterData[0].c5
        val videoUrl = chapterData[0].c6

        if (pdfUrl == null && videoUrl == null) {

            htmlWebView()

        } else if (pdfUrl == null) {

            initializePlayer()

        } else if (videoUrl == null) {

            pdfWebView()

        } else {

            view?.snackBar("Couldn't identify the content html/pdf/video")
            findNavController().safePopBackStack()

        }

    }

    /**
     * The cast throws ClassCastException if the host activity is not a StartActivity; a null title
     * is passed through as is.
     */
    private fun setupToolBarTitle(title: String?) {
        (activity as StartActivity).supportActionBar?.title = title
    }

    companion object {

        fun newInstance(): SingleChapterNAvFragment =
            SingleChapterNAvFragment()


        /**
         * Adds a head with a device-width, zoomable viewport and a MathJax setup loaded from app
         * assets, with inline delimiters $…$, \(…\) and {tex}…{/tex} and display delimiters $$…$$
         * and \[…\], then puts the content in a paragraph; a null input is interpolated as the
         * text "null".
         */
        fun changeHeader(pureHtml: String?): String {
            return "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" />\t<script type=\"text/x-mathjax-config\">\n" +
                    "\t\tMathJax.Hub.Config({\n" +
                    "\t\t  showMathMenu: false,\n" +
                    "\t\t  tex2jax: {inlineMath: [['\$','\$'], ['\\\\(','\\\\)'], ['\\{tex\\}','\\{/tex\\}']], displayMath: [ ['\$\$','\$\$'], [\"\\\\[\",\"\\\\]\"] ], processEscapes: true},\n" +
                    "\t\t  TeX: {extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"], mhchem: {legacy: false}},\n" +
                    "\t\t  extensions: ['fast-preview.js'],\n" +
                    "\t\t  messageStyle: 'none',\n" +
                    "\t\t  \"fast-preview\": { disabled: false },\n" +
                    "\t\t  CommonHTML: {linebreaks: { automatic: true, width: \"container\" }}\n" +
                    "\t\t});\n" +
                    "\t</script>" +
                    "\t<script type=\"text/javascript\" async\n" +
                    "  \t\tsrc=\"file:///android_asset/MathJax/MathJax.js?config=TeX-MML-AM_CHTML\">\n" +
                    "\t</script></head>" +
                    "<body><p>${pureHtml}</p></body></html>"
        }

        /**
         * The anonymous TypeToken subclass, with T reified at each call site, keeps the full
         * generic type, so the list is filled with ScData objects rather than Gson's generic maps.
         */
        inline fun <reified T> fromJson(json: String): T =
            Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_single_chapter_nav, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val data = PrefConfig(MainApplication.appContext).readSingleChapterDataArray()

        // The target type is inferred from chapterData's declared type,
        // ArrayList<ChapterSm.ScData>.
        chapterData = fromJson(data)

        this.view?.findViewById<ProgressBar>(R.id.single_chapter_progressBar)?.visibility = View.VISIBLE
        // JavaScript serves MathJax on the HTML path and the Docs viewer page on the PDF path;
        // wide viewport with overview mode fits pages to the screen width, and built-in zoom stays
        // usable while its on-screen buttons are hidden.
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.javaScriptEnabled = true
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.setSupportZoom(true)
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.loadWithOverviewMode = true
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.useWideViewPort = true
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.builtInZoomControls = true
        this.view?.findViewById<WebView>(R.id.single_chapter_webView )?.settings?.displayZoomControls = false

        setupToolBarTitle(chapterData[0].c3)


        setWebView()

    }

    override fun onPause() {
        super.onPause()
        // Frees the player's resources while the fragment is paused; onResume builds a fresh one
        // through setWebView.
        releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the chosen content on each resume; on first display this follows the setWebView
        // call in onViewCreated, so content is set up twice.
        setWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()

    }

    private fun releasePlayer() {
        if (releasePlay) {
            exoPlayer.release()
        }
    }
}
