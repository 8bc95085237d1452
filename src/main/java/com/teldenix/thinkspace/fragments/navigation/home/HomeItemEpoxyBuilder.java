package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * A builder interface to be used with {@link HomeItemEpoxy_}.
 */
public interface HomeItemEpoxyBuilder {

    /**
     * All id overloads set the same model id; it must stay stable and unique among the models
     * built together so tiles can be matched across updates.
     */
    HomeItemEpoxyBuilder id(long id);

    HomeItemEpoxyBuilder id(long id, long idSuffix);

    HomeItemEpoxyBuilder id(@Nullable CharSequence id);

    HomeItemEpoxyBuilder id(@Nullable CharSequence id, long idSuffix);

    HomeItemEpoxyBuilder id(@Nullable CharSequence id, @Nullable CharSequence... other);

    HomeItemEpoxyBuilder id(@Nullable Number... other);

    /**
     * Replaces the default list_home_main layout; a replacement must still contain the three view
     * ids the holder binds.
     */
    HomeItemEpoxyBuilder layout(@LayoutRes int layoutRes);

    /**
     * Called after the model has been bound to its holder.
     */
    HomeItemEpoxyBuilder onBind(
            OnModelBoundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener);

    /**
     * Called after the model has been unbound from its holder.
     */
    HomeItemEpoxyBuilder onUnbind(
            OnModelUnboundListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener);

    /**
     * Called when the visibility state of the view changes.
     */
    HomeItemEpoxyBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener);

    /**
     * Called whenever the visible part of the view changes.
     */
    HomeItemEpoxyBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<HomeItemEpoxy_, HomeItemEpoxy.Holder> listener);

    /**
     * The home item to show.
     */
    HomeItemEpoxyBuilder item(HomeApi.HomeData item);

    /**
     * The callbacks to notify when the item is clicked.
     */
    HomeItemEpoxyBuilder callBack(HomeController.HomeCallbacks callBack);

    /**
     * Only matters in a grid, where the callback decides how many spans this tile takes.
     */
    HomeItemEpoxyBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
