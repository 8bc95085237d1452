/*
 * A WebViewClient that keeps no reference to the ZMCodeView it receives and leaves page-finished
 * handling to the base class.
 */
package app.meeting.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zipow.videobox.view.ZMCodeView;

public class CodeWebViewClient extends WebViewClient {
    public CodeWebViewClient(ZMCodeView zMCodeView) {
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
    }
}
