/*
 * Declares the chainable setup calls for a video card model. callBack and item supply what the
 * card binds, the id overloads give it an identity, and the listener and span calls attach
 * optional hooks typed on VideoNextViewEpoxy_ and VideoNextViewEpoxy.Holder. Every method returns
 * the builder, so a whole setup fits in one chained expression.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public interface VideoNextViewEpoxyBuilder {
    /**
     * Receives the tap on the card; bind reads it through getCallBack, which throws if it was
     * never set.
     */
    VideoNextViewEpoxyBuilder callBack(HomeVideoController.HomeVideoCallbacks homeVideoCallbacks);

    VideoNextViewEpoxyBuilder id(long id);

    VideoNextViewEpoxyBuilder id(long id1, long id2);

    VideoNextViewEpoxyBuilder id(@Nullable CharSequence charSequence);

    VideoNextViewEpoxyBuilder id(@Nullable CharSequence charSequence, long id);

    VideoNextViewEpoxyBuilder id(@Nullable CharSequence charSequence, @Nullable CharSequence... charSequenceArr);

    VideoNextViewEpoxyBuilder id(@Nullable Number... numberArr);

    /**
     * Sets the video to show; bind reads it through getItem, which throws if it is missing.
     */
    VideoNextViewEpoxyBuilder item(HomeApi.VideoHome videoHome);

    VideoNextViewEpoxyBuilder layout(@LayoutRes int layoutRes);

    VideoNextViewEpoxyBuilder onBind(OnModelBoundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener);

    VideoNextViewEpoxyBuilder onUnbind(OnModelUnboundListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener);

    VideoNextViewEpoxyBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener);

    VideoNextViewEpoxyBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoNextViewEpoxy_, VideoNextViewEpoxy.Holder> listener);

    VideoNextViewEpoxyBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
