/*
 * Text view for bold section labels in the home list. setLabel writes the text and applies fixed
 * padding, size and a bold style on every call. The short constructors pass a bit mask to the
 * five-argument constructor, which swaps omitted arguments for a null attribute set and style 0.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabelHomeEpoxy extends AppCompatTextView {

    public LabelHomeEpoxy(Context context) {
        // Mask 6 sets bits 2 and 4, so both attributeSet and defStyleAttr fall back to their
        // defaults.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setLabel(CharSequence charSequence) {
        setText(charSequence);
        // Padding is in pixels: 40 on the left and right, 10 on the top and bottom. setTextSize
        // with a bare float uses scaled sp units.
        setPadding(40, 10, 40, 10);
        setTextSize(16f);
        // Passing the current typeface keeps its family and changes only the style to bold.
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    public LabelHomeEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LabelHomeEpoxy(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces only defStyleAttr with 0 and keeps the given attributes.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-arguments constructor: a set bit in mask means that argument was omitted
    public LabelHomeEpoxy(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
