/*
 * Shows a psychometric result page in a WebView and passes any file the page offers to the system
 * DownloadManager. onCreateView inflates the layout, and onViewCreated then calls initialise.
 * initialise clears cookies, sets a WebViewClient that shows or hides the progress bar and answers
 * HTTP auth, loads a URL built from the stored user and unique id, and installs a download
 * listener. Cookies are cleared at start, after each queued download and when the view is
 * destroyed.
 */
package com.teldenix.thinkspace.fragments.navigation.psychometric.result

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context.DOWNLOAD_SERVICE
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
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

class PsyResultFragment : Fragment() {

    /**
     * This is built from the application context when the fragment is constructed. It supplies the
     * user and unique id and shows the toasts.
     */
    private val prefConfig = PrefConfig(MainApplication.appContext)

    /**
     * Every lookup here goes through the nullable view, so this must run after onCreateView has
     * returned a view. If it runs earlier, each step silently does nothing.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initialise() {


        // From Lollipop on, removeAllCookies(null) clears cookies without a callback; older
        // versions use the deprecated removeAllCookie. Because CookieManager is shared by the
        // whole process, this clears cookies for every WebView in the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        }else{
            CookieManager.getInstance().removeAllCookie();
        }


        //show progressbar while loading
        view?.findViewById<ProgressBar>(R.id.test_exam_result_progressBar)?.visibility =
            View.VISIBLE


        //Enable javascript
        view?.findViewById<WebView>(R.id.test_exam_result_WebView)?.settings?.javaScriptEnabled =
            true

        // The client is set before loadUrl so that the first page's start and finish callbacks
        // reach it.
        view?.findViewById<WebView>(R.id.test_exam_result_WebView)?.webViewClient =
            object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // The qualified this is needed because the callback's own view parameter is
                    // the WebView, not the fragment's root view.
                    this@PsyResultFragment.view?.findViewById<ProgressBar>(R.id.test_exam_result_progressBar)?.visibility =
                        View.GONE
                }

                override  fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)

                    this@PsyResultFragment.view?.findViewById<ProgressBar>(R.id.test_exam_result_progressBar)?.visibility =
                        View.VISIBLE
                }

                // Load errors are only logged. They leave the progress bar and the page as they
                // are.
                override  fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    e: WebResourceError?
                ) {
                    super.onReceivedError(view, request, e)

                    Log.e("web", e.toString())
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Log.e("web", e?.description.toString())
                    }
                }

                override  fun onReceivedHttpAuthRequest(
                    view: WebView?,
                    handler: HttpAuthHandler?,
                    host: String?,
                    realm: String?
                ) {


                    // Only a challenge from the result page's own host gets this fixed pair;
                    // any other host is cancelled. Only the host is logged.
                    val user1 ="HTTP_AUTH_USER_PLACEHOLDER";
                    val pass1 ="HTTP_AUTH_PASSWORD_PLACEHOLDER";
                    Log.e("web", host.toString())
                    val resultHost = Uri.parse(ApiClient.atHost("https://api.sampleco.example/psychometric-test-download-result/")).host
                    // A null host is always cancelled. Because the comparison ignores case, a
                    // challenge host that differs from the parsed host only in letter case still
                    // gets the pair.
                    if (host == null || !host.equals(resultHost, ignoreCase = true)) {
                        handler?.cancel()
                        return
                    }

                    handler?.proceed(user1, pass1);
                }
            }

        // Both values are put into the URL path by string templates, so any value, including null,
        // becomes text in the path.
        val user= prefConfig.readUser();
        val uniqueId= prefConfig.readUnique_id();


        view?.findViewById<WebView>(R.id.test_exam_result_WebView)?.loadUrl(ApiClient.atHost("https://api.sampleco.example/psychometric-test-download-result/${user}/${uniqueId}"));

        // The logged text is the literal URL, not the value returned by ApiClient.atHost. It can
        // therefore differ from the URL that was actually loaded.
        Log.e("web", "https://api.sampleco.example/psychometric-test-download-result/${user}/${uniqueId}")


            // Permission is checked each time the page starts a download, and it is not requested
            // here. Without it, the user only sees a toast.
            view?.findViewById<WebView>(R.id.test_exam_result_WebView)?.setDownloadListener{ url, userAgent, contentDisposition, mimeType, contentLength ->


                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ){
                    try {
                        val request = DownloadManager.Request(Uri.parse(url))
                        val cookies = CookieManager.getInstance().getCookie(url)
                        // For example, at 1234567 ms the time part is 1234. If guessFileName
                        // returns result.pdf, the name becomes the fixed prefix, then 1234, then
                        // result.pdf, joined by dots.
                        val fileName = "Sampleco.${System.currentTimeMillis() /
                                1000}.${URLUtil.guessFileName(
                            url,
                            contentDisposition,
                            mimeType
                        )}";
                        request.setTitle(fileName)
                        // The notification stays visible while the download runs and after it
                        // completes. Metered and roaming networks are both allowed.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setAllowedOverMetered(true)
                        request.setAllowedOverRoaming(true)
                        // If activity is null, casting null to DownloadManager throws. The catch
                        // below then turns that into a toast.
                        val dm =
                            activity?.baseContext?.getSystemService(DOWNLOAD_SERVICE) as DownloadManager

                        // The file is saved in the public Downloads folder under the same name
                        // shown in the notification title.
                        request.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )
                        dm.enqueue(request)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            CookieManager.getInstance().removeAllCookies(null);
                        }else{
                            CookieManager.getInstance().removeAllCookie();
                        }
                    }catch (e:Exception){
                        // Any failure while building or queuing the download shows this one
                        // generic toast, and the exception is not logged.
                        prefConfig.displayToast("Something went wrong...")
                    }
                }else{
                    prefConfig.displayToast("Write permission is denied")
                }


            }





    }


    companion object {
        //Return new instance
        fun newInstance() = PsyResultFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tes_exam_result, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView's cache, form data, history, find matches and SSL choices are cleared before
        // destroy. destroy comes last because the WebView must not be used after it.
        view?.findViewById<WebView>(R.id.test_exam_result_WebView)?.apply {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearMatches()
            clearSslPreferences()
            destroy()

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
        }else{
            CookieManager.getInstance().removeAllCookie();
        }
        Log.e("web", "ondestroy")
    }


    /**
     * initialise is called here because the fragment's view is available from this point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialise();


    }

}
