/*
 * Chained setters for the package head model: identity, lifecycle and visibility listeners typed
 * to PackageHeadViewEpoxyModel_ and PackageHeadViewEpoxy, span size, and collapse, which takes the
 * same HomeApi.PackageHome type that PackageHeadViewEpoxy.setCollapse shows.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.Nullable;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * Builder interface for {@link PackageHeadViewEpoxyModel_}.
 */
public interface PackageHeadViewEpoxyModelBuilder {

  /**
   * The id overloads accept a string key, one or two longs, a key with a long, several keys, or
   * several numbers.
   */
  PackageHeadViewEpoxyModelBuilder id(@Nullable CharSequence key);

  PackageHeadViewEpoxyModelBuilder id(long id);

  PackageHeadViewEpoxyModelBuilder id(long id1, long id2);

  PackageHeadViewEpoxyModelBuilder id(@Nullable CharSequence key,
      long id);

  PackageHeadViewEpoxyModelBuilder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2);

  PackageHeadViewEpoxyModelBuilder id(@Nullable Number... _epoxyIdArray);

  /**
   * Each listener setter takes listeners typed to this model and view, so callbacks receive both
   * without casting.
   */
  PackageHeadViewEpoxyModelBuilder onBind(
      com.airbnb.epoxy.OnModelBoundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> listener);

  PackageHeadViewEpoxyModelBuilder onUnbind(
      com.airbnb.epoxy.OnModelUnboundListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> listener);

  PackageHeadViewEpoxyModelBuilder onVisibilityStateChanged(
      com.airbnb.epoxy.OnModelVisibilityStateChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> listener);

  PackageHeadViewEpoxyModelBuilder onVisibilityChanged(
      com.airbnb.epoxy.OnModelVisibilityChangedListener<PackageHeadViewEpoxyModel_, PackageHeadViewEpoxy> listener);

  PackageHeadViewEpoxyModelBuilder collapse(HomeApi.PackageHome collapse);

  /**
   * The callback is nullable.
   */
  PackageHeadViewEpoxyModelBuilder spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
