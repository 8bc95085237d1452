/*
 * Shows a URL in a WebView inside a dialog fragment, reading "url" and "title" from the arguments
 * when the view is created. The page loads in onResume, so each resume reloads it. A progress bar
 * appears when a page starts, follows progress through setProgressValue and hides when the page
 * finishes. The back button closes the dialog through finishFragment, which dismiss also uses.
 */
package app.chat.thread;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldenix.thinkspace.R;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMDynTextSizeTextView;

/**
 * fragment show webview
 *
 */
public class WebViewDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Value shown when a page starts, and for any progress outside the open range 0 to 100.
     */
    public static final int defaultProgress = 0;
    @Nullable
    public String title;
    public WebView webView;
    public ProgressBar progressBar;
    @Nullable
    public String url;
    public Button backButton;
    public ZMDynTextSizeTextView titleView;

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            dismiss();
        }

    }

    /**
     * Only values strictly between 0 and 100 are shown. 0, 100 and anything outside that range
     * reset the bar, so a final 100 shows as 0.
     */
    public final void setProgressValue(int newProgress) {
        if (newProgress < 100 && newProgress > 0) {
            progressBar.setProgress(newProgress);
        } else {
            progressBar.setProgress(defaultProgress);
        }

    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no parent layout params are applied to the root here.
        View root = inflater.inflate(R.layout.zm_webview, null);
        webView = root.findViewById(R.id.webviewPage);
        titleView = root.findViewById(R.id.txtTitle);
        backButton = root.findViewById(R.id.btnBack);
        progressBar = root.findViewById(R.id.webLoadingProgress);
        // Arguments must be present or getString throws NullPointerException. A missing "url"
        // leaves url null, and onResume then loads nothing.
        Bundle args = getArguments();
        url = args.getString("url");
        title = args.getString("title");
        titleView.setText(title);
        backButton.setOnClickListener(this);
        progressBar.setVisibility(View.GONE);
        // Settings are skipped in the layout editor's edit mode. At runtime, JavaScript and
        // content access are turned off and zoom is turned on.
        if (!root.isInEditMode()) {
            WebSettings settings = webView.getSettings();
            settings.setAllowContentAccess(false);
            settings.setSupportZoom(true);
            settings.setJavaScriptEnabled(false);
            settings.setLoadsImagesAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(defaultProgress);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setProgressValue(newProgress);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // webView stays null until onCreateView has run, and an empty or null url skips loading.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
