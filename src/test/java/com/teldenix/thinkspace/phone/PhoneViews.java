package com.teldenix.thinkspace.phone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown text on the phone screens under test. */
final class PhoneViews {
    private PhoneViews() {
    }

    static View findText(View view, String text) {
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
}
