/*
 * Builder interface through which callers configure a label row model, with each method returning
 * the builder so calls chain. The id overloads give the row its identity from numbers, strings or
 * a mix of both. The label overloads accept a string resource, a formatted resource, a plural
 * resource chosen by quantity, or direct text. Listener setters are typed to
 * LabelDashV2EpoxyModel_ and to the LabelDashV2Epoxy view it binds to.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LabelDashV2EpoxyModelBuilder {
	LabelDashV2EpoxyModelBuilder id(long id);

	LabelDashV2EpoxyModelBuilder id(long id1, long id2);

	LabelDashV2EpoxyModelBuilder id(@Nullable CharSequence key);

	LabelDashV2EpoxyModelBuilder id(@Nullable CharSequence key, long id);

	LabelDashV2EpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

	LabelDashV2EpoxyModelBuilder id(@Nullable Number... ids);

	LabelDashV2EpoxyModelBuilder label(@StringRes int stringRes);

	LabelDashV2EpoxyModelBuilder label(@StringRes int stringRes, Object... formatArgs);

	LabelDashV2EpoxyModelBuilder label(@Nullable CharSequence label);

	/**
	 * quantity selects the plural form within pluralRes, and formatArgs fill that form's
	 * placeholders.
	 */
	LabelDashV2EpoxyModelBuilder labelQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs);

	/**
	 * Listeners receive the LabelDashV2Epoxy view itself rather than a separate holder.
	 */
	LabelDashV2EpoxyModelBuilder onBind(
			OnModelBoundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener);

	LabelDashV2EpoxyModelBuilder onUnbind(
			OnModelUnboundListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener);

	LabelDashV2EpoxyModelBuilder onVisibilityChanged(
			OnModelVisibilityChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener);

	LabelDashV2EpoxyModelBuilder onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<LabelDashV2EpoxyModel_, LabelDashV2Epoxy> listener);

	LabelDashV2EpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
