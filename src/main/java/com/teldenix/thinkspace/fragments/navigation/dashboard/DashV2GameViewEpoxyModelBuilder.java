/*
 * Declares the chainable setters that configure a DashV2GameViewEpoxyModel_ for an Epoxy list: its
 * id, layout, span size, bind and visibility listeners, and the DashV2Controller.DashV2Callbacks
 * that receives clicks. Every method returns the builder, so calls can be chained before the model
 * is added.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link DashV2GameViewEpoxyModel_ DashV2GameViewEpoxyModel_} instances.
 */
public interface DashV2GameViewEpoxyModelBuilder {
  /**
   * The id overloads take a long, two longs, a text key, a key plus a long, several keys or
   * several numbers; Epoxy tells models apart between builds by this id, so it should stay stable
   * and distinct per item.
   */
  DashV2GameViewEpoxyModelBuilder id(long id);

  DashV2GameViewEpoxyModelBuilder id(long id1, long id2);

  DashV2GameViewEpoxyModelBuilder id(@Nullable CharSequence key);

  DashV2GameViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  DashV2GameViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  DashV2GameViewEpoxyModelBuilder id(@Nullable Number... ids);

  DashV2GameViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  DashV2GameViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listener types pair the model with DashV2GameViewEpoxy itself as the bound view rather than a
   * holder.
   */
  DashV2GameViewEpoxyModelBuilder onBind(OnModelBoundListener<DashV2GameViewEpoxyModel_, DashV2GameViewEpoxy> onModelBound);

  DashV2GameViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<DashV2GameViewEpoxyModel_, DashV2GameViewEpoxy> onModelUnbound);

  DashV2GameViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DashV2GameViewEpoxyModel_, DashV2GameViewEpoxy> onModelVisibilityChanged);

  DashV2GameViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DashV2GameViewEpoxyModel_, DashV2GameViewEpoxy> onModelVisibilityStateChanged);

  DashV2GameViewEpoxyModelBuilder clickListener(DashV2Controller.DashV2Callbacks clickListener);
}
