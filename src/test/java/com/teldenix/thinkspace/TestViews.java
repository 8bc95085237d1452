package com.teldenix.thinkspace;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown text on a screen under test. */
public final class TestViews {
    private TestViews() {
    }

    /** The first shown text view under view with exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }
}
