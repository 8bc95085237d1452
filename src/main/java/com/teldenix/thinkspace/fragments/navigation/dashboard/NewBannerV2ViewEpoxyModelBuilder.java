/*
 * Fluent setup interface for a banner model: each method returns the builder, so calls can be
 * chained. It provides the banner content, the id overloads Epoxy uses to match models across
 * updates, the bind, unbind and visibility listeners, and a span size override.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public interface NewBannerV2ViewEpoxyModelBuilder {
  /**
   * Supplies the banner that the view's setBanner receives, including its items and click
   * listener.
   */
  NewBannerV2ViewEpoxyModelBuilder banner(HomeApi.BannerHome banner);

  NewBannerV2ViewEpoxyModelBuilder id(long id);

  NewBannerV2ViewEpoxyModelBuilder id(long id1, long id2);

  NewBannerV2ViewEpoxyModelBuilder id(@Nullable CharSequence key);

  NewBannerV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  NewBannerV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  NewBannerV2ViewEpoxyModelBuilder id(@Nullable Number... _epoxy_hashCodes);

  /**
   * Listener types name the concrete model and view, so callbacks get them without casting.
   */
  NewBannerV2ViewEpoxyModelBuilder onBind(
      OnModelBoundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener);

  NewBannerV2ViewEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener);

  NewBannerV2ViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener);

  NewBannerV2ViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<NewBannerV2ViewEpoxyModel_, NewBannerV2ViewEpoxy> listener);

  NewBannerV2ViewEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
