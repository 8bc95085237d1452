/*
 * Chaining API for building a video-row model: every method returns the builder so calls can be
 * strung together before the model is added. The parameter types line up with the VideoViewEpoxy
 * view: clickListener takes the same HomeController.HomeCallbacks as the view's clickListener, and
 * video takes the HomeApi.VideoHome that setVideo accepts.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

public interface VideoViewEpoxyModelBuilder {
    VideoViewEpoxyModelBuilder clickListener(HomeController.HomeCallbacks callbacks);
    /**
     * The id overloads accept numbers, character sequences or a mix as the model's id.
     */
    VideoViewEpoxyModelBuilder id(long id);
    VideoViewEpoxyModelBuilder id(long id, long id1);
    VideoViewEpoxyModelBuilder id(@Nullable CharSequence str);
    VideoViewEpoxyModelBuilder id(@Nullable CharSequence str, long id);
    VideoViewEpoxyModelBuilder id(@Nullable CharSequence str, @Nullable CharSequence... charSequenceArray);
    VideoViewEpoxyModelBuilder id(@Nullable Number... numberArray);
    VideoViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);
    /**
     * Listener types name VideoViewEpoxyModel_ and VideoViewEpoxy, so callbacks receive that model
     * and view type.
     */
    VideoViewEpoxyModelBuilder onBind(OnModelBoundListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener);
    VideoViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener);
    VideoViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener);
    VideoViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoViewEpoxyModel_, VideoViewEpoxy> listener);
    VideoViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
    VideoViewEpoxyModelBuilder video(HomeApi.VideoHome videoHome);
}
