/*
 * Builder interface for the video row's Epoxy model. Each method returns the builder, so calls can
 * be chained. video and clickListener carry the item data and click callbacks for the
 * VideoV2ViewEpoxy view. The remaining methods cover Epoxy ids, layout, bind and visibility
 * listeners and span size, with listener types tied to VideoV2ViewEpoxyModel_ and
 * VideoV2ViewEpoxy.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.fragments.navigation.home.HomeController;
import com.teldenix.thinkspace.model.home.HomeApi;

public interface VideoV2ViewEpoxyModelBuilder {
    /**
     * Supplies the callbacks that the view's clickListener method uses to report clicks on the
     * video.
     */
    VideoV2ViewEpoxyModelBuilder clickListener(HomeController.HomeCallbacks homeCallbacks);

    /**
     * The id overloads set the item's identity for diffing, from numbers or char sequences.
     */
    VideoV2ViewEpoxyModelBuilder id(long id);

    VideoV2ViewEpoxyModelBuilder id(long id1, long id2);

    VideoV2ViewEpoxyModelBuilder id(@Nullable CharSequence charSequence);

    VideoV2ViewEpoxyModelBuilder id(@Nullable CharSequence charSequence, long id);

    VideoV2ViewEpoxyModelBuilder id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);

    VideoV2ViewEpoxyModelBuilder id(@Nullable Number... numberArr);

    VideoV2ViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

    VideoV2ViewEpoxyModelBuilder onBind(OnModelBoundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelBoundListener);

    VideoV2ViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelUnboundListener);

    VideoV2ViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityChangedListener);

    VideoV2ViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoV2ViewEpoxyModel_, VideoV2ViewEpoxy> onModelVisibilityStateChangedListener);

    VideoV2ViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Supplies the video item that the view's setVideo method displays.
     */
    VideoV2ViewEpoxyModelBuilder video(HomeApi.VideoHome videoHome);
}
