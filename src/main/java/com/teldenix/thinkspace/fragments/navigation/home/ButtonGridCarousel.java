/*
 * Carousel laid out by a horizontal GridLayoutManager with two spans, so its items fill two rows
 * and scroll sideways.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonGridCarousel extends Carousel {
    public ButtonGridCarousel(Context context) {
        this(context, null, 0, 6, null);
    }

    public ButtonGridCarousel(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ButtonGridCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /* synthetic */
    public ButtonGridCarousel(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // one-argument constructor passes 6 to default both, the two-argument one passes 4.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override // com.airbnb.epoxy.Carousel
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 2, 0, false);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
