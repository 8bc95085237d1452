package app.chat.thread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.androidlib.app.ZMDialogFragment;

/** A web page of the meeting service (argument url) in the app, e.g. the account's storage. */
public class WebJoinFragment extends ZMDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
