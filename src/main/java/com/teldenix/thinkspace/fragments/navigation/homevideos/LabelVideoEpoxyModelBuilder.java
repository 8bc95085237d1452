/*
 * Declares the chainable settings for a label row model: ids, the label text, lifecycle and
 * visibility listeners, and grid span size. Every method returns the builder, so calls chain.
 * LabelVideoEpoxyModel_ is passed where this type is expected, which the lambdas in the extension
 * functions rely on.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LabelVideoEpoxyModelBuilder {
   /**
    * Each id overload gives the model its identity for diffing; it can be built from longs, string
    * keys or a mix of both.
    */
   LabelVideoEpoxyModelBuilder id(long id);

   LabelVideoEpoxyModelBuilder id(long id1, long id2);

   LabelVideoEpoxyModelBuilder id(@Nullable CharSequence key);

   LabelVideoEpoxyModelBuilder id(@Nullable CharSequence key, long id);

   LabelVideoEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

   LabelVideoEpoxyModelBuilder id(@Nullable Number... ids);

   /**
    * The label can be a string resource, a formatted string resource, a plain CharSequence or a
    * plural resource with a quantity; the controller uses the plain form, as in label("Next").
    */
   LabelVideoEpoxyModelBuilder label(@StringRes int stringRes);

   LabelVideoEpoxyModelBuilder label(@StringRes int stringRes, Object... formatArgs);

   LabelVideoEpoxyModelBuilder label(@Nullable CharSequence label);

   LabelVideoEpoxyModelBuilder labelQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

   /**
    * These listeners receive the model together with the LabelVideoEpoxy view it is bound to.
    */
   LabelVideoEpoxyModelBuilder onBind(OnModelBoundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener);

   LabelVideoEpoxyModelBuilder onUnbind(OnModelUnboundListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener);

   LabelVideoEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener);

   LabelVideoEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelVideoEpoxyModel_, LabelVideoEpoxy> listener);

   LabelVideoEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
