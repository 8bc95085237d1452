/*
 * Text view for dashboard section labels; the constructors route to AppCompatTextView, and
 * setLabel applies the text and a fixed style in one call.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LabelDashV2Epoxy extends AppCompatTextView {
   public void _$_clearFindViewByIdCache() {
   }

   public LabelDashV2Epoxy(Context context) {
      // Mask 6 sets bits 2 and 4, so the bridge passes null attrs and a defStyleAttr of 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public LabelDashV2Epoxy(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and sets only defStyleAttr to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public LabelDashV2Epoxy(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Default-argument bridge: mask bit 2 defaults attrs, bit 4 defaults defStyleAttr
   public LabelDashV2Epoxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void setLabel(CharSequence labelRes) {
      this.setText(labelRes);
      // Padding is in pixels, 40 left and right and 10 top and bottom. Size 16 is in sp, and style
      // 1 keeps the current typeface but makes it bold.
      this.setPadding(40, 10, 40, 10);
      this.setTextSize(16.0F);
      this.setTypeface(this.getTypeface(), 1);
   }
}
