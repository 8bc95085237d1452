/*
 * Declares the chainable setters for a DashV2PackageEpoxy_: Epoxy id, layout, span size, lifecycle
 * and visibility listeners, plus the DashData item and the callbacks that DashV2PackageEpoxy reads
 * when it binds a row. Each setter returns the builder so calls chain.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.dash.DashData;

/**
 * A builder interface for generating {@link DashV2PackageEpoxy_ DashV2PackageEpoxy_} instances.
 */
public interface DashV2PackageEpoxyBuilder {
  /**
   * The id overloads turn longs, text keys or numbers into the model's id, which should stay
   * stable and distinct per package row.
   */
  DashV2PackageEpoxyBuilder id(long id);

  DashV2PackageEpoxyBuilder id(long id1, long id2);

  DashV2PackageEpoxyBuilder id(@Nullable CharSequence key);

  DashV2PackageEpoxyBuilder id(@Nullable CharSequence key, long id);

  DashV2PackageEpoxyBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  DashV2PackageEpoxyBuilder id(@Nullable Number... ids);

  DashV2PackageEpoxyBuilder layout(@LayoutRes int layoutRes);

  DashV2PackageEpoxyBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * These listeners receive DashV2PackageEpoxy.Holder, which gives access to the row's layout,
   * icon and title.
   */
  DashV2PackageEpoxyBuilder onBind(OnModelBoundListener<DashV2PackageEpoxy_, DashV2PackageEpoxy.Holder> onModelBound);

  DashV2PackageEpoxyBuilder onUnbind(OnModelUnboundListener<DashV2PackageEpoxy_, DashV2PackageEpoxy.Holder> onModelUnbound);

  DashV2PackageEpoxyBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DashV2PackageEpoxy_, DashV2PackageEpoxy.Holder> onModelVisibilityChanged);

  DashV2PackageEpoxyBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DashV2PackageEpoxy_, DashV2PackageEpoxy.Holder> onModelVisibilityStateChanged);

  /**
   * Set both item and callBack before the model binds, since bind shows the item and taps pass it
   * to the callback.
   */
  DashV2PackageEpoxyBuilder item(DashData item);

  DashV2PackageEpoxyBuilder callBack(DashV2Controller.DashV2Callbacks callBack);
}
