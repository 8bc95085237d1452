/*
 * Declares the chainable builder API for ResultItemEpoxy models; each method returns the builder,
 * so calls chain as in ResultController's id(...).item(...). The id overloads set the model's
 * stable identity; layout, the bind, unbind and visibility listeners, and spanSizeOverride adjust
 * how the card is shown; item supplies the ViewResult.ResultItem that bind reads.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;

import com.teldenix.thinkspace.model.results.ViewResult;

abstract public interface ResultItemEpoxyBuilder {

    public abstract ResultItemEpoxyBuilder id(long id);

    public abstract ResultItemEpoxyBuilder id(long id, long secondaryId);

    public abstract ResultItemEpoxyBuilder id(@Nullable CharSequence key);

    public abstract ResultItemEpoxyBuilder id(@Nullable CharSequence key, long secondaryId);

    public abstract ResultItemEpoxyBuilder id(@Nullable CharSequence key,  @Nullable CharSequence... charSequenceArray);

    public abstract ResultItemEpoxyBuilder id(@Nullable Number... numbers);

    public abstract ResultItemEpoxyBuilder layout(@LayoutRes int layoutRes);

    public abstract ResultItemEpoxyBuilder onBind(OnModelBoundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> listener);

    public abstract ResultItemEpoxyBuilder onUnbind(OnModelUnboundListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> listener);

    public abstract ResultItemEpoxyBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> listener);

    public abstract ResultItemEpoxyBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ResultItemEpoxy_, ResultItemEpoxy.Holder> listener);

    /**
     * In the fragment's two-column grid, a callback here can return a span size of 2 to make one
     * card fill a whole row.
     */
    public abstract ResultItemEpoxyBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Must be called before the model is bound, since getItem throws when item is unset.
     */
    public abstract ResultItemEpoxyBuilder item(ViewResult.ResultItem  item);
}
