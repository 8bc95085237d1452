/*
 * Static helpers that hide a view with GONE, which also removes it from layout, or show it with
 * VISIBLE.
 */
package com.teldenix.thinkspace.view.story;

import android.view.View;

/**
 * show/hide view extension
 */

public final class ViewExtKt {

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);

    }
}
