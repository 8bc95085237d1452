/*
 * Shows a per-user web page in a WebView and passes its file downloads to the system
 * DownloadManager. Once the view exists, initialise turns on JavaScript and attaches a
 * WebViewClient that shows the progress bar when a page starts and hides it when the page
 * finishes. It then loads an address built from two PrefConfig values and registers a download
 * listener. A download is queued only when write permission is already granted; otherwise, or if
 * building or queuing the request throws, a toast is shown instead.
 */
package com.teldenix.thinkspace.fragments.startnav

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.preference.PrefConfig

class OldPsychometricNavFragment : Fragment() {
    /**
     * Built from the application context, so it can be created while the fragment is being
     * constructed, before it is attached.
     */
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    @SuppressLint("SetJavaScriptEnabled")
    private fun initialise() {
        val progressBar = requireView().findViewById<ProgressBar>(R.id.psychometric_progressBar)
        progressBar?.visibility = View.VISIBLE
        //allows javascript
        val webSettings = requireView().findViewById<WebView>(R.id.psychometric_webView).settings
        webSettings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.psychometric_webView)?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Reaches the progress bar through the fragment's current view, and the safe
                    // calls make this do nothing once that view is gone.
                    this@OldPsychometricNavFragment.view?.findViewById<ProgressBar>(R.id.psychometric_progressBar)?.visibility =
                        View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    this@OldPsychometricNavFragment.view?.findViewById<ProgressBar>(R.id.psychometric_progressBar)?.visibility =
                        View.VISIBLE
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }


            }
        }



       // The user value and the unique id fill the last two path segments of the address, in that
       // order.
       val  userId = prefConfig.readUser()
        val  userName = prefConfig.readUnique_id()

        requireView().findViewById<WebView>(R.id.psychometric_webView)?.loadUrl(ApiClient.atHost("https://api.quizport.example/personality-test/$userId/$userName"))


        //download manager

        requireView().findViewById<WebView>(R.id.psychometric_webView)?.setDownloadListener { p0, p1, p2, p3, p4 ->

            if (ContextCompat.checkSelfPermission(
                    requireContext(),  Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The listener arguments are, in order, the download URL, user agent, content
                // disposition, MIME type and content length; the length is not used. Any exception
                // in this block, from building, configuring or queuing the request, ends in the
                // generic toast.
                try {
                    val request = DownloadManager.Request(Uri.parse(p0))
                    // Sends the WebView's cookies for that URL and its user agent, so the download
                    // request carries the same session as the page.
                    request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(p0))
                    request.addRequestHeader("User-Agent", p1)
                    // The file name is a fixed prefix, the Unix time in whole seconds and the name
                    // guessed from the URL, disposition and MIME type, all joined by dots; for
                    // example, 5999 ms becomes 5.
                    val timestamp = System.currentTimeMillis() / 1000
                    val fileName = ("Quizport." + timestamp.toString() + "."
                            + URLUtil.guessFileName(p0, p2, p3))
                    request.allowScanningByMediaScanner()
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // Looked up through the activity's base context; if there is no activity, the
                    // null fails the cast and the catch shows the toast.
                    val downloadManager =
                        activity?.baseContext?.getSystemService(Context.DOWNLOAD_SERVICE)
                                as DownloadManager
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName
                    )
                    downloadManager.enqueue(request)


                } catch (e: Exception) {
                    val text = "Something went wrong..."
                    prefConfig.displayToast(text)
                }
            } else {
                prefConfig.displayToast("Write permission is denied")
            }


        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_old_psychometric_nav, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()

    }
}
