/*
 * Shows a personality test result in a WebView and lets the user save files the page offers for
 * download. Once the layout is inflated, onViewCreated calls initViews. That method sets up the
 * WebView client, loads a result URL built from three values held in PrefConfig, and registers a
 * download listener. The client shows the progress overlay while a page loads and hides it when
 * loading ends. It answers HTTP auth challenges only for the API host. Downloads go to the public
 * Downloads folder through DownloadManager, and only when write-storage permission is already
 * granted.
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
import android.webkit.HttpAuthHandler
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

import com.teldenix.thinkspace.MainApplication
import com.teldenix.thinkspace.R
import com.teldenix.thinkspace.api.ApiClient
import com.teldenix.thinkspace.preference.PrefConfig
import com.teldenix.thinkspace.utils.progressView

class PsychometricResultFragment : Fragment() {
    private var navController: NavController? = null
    /**
     * Built from the application context when the fragment is constructed, so it can be used
     * before the fragment is attached.
     */
    private val prefConfig: PrefConfig = PrefConfig(MainApplication.appContext)

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        val webSettings = view?.findViewById<WebView>(R.id.psy_result_webView)!!.settings
        webSettings.javaScriptEnabled = true
        // The client is attached before loadUrl below, so the first page load also toggles the
        // overlay.
        view?.findViewById<WebView>(R.id.psy_result_webView)?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // getView() here is the fragment's root view, not the WebView passed in as the
                // parameter named view.
                progressView(getView()?.findViewById<View>(R.id.progress_overlay), View.GONE)
            }

            override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                super.onPageStarted(view, url, facIcon)
                progressView(getView()?.findViewById<View>(R.id.progress_overlay), View.VISIBLE)
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // The host is compared with the host parsed from ApiClient.atHost of the base URL;
                // a null host or any other host cancels the challenge instead of sending
                // credentials.
                if (host != null && host == Uri.parse(ApiClient.atHost("https://api.examprep.example/")).host) {
                    handler?.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
                } else {
                    handler?.cancel()
                }
            }
        }

        // Fetch user data
        val userId = prefConfig.readUser()
        // The user, unique id and current exam id become path segments in that order; for example
        // "12", "ab" and "7" give ".../personality-test-result/12/ab/7" before ApiClient.atHost is
        // applied.
        val currentUserId = prefConfig.readUnique_id()
        val currentPsychometricTestLink = prefConfig.readCurrentExamId()
        view?.findViewById<WebView>(R.id.psy_result_webView)?.loadUrl(ApiClient.atHost("https://api.examprep.example/personality-test-result/$userId/$currentUserId/$currentPsychometricTestLink"))

      // Runs whenever the loaded page triggers a download.
      view?.findViewById<WebView>(R.id.psy_result_webView)?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
          var responseDownloadStatus: String
          // Only checks the permission and never requests it; when it is not granted, the user
          // just sees the denial toast.
          if (ContextCompat.checkSelfPermission(requireContext(),
                  Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
              try {
                  val request = DownloadManager.Request(Uri.parse(url))
                  // Forwards the WebView's cookies and user agent so that the DownloadManager
                  // request is sent with the same session as the page.
                  val cookies = CookieManager.getInstance().getCookie(url)
                  request.addRequestHeader("cookie", cookies)
                  request.addRequestHeader("User-Agent", userAgent)
                  // The prefix plus whole seconds keeps repeated saves apart; currentTimeMillis
                  // 5000999 and a guessed name "report.pdf" give "Examprep.5000.report.pdf".
                  val filename = "Examprep." +
                          "${(System.currentTimeMillis() / 1000)}" +
                          "." + URLUtil.guessFileName(url, contentDisposition, mimetype)
                  request.setNotificationVisibility(1)
                  // If the activity is gone, the cast of null throws inside the try and ends up in
                  // the generic failure toast.
                  val myManager = activity?.baseContext?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                  request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                  myManager.enqueue(request)
              }catch (e:Exception){
                  responseDownloadStatus = "Something went wrong..."
                  prefConfig.displayToast(responseDownloadStatus)
              }
          } else {
              responseDownloadStatus = "Write permission is denied"
              prefConfig.displayToast(responseDownloadStatus)
          }
      }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        // The container is passed only for layout parameters; with false, the fragment manager
        // attaches the view.
        return inflater.inflate(R.layout.fragment_psychometric_result, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
