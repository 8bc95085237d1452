/*
 * Declares the chained calls that a labelResult initializer can make. Each call returns the
 * builder so calls can follow one another, and LabelResultEpoxyModel_ implements every call by
 * recording the value on the model. The label can be given as plain text, as a string resource
 * with optional format arguments, or as a plural resource.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface LabelResultEpoxyModelBuilder {
    LabelResultEpoxyModelBuilder id(long id);
    LabelResultEpoxyModelBuilder id(@Nullable CharSequence key);

    LabelResultEpoxyModelBuilder id(long id1, long id2);

    LabelResultEpoxyModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * All the keys together form the id, so two models with the same key sequence share an
     * identity.
     */
    LabelResultEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    LabelResultEpoxyModelBuilder id(@Nullable Number... ids);

    LabelResultEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    LabelResultEpoxyModelBuilder label(@StringRes int labelRes);

    /**
     * The format arguments are stored with the resource and applied only when the label is
     * resolved against the view's Context at bind time.
     */
    LabelResultEpoxyModelBuilder label(@StringRes int labelRes, Object... formatArgs);

    LabelResultEpoxyModelBuilder label(@Nullable CharSequence label);

    /**
     * quantity picks the plural form, and formatArgs then fill in the chosen string.
     */
    LabelResultEpoxyModelBuilder labelQuantityRes(@PluralsRes int quantityRes, int quantity, Object... formatArgs);

    /**
     * Listeners receive the concrete model and view types, so a callback can use setLabel or
     * getLabel without casting.
     */
    LabelResultEpoxyModelBuilder onBind(OnModelBoundListener<LabelResultEpoxyModel_, LabelResultEpoxy> listener);

    LabelResultEpoxyModelBuilder onUnbind(OnModelUnboundListener<LabelResultEpoxyModel_, LabelResultEpoxy> listener);

    LabelResultEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> listener);

    LabelResultEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LabelResultEpoxyModel_, LabelResultEpoxy> listener);
}
