package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

/**
 * Chainable setters for a button grid carousel model. Each call returns the builder so the calls
 * can be chained.
 */
public interface ButtonGridCarouselModelBuilder {
    /** A list of other models to display in a carousel. */
    ButtonGridCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> models);

    /** Set the padding to use around this carousel. */
    ButtonGridCarouselModelBuilder padding(@Nullable Carousel.Padding padding);

    /** Set the padding to use around this carousel with a dimension resource. */
    ButtonGridCarouselModelBuilder paddingRes(@DimenRes int paddingRes);

    /** Set the padding to use around this carousel with a dimension value in dp. */
    ButtonGridCarouselModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int paddingDp);

    /** The number of views that are visible on screen at once. */
    ButtonGridCarouselModelBuilder numViewsToShowOnScreen(float numViews);

    /**
     * Number of items the layout manager prefetches before they are scrolled into view.
     */
    ButtonGridCarouselModelBuilder initialPrefetchItemCount(int count);

    /**
     * Tells the RecyclerView that changes to its content do not change its own size.
     */
    ButtonGridCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

    /**
     * Ids must be unique among the models in one controller so that diffing matches models
     * correctly.
     */
    ButtonGridCarouselModelBuilder id(long id);

    ButtonGridCarouselModelBuilder id(long id1, long id2);

    ButtonGridCarouselModelBuilder id(@Nullable CharSequence key);

    ButtonGridCarouselModelBuilder id(@Nullable CharSequence key1, long key2);

    /**
     * All keys are combined into a single id.
     */
    ButtonGridCarouselModelBuilder id(@Nullable CharSequence key,
                                      @Nullable CharSequence... otherKeys);

    ButtonGridCarouselModelBuilder id(@Nullable Number... ids);

    /**
     * Called with the model, the view and the position after each bind.
     */
    ButtonGridCarouselModelBuilder onBind(
            OnModelBoundListener<ButtonGridCarouselModel_, ButtonGridCarousel> onModelBoundListener);

    ButtonGridCarouselModelBuilder onUnbind(
            OnModelUnboundListener<ButtonGridCarouselModel_, ButtonGridCarousel> onModelUnboundListener);

    ButtonGridCarouselModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ButtonGridCarouselModel_, ButtonGridCarousel> onModelVisibilityStateChangedListener);

    ButtonGridCarouselModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ButtonGridCarouselModel_, ButtonGridCarousel> onModelVisibilityChangedListener);

    /**
     * Overrides the number of spans this model takes when it is inside a grid.
     */
    ButtonGridCarouselModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
