/*
 * Declares the chainable setters for a story model; each one returns the builder, so a call such
 * as id(1L).video(user).clickListener(callbacks) can be written as one chain. video and
 * clickListener take the same types as StoryV2ViewEpoxy.setVideo and clickListener, and the
 * listener setters are typed to StoryV2ViewEpoxyModel_ and StoryV2ViewEpoxy.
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
import com.teldenix.thinkspace.model.story.StoryUser;

public interface StoryV2ViewEpoxyModelBuilder {
    StoryV2ViewEpoxyModelBuilder clickListener(HomeController.HomeCallbacks homeCallbacks);

    /**
     * The id overloads give the model the identity that Epoxy uses to match it with its earlier
     * version when diffing.
     */
    StoryV2ViewEpoxyModelBuilder id(long id);

    StoryV2ViewEpoxyModelBuilder id(long id1, long id2);

    StoryV2ViewEpoxyModelBuilder id(@Nullable CharSequence key);

    StoryV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

    StoryV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    StoryV2ViewEpoxyModelBuilder id(@Nullable Number... ids);

    StoryV2ViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * These four setters attach listeners for bind, unbind, visibility and visibility-state
     * events.
     */
    StoryV2ViewEpoxyModelBuilder onBind(OnModelBoundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener);

    StoryV2ViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener);

    StoryV2ViewEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener);

    StoryV2ViewEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<StoryV2ViewEpoxyModel_, StoryV2ViewEpoxy> listener);

    StoryV2ViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    StoryV2ViewEpoxyModelBuilder video(StoryUser storyUser);
}
