package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * A convenience interface to build MoreV2ViewEpoxyModel_ (which is generated)
 * It uses a builder pattern similar to other items in Epoxy to allow one to configure the
 * model in a fluent way.
 */
public interface MoreV2ViewEpoxyModelBuilder {
  /**
   * The id is the key used to match models across rebuilds, so it must be stable and unique within
   * one controller.
   */
  MoreV2ViewEpoxyModelBuilder id(long id);

  MoreV2ViewEpoxyModelBuilder id(long id1, long id2);

  MoreV2ViewEpoxyModelBuilder id(@Nullable CharSequence key);

  MoreV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  MoreV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  /**
   * All the numbers are combined into a single id, so the same values in the same order give the
   * same id.
   */
  MoreV2ViewEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * @param spanSizeCallback A callback used to determine span size for a model in a grid layout.
   */
  MoreV2ViewEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param homeCollapse
   * Type: {@link com.teldenix.thinkspace.model.home.HomeApi.HomeCollapse}
   * 
   */
  MoreV2ViewEpoxyModelBuilder collapse(HomeApi.HomeCollapse homeCollapse);

  /**
   * Each listener receives the concrete model and view types.
   */
  MoreV2ViewEpoxyModelBuilder onBind(
      OnModelBoundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener);

  MoreV2ViewEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener);

  MoreV2ViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener);

  MoreV2ViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MoreV2ViewEpoxyModel_, MoreV2ViewEpoxy> listener);
}
