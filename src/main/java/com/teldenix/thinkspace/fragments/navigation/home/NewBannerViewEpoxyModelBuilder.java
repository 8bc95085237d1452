/*
 * Declares the chainable setters for a banner row model: id overloads, a span override, the banner
 * data and four lifecycle listeners. Each setter returns the builder, so calls can be chained in
 * one expression.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public interface NewBannerViewEpoxyModelBuilder {
    /**
     * The id overloads accept a char sequence, numbers, longs, or mixes of these as the row's key.
     */
    NewBannerViewEpoxyModelBuilder id(@Nullable CharSequence p0);

    NewBannerViewEpoxyModelBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

    NewBannerViewEpoxyModelBuilder id(@Nullable Number... p0);

    NewBannerViewEpoxyModelBuilder id(long p0);

    NewBannerViewEpoxyModelBuilder id(long p0, long p1);

    NewBannerViewEpoxyModelBuilder id(@Nullable CharSequence p0, long p1);

    NewBannerViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * The only data setter; it takes the HomeApi.BannerHome for the row.
     */
    NewBannerViewEpoxyModelBuilder banner(HomeApi.BannerHome p0);

    /**
     * Each listener setter takes a callback typed with both the model and the NewBannerViewEpoxy
     * view, so handlers receive both without casting.
     */
    NewBannerViewEpoxyModelBuilder onBind(OnModelBoundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> p0);

    NewBannerViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> p0);

    NewBannerViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> p0);

    NewBannerViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewBannerViewEpoxyModel_, NewBannerViewEpoxy> p0);
}
