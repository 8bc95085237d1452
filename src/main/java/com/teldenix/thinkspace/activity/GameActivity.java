/*
 * Shows a web page in a WebView whose URL comes from the activity's navigation arguments. onCreate
 * reads the URL, enables JavaScript, attaches GameActivityWebViewClient and an anonymous
 * WebChromeClient for full-screen custom views, then loads the page; onDestroy destroys the
 * WebView. The chrome client stores the shown custom view, its callback, and the window's earlier
 * orientation and system UI flags, so onShowCustomView must run before onHideCustomView can
 * restore them. Each WebView step is skipped when the layout has no game_webView.
 */
package com.teldenix.thinkspace.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;

import com.teldenix.thinkspace.MainApplication;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.preference.PrefConfig;

import kotlin.jvm.internal.Reflection;

public final class GameActivity extends AppCompatActivity {

    /**
     * Empty until onCreate sets it from the arguments; loadUrl uses the value read there.
     */
    private String url = "";
    private final PrefConfig prefConfig = new PrefConfig(MainApplication.Companion.getAppContext());
    private NavController navController;

    /**
     * Resolves the lazy arguments; NavArgsLazy asks GameActivityNavArgsSupplier for the Intent
     * extras, which throws IllegalStateException when the Intent or its extras are null, so
     * onCreate fails before any WebView setup.
     */
    private final GameActivityArgs getArgs(NavArgsLazy<GameActivityArgs> navArgs$delegate) {
        return (GameActivityArgs) navArgs$delegate.getValue();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        NavArgsLazy<GameActivityArgs> navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(GameActivityArgs.class), new GameActivityNavArgsSupplier(this));
        url = getArgs(navArgs).getUrl();
        // Every findViewById call looks the view up again; a null result turns each WebView step
        // below into a no-op, so no page is loaded.
        WebSettings settings = ((WebView) findViewById(R.id.game_webView) == null) ? null : ((WebView) findViewById(R.id.game_webView)).getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if ((WebView) findViewById(R.id.game_webView) != null) {
            ((WebView) findViewById(R.id.game_webView)).setWebViewClient(new GameActivityWebViewClient());
        }
        if ((WebView) findViewById(R.id.game_webView) != null) {
            ((WebView) findViewById(R.id.game_webView)).setWebChromeClient(new WebChromeClient() {
                private View mCustomView;
                private CustomViewCallback mCustomViewCallback;
                // Boxed and null until the first onShowCustomView saves the values that
                // onHideCustomView puts back.
                private Integer mOriginalOrientation;

                private Integer mOriginalSystemUiVisibility;
                // Lays the content out behind the status and navigation bars and hides both;
                // IMMERSIVE keeps them hidden during touches until the user swipes them back,
                // which clears these flags.
                private final int FULL_SCREEN_SETTING = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;

                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // a custom view is already shown: hide it instead of showing the new one
                    if (this.mCustomView != null) {
                        this.onHideCustomView();
                        return;
                    }
                    this.mCustomView = view;
                    this.mOriginalSystemUiVisibility = GameActivity.this.getWindow().getDecorView().getSystemUiVisibility();
                    this.mOriginalOrientation = GameActivity.this.getRequestedOrientation();
                    this.mCustomViewCallback = callback;
                    FrameLayout decorView = (FrameLayout) GameActivity.this.getWindow().getDecorView();
                    // -1 is the value of MATCH_PARENT, so the custom view fills the decor view in
                    // both directions, on top of the activity content.
                    decorView.addView(this.mCustomView, new FrameLayout.LayoutParams(-1, ViewGroup.LayoutParams.MATCH_PARENT));
                    GameActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.FULL_SCREEN_SETTING);
                    // 0 is SCREEN_ORIENTATION_LANDSCAPE, so the custom view stays in landscape
                    // until onHideCustomView restores the saved orientation.
                    GameActivity.this.setRequestedOrientation(0);

                    if (this.mCustomView != null) {
                        // When the bars come back and the flags change, updateControls lays the
                        // view out again and reapplies the full-screen flags.
                        this.mCustomView.setOnSystemUiVisibilityChangeListener(visibility -> updateControls());
                    }
                }

                @Override
                public void onHideCustomView() {
                    ((FrameLayout) GameActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
                    // Clearing the field lets the next onShowCustomView show a view instead of
                    // hiding one.
                    this.mCustomView = (View) null;
                    GameActivity.this.getWindow().getDecorView().setSystemUiVisibility((Integer) this.mOriginalSystemUiVisibility);
                    GameActivity.this.setRequestedOrientation((Integer) this.mOriginalOrientation);
                    if (this.mCustomViewCallback != null) {
                        // Tells the WebView the custom view is gone; the callback is then dropped,
                        // so it is called once for each shown view.
                        this.mCustomViewCallback.onCustomViewHidden();
                    }
                    this.mCustomViewCallback = (CustomViewCallback) null;
                }

                // Resets the custom view to zero margins and full width and height, then hides the
                // bars again with FULL_SCREEN_SETTING; with no custom view, only the flags are
                // reapplied.
                public final void updateControls() {
                    final var client = this;
                    var layoutParams = client.mCustomView == null ? null : (FrameLayout.LayoutParams) client.mCustomView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.bottomMargin = 0;
                    }
                    if (layoutParams != null) {
                        layoutParams.topMargin = 0;
                    }
                    if (layoutParams != null) {
                        layoutParams.leftMargin = 0;
                    }
                    if (layoutParams != null) {
                        layoutParams.rightMargin = 0;
                    }
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (client.mCustomView != null) {
                        client.mCustomView.setLayoutParams(layoutParams);
                    }
                    GameActivity.this.getWindow().getDecorView().setSystemUiVisibility(client.FULL_SCREEN_SETTING);
                }

                // Only passes the progress on to the base class.
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                // Replaces the WebView's default poster for videos that have no poster image with
                // a new 10 by 10 ARGB_8888 bitmap.
                @Override
                public Bitmap getDefaultVideoPoster() {
                    return (Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
                }

                // Accessors for the chrome client's state; the methods above read and write the
                // fields directly.
                public final View getMCustomView() {
                    return mCustomView;
                }

                public final void setMCustomView(View mCustomView) {
                    this.mCustomView = mCustomView;
                }

                public final CustomViewCallback getMCustomViewCallback() {
                    return mCustomViewCallback;
                }

                public final void setMCustomViewCallback(CustomViewCallback mCustomViewCallback) {
                    this.mCustomViewCallback = mCustomViewCallback;
                }

                public final Integer getMOriginalOrientation() {
                    return mOriginalOrientation;
                }

                public final void setMOriginalOrientation(Integer mOriginalOrientation) {
                    this.mOriginalOrientation = mOriginalOrientation;
                }

                public final Integer getMOriginalSystemUiVisibility() {
                    return mOriginalSystemUiVisibility;
                }

                public final void setMOriginalSystemUiVisibility(Integer mOriginalSystemUiVisibility) {
                    this.mOriginalSystemUiVisibility = mOriginalSystemUiVisibility;
                }

            });
        }
        // The page loads only after both clients are attached, so errors and full-screen requests
        // from the first load reach them.
        if ((WebView) findViewById(R.id.game_webView) != null)
            ((WebView) findViewById(R.id.game_webView)).loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView only when findViewById still returns it, releasing the page it
        // loaded.
        if ((WebView) findViewById(R.id.game_webView) != null) {
            ((WebView) findViewById(R.id.game_webView)).destroy();
        }
    }

    /**
     * Keeps no view cache, so there is nothing to clear; views are looked up with findViewById on
     * each use.
     */
    public void _$_clearFindViewByIdCache() {
    }

}
