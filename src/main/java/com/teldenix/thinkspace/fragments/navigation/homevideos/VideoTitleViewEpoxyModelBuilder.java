/*
 * Declares the chained setters for a model whose view type is VideoTitleViewEpoxy and whose
 * concrete class is VideoTitleViewEpoxyModel_. Each method returns the builder, so calls can be
 * chained in one expression. Only title carries row data; the remaining methods set the identity,
 * grid span and lifecycle listeners.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * A builder interface to set attributes on VideoTitleViewEpoxyModel_ instances.
 */
public interface VideoTitleViewEpoxyModelBuilder {

  /**
   * The id overloads take numbers, strings or combinations of the two, and each of them assigns
   * the model's stable id.
   */
  VideoTitleViewEpoxyModelBuilder id(long id);

  VideoTitleViewEpoxyModelBuilder id(@Nullable CharSequence id);

  VideoTitleViewEpoxyModelBuilder id(@Nullable Number... ids);

  VideoTitleViewEpoxyModelBuilder id(long id1, long id2);

  VideoTitleViewEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

  VideoTitleViewEpoxyModelBuilder id(@Nullable CharSequence key1, long key2);

  /**
   * A null callback is accepted, as the annotation allows.
   */
  VideoTitleViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The bound and unbound listeners are typed to this model class and to VideoTitleViewEpoxy as
   * the bound object.
   */
  VideoTitleViewEpoxyModelBuilder onBind(
      OnModelBoundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelBoundListener
  );

  VideoTitleViewEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelUnboundListener
  );

  VideoTitleViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityStateChangedListener
  );

  VideoTitleViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoTitleViewEpoxyModel_, VideoTitleViewEpoxy> onModelVisibilityChangedListener
  );

  /**
   * Passes in the VideoHome whose data this row displays.
   */
  VideoTitleViewEpoxyModelBuilder title(HomeApi.VideoHome item);
}
