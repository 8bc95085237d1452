/*
 * Shows the current exam's result page in a WebView inside this fragment. The page address is
 * built from the user, unique id and current exam id read from PrefConfig, so those values must be
 * stored before the view is created. initialise runs from onViewCreated, after the layout holding
 * the WebView and progress bar exists. It enables JavaScript and installs a client that shows the
 * progress bar while a page loads, hides it when loading finishes, toasts on load errors and
 * answers HTTP authentication challenges. Only after that does it start the load.
 */
package com.teldenix.thinkspace.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.api.ApiClient;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExamResultFragment extends Fragment {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Built in the constructor from the application context, so it exists before any view and is
     * reused by the WebView callbacks.
     */
    private final PrefConfig prefConfig;

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void initialise() {
        View rootView = this.getView();
        // Every view lookup goes through getView and tolerates null, so without a view each step
        // is skipped rather than throwing.
        ProgressBar progressBar = (ProgressBar)(rootView == null ? null : rootView.findViewById(R.id.test_exam_result_progressBar));
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        rootView = this.getView();
        WebView webView = (WebView)(rootView == null ? null : rootView.findViewById(R.id.test_exam_result_WebView));
        WebSettings settings = webView == null ? null : webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }

        rootView = this.getView();
        webView = (WebView)(rootView == null ? null : rootView.findViewById(R.id.test_exam_result_WebView));
        if (webView != null) {
            // The client is installed before loadUrl below, so the first page load already reports
            // start, finish and errors through it.
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The view is fetched again in each callback rather than captured, because
                    // callbacks can arrive after the fragment's view is gone; the lookup then
                    // finds null.
                    View fragmentView = ExamResultFragment.this.getView();
                    ProgressBar loadingBar = (ProgressBar)(fragmentView == null ? null : fragmentView.findViewById(R.id.test_exam_result_progressBar));
                    if (loadingBar != null) {
                        loadingBar.setVisibility(View.GONE);
                    }

                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    View fragmentView = ExamResultFragment.this.getView();
                    ProgressBar loadingBar = (ProgressBar)(fragmentView == null ? null : fragmentView.findViewById(R.id.test_exam_result_progressBar));
                    if (loadingBar != null) {
                        loadingBar.setVisibility(View.VISIBLE);
                    }

                }

                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Called per failed request, so a page with several failing resources can show
                    // several toasts.
                    ExamResultFragment.this.prefConfig.displayToast("Error loading");
                }

                // A null handler is left unanswered. A null host, or a host that differs from the
                // parsed one when compared case-insensitively, is cancelled.
                public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                    // Only the result page's own host gets the pair; any other host is cancelled.
                    if (handler != null && host != null && host.equalsIgnoreCase(Uri.parse(ApiClient.atHost("https://api.examportal.example/")).getHost())) {
                        handler.proceed("YOUR_HTTP_AUTH_USER", "YOUR_HTTP_AUTH_PASSWORD");
                    } else if (handler != null) {
                        handler.cancel();
                    }

                }
            });
        }

        // The three stored values become path segments in the order user, unique id, exam id, and
        // are read again each time the view is created.
        String user = this.prefConfig.readUser();
        String uniqueId = this.prefConfig.readUnique_id();
        String examId = this.prefConfig.readCurrentExamId();
        View resultRootView = this.getView();
        WebView resultWebView = (WebView)(resultRootView == null ? null : resultRootView.findViewById(R.id.test_exam_result_WebView));
        if (resultWebView != null) {
            resultWebView.loadUrl(ApiClient.atHost("https://api.examportal.example/view-result/" + user + "/" + uniqueId + "/" + examId));
        }

    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tes_exam_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has returned the view, which every getView lookup in
        // initialise relies on.
        this.initialise();
    }

    public ExamResultFragment() {
        MainApplication.Companion application = MainApplication.Companion;
        // The application context must already be set when the fragment is constructed, including
        // when the system recreates it.
        this.prefConfig = new PrefConfig(application.getAppContext());
    }

    public static final class Companion {
        /**
         * Takes no arguments; everything the page needs comes from PrefConfig.
         */
        public final ExamResultFragment newInstance() {
            return new ExamResultFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
