/*
 * Declares the chained setter methods used to configure a testimonial row model: ids, the
 * testimonial item, layout, span size, and the bound, unbound and visibility listeners. Every
 * method returns the builder type, so calls can be strung together in one expression.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.home.HomeApi;

/**
 * A builder interface for model {@link TestimonialV2ViewEpoxy}.
 */
public interface TestimonialV2ViewEpoxyModelBuilder {
  /**
   * The overloads accept a number, a pair of numbers, text keys or mixed keys, so a row can be
   * identified by whatever the data provides.
   */
  TestimonialV2ViewEpoxyModelBuilder id(long id);

  TestimonialV2ViewEpoxyModelBuilder id(long id1, long id2);

  TestimonialV2ViewEpoxyModelBuilder id(@Nullable CharSequence key);

  TestimonialV2ViewEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  TestimonialV2ViewEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  TestimonialV2ViewEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * Supplies the HomeApi.Testimonial that the row displays.
   */
  TestimonialV2ViewEpoxyModelBuilder testimony(HomeApi.Testimonial testimony);

  TestimonialV2ViewEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  TestimonialV2ViewEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name TestimonialV2ViewEpoxyModel_ and TestimonialV2ViewEpoxy, so callbacks
   * receive the concrete model and view.
   */
  TestimonialV2ViewEpoxyModelBuilder onBind(
      OnModelBoundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> listener);

  TestimonialV2ViewEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> listener);

  TestimonialV2ViewEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> listener);

  TestimonialV2ViewEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TestimonialV2ViewEpoxyModel_, TestimonialV2ViewEpoxy> listener);
}
