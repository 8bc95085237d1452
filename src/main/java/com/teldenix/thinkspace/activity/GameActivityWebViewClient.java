package com.teldenix.thinkspace.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class GameActivityWebViewClient extends android.webkit.WebViewClient {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * This overload also fires for failed subresources, so only a failed main-frame request replaces
     * the whole page. The blank load clears the page before the inline message is shown.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        if (view != null) {
            view.loadUrl("about:blank");
        }
        if (view != null) {
            view.loadDataWithBaseURL(null,
                    "<html><body><div align=\"center\" >" + "Sorry!<br>Unable to connect to the page you have requested.." + "<br></div></body>", "text/html", "UTF-8", null);
        }
    }
}
