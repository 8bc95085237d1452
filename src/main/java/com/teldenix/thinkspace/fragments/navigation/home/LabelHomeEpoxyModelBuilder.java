/*
 * Lists the chainable settings for the home label row: list identity, the label text in several
 * forms, grid span and lifecycle listeners. Each method returns the builder so calls can be
 * chained, and the listener types name the LabelHomeEpoxyModel_ model and the LabelHomeEpoxy view.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LabelHomeEpoxyModelBuilder {
    /**
     * The id overloads set the label row's identity from numbers, strings or a mix of both.
     */
    LabelHomeEpoxyModelBuilder id(@Nullable Number... p0);

    LabelHomeEpoxyModelBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

    LabelHomeEpoxyModelBuilder id(@Nullable CharSequence p0);

    LabelHomeEpoxyModelBuilder id(long p0, long p1);

    LabelHomeEpoxyModelBuilder id(@Nullable CharSequence p0, long p1);

    LabelHomeEpoxyModelBuilder id(long p0);

    /**
     * The label text can come from a string resource, a formatted string resource with arguments,
     * or a plain CharSequence.
     */
    LabelHomeEpoxyModelBuilder label(@StringRes int p0);

    LabelHomeEpoxyModelBuilder label(@StringRes int p0, Object... p1);

    LabelHomeEpoxyModelBuilder label(@Nullable CharSequence p0);

    /**
     * Picks the plural form of p0 for the quantity p1 and fills it with the arguments in p2.
     */
    LabelHomeEpoxyModelBuilder labelQuantityRes(@PluralsRes int p0, int p1, Object... p2);

    /**
     * Takes a callback that sets the label's span in a grid layout.
     */
    LabelHomeEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Each listener receives the concrete model and the label view, so no casts are needed.
     */
    LabelHomeEpoxyModelBuilder onBind(OnModelBoundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> p0);

    LabelHomeEpoxyModelBuilder onUnbind(OnModelUnboundListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> p0);

    LabelHomeEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> p0);

    LabelHomeEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LabelHomeEpoxyModel_, LabelHomeEpoxy> p0);
}
