package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * Chained setters for a PsyViewEpoxy row model. Each call returns the builder so calls can be
 * strung together before the model is added.
 */
public interface PsyViewEpoxyModelBuilder {

    /**
     * Each id overload sets the identity Epoxy uses to match this row across rebuilds, so it
     * should be unique among the models in a controller.
     */
    PsyViewEpoxyModelBuilder id(long id);

    PsyViewEpoxyModelBuilder id(long id1, long id2);

    PsyViewEpoxyModelBuilder id(@Nullable CharSequence key);

    PsyViewEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

    PsyViewEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys);

    PsyViewEpoxyModelBuilder id(@Nullable Number... ids);

    /**
     * Row content: icon, title and an optional button_icon image, handed on to
     * PsyViewEpoxy.setData.
     */
    PsyViewEpoxyModelBuilder data(HomeApi.HomeData data);

    /**
     * Receives the row's data when its card is clicked.
     */
    PsyViewEpoxyModelBuilder callBack(HomeController.HomeCallbacks callBack);

    /**
     * Add a listener that will be called when this model is bound to a view.
     *
     * @param listener Will be called every time Epoxy binds the view to this model.
     */
    PsyViewEpoxyModelBuilder onBind(OnModelBoundListener<PsyViewEpoxyModel_, PsyViewEpoxy> listener);

    /**
     * Add a listener that will be called when this model is unbound from a view.
     *
     * @param listener Will be called every time Epoxy unbinds the view from this model.
     */
    PsyViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<PsyViewEpoxyModel_, PsyViewEpoxy> listener);

    /**
     * Add a listener that will be called when the visibility state of this model changes.
     *
     * @param listener Will be called when the visibility of this model changes
     */
    PsyViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PsyViewEpoxyModel_, PsyViewEpoxy> listener);

    /**
     * Add a listener that will be called as the visible percent of this model changes.
     *
     * @param listener Will be called when the visible percent of this model changes
     */
    PsyViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PsyViewEpoxyModel_, PsyViewEpoxy> listener);

    /**
     * Override the item span size in this model.
     *
     * @param spanSizeCallback Callback that will be called to get the span size of this model.
     */
    PsyViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
