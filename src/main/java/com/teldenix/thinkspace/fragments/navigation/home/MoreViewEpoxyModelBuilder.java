/*
 * Declares the chainable setters for a MoreViewEpoxy list model: its lifecycle listeners, its
 * HomeCollapse value, its id in several key forms, and its span size. Each method returns the
 * builder, so calls can follow one another.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public interface MoreViewEpoxyModelBuilder {
    /**
     * Listener types name MoreViewEpoxyModel_ and MoreViewEpoxy, so callbacks receive the typed
     * model and view.
     */
    MoreViewEpoxyModelBuilder onBind(OnModelBoundListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener);

    MoreViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener);

    MoreViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener);

    MoreViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MoreViewEpoxyModel_, MoreViewEpoxy> listener);

    /**
     * Supplies the HomeCollapse item this model carries.
     */
    MoreViewEpoxyModelBuilder collapse(HomeApi.HomeCollapse value);

    MoreViewEpoxyModelBuilder id(long id);

    MoreViewEpoxyModelBuilder id(long id1, long id2);

    MoreViewEpoxyModelBuilder id(@Nullable CharSequence key);

    /**
     * Combines a text key with a number, for example a section name plus an item index.
     */
    MoreViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

    MoreViewEpoxyModelBuilder id(@Nullable Number... keys);

    MoreViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Lets the caller decide how many grid spans this row takes.
     */
    MoreViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
