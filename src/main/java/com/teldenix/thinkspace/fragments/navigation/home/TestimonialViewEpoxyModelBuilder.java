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
 * Each setter returns the builder so calls can be chained.
 */
public interface TestimonialViewEpoxyModelBuilder {

  /**
   * The id overloads set the identity used to match this model with its counterpart from the
   * previous build, so each testimonial needs a distinct id.
   */
  TestimonialViewEpoxyModelBuilder id(long id);

  TestimonialViewEpoxyModelBuilder id(long id1, long id2);

  TestimonialViewEpoxyModelBuilder id(@Nullable CharSequence key);

  TestimonialViewEpoxyModelBuilder id(@Nullable CharSequence key1, long id2);

  TestimonialViewEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  TestimonialViewEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * Replaces the model's default layout resource.
   */
  TestimonialViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Register a listener to be called when this model is bound to a view.
   */
  TestimonialViewEpoxyModelBuilder onBind(
      OnModelBoundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener);

  /**
   * Register a listener to be called when this model is unbound from a view.
   */
  TestimonialViewEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener);

  /**
   * Register a listener to be called when this model's visibility state changes.
   */
  TestimonialViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener);

  /**
   * Register a listener to be called when this model's visibility changes.
   */
  TestimonialViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TestimonialViewEpoxyModel_, TestimonialViewEpoxy> listener);

  /**
   * Lets the model choose its own span count in a grid instead of the default.
   */
  TestimonialViewEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The testimonial whose image, title and rating the view shows.
   */
  TestimonialViewEpoxyModelBuilder testimony(HomeApi.Testimonial item);
}
