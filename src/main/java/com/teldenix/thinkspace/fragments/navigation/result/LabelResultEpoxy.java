/*
 * Text view used for a result label. Every setLabel call sets the text and also reapplies centred
 * gravity and an 18sp size. The shorter constructors reach the three-argument one through the
 * masked constructor.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelResultEpoxy extends AppCompatTextView {

    public LabelResultEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public final void setLabel(CharSequence label) {
        this.setText(label);
        // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
        this.setGravity(17);
        this.setTextSize(18.0F);
    }

    // Substitutes the default value for each argument whose bit is set in the mask.
    public LabelResultEpoxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public LabelResultEpoxy(Context context, AttributeSet attrs) {
        // Mask 4 marks only defStyleAttr for defaulting, so the attrs passed in are kept and the
        // style becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public LabelResultEpoxy(Context context) {
        // Mask 6 is 2 plus 4, so both attrs and defStyleAttr are defaulted, to null and 0.
        this(context, null, 0, 6, null);
    }
}
