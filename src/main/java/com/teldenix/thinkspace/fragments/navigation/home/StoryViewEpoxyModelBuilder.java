/*
 * Declares the chainable setters for a story model: the StoryUser item, the click callbacks, ids,
 * layout, span size and the four lifecycle listeners. Every method returns the builder, so calls
 * can be strung together before the model is added.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.story.StoryUser;

/**
 * A Builder for creating a model for views using the fields
 * {@link StoryViewEpoxy#setVideo(StoryUser)} and
 * {@link StoryViewEpoxy#clickListener(HomeController.HomeCallbacks)}.
 */
public interface StoryViewEpoxyModelBuilder {

  /**
   * Supplies the callbacks whose onStoryClick receives the stored StoryUser when the row is
   * tapped.
   */
  StoryViewEpoxyModelBuilder clickListener(HomeController.HomeCallbacks clickListener);

  /**
   * The id overloads offer several ways to key a model: numbers, a pair of numbers, text, text
   * with a number, or several values.
   */
  StoryViewEpoxyModelBuilder id(long id);

  StoryViewEpoxyModelBuilder id(long id1, long id2);

  StoryViewEpoxyModelBuilder id(@Nullable CharSequence key);

  StoryViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  StoryViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  StoryViewEpoxyModelBuilder id(@Nullable Number... ids);

  StoryViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  StoryViewEpoxyModelBuilder onBind(OnModelBoundListener<StoryViewEpoxyModel_, StoryViewEpoxy> listener);

  StoryViewEpoxyModelBuilder onUnbind(OnModelUnboundListener<StoryViewEpoxyModel_, StoryViewEpoxy> listener);

  StoryViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> listener);

  StoryViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StoryViewEpoxyModel_, StoryViewEpoxy> listener);

  StoryViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the StoryUser value, the same type that StoryViewEpoxy.setVideo takes.
   */
  StoryViewEpoxyModelBuilder video(StoryUser video);
}
