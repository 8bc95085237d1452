/*
 * Switches an activity between immersive full screen and normal display. enterFullScreen hides the
 * status and navigation bars on the window's decor view and sets every view given at construction
 * to GONE, and exitFullScreen reverses both. With no views passed, only the system bars change.
 */
package com.teldenix.thinkspace.utils;

import android.app.Activity;
import android.view.View;

public class FullScreenHelper {
    private Activity context;
    private View[] views;

    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    private void hideSystemUi(View view) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without leaving this mode. The
        // LAYOUT flags keep content laid out as if the bars were absent, so it doesn't jump when
        // they appear.
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                        | View.SYSTEM_UI_FLAG_FULLSCREEN

                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void showSystemUi(View view) {
        // Setting only LAYOUT_STABLE clears every hide and fullscreen flag set by hideSystemUi.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void enterFullScreen() {
        hideSystemUi(context.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUi(context.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }
}
