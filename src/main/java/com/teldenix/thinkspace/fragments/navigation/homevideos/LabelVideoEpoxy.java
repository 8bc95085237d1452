/*
 * A text view used as the section label row in the video list. setLabel sets the text and applies
 * fixed padding and a 16sp text size each time it is called. The shorter constructors route
 * through the masked one, so absent arguments get a null attribute set and a zero style.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabelVideoEpoxy extends AppCompatTextView {
   public LabelVideoEpoxy(Context context) {
      // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr fall back to null and 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public LabelVideoEpoxy(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs as given and defaults only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   public LabelVideoEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   // Bits in mask mark which of the later arguments fall back to their defaults.
   public LabelVideoEpoxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   // No cached views to clear.
   public void _$_clearFindViewByIdCache() {
   }

   public final void setLabel(CharSequence label) {
      this.setText(label);
      // Padding is in pixels in the order left, top, right, bottom, so the left inset of 20 is
      // half of the other three.
      this.setPadding(20, 40, 40, 40);
      this.setTextSize(16.0F);
   }
}
