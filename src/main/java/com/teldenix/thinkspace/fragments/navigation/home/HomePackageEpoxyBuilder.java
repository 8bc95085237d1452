/*
 * Declares the chainable settings a controller uses to configure a package row. Each method
 * returns the builder so calls can be strung together, and HomePackageEpoxy_ implements every one
 * by returning itself.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.teldenix.thinkspace.model.packages.Packages;

public interface HomePackageEpoxyBuilder {

    /**
     * The id overloads build the row's list identity from numbers, strings or a mix of both.
     */
    HomePackageEpoxyBuilder id(@Nullable Number... p0);

    HomePackageEpoxyBuilder id(@Nullable CharSequence p0, @Nullable CharSequence... p1);

    HomePackageEpoxyBuilder id(@Nullable CharSequence p0);

    HomePackageEpoxyBuilder id(long p0, long p1);

    HomePackageEpoxyBuilder id(@Nullable CharSequence p0, long p1);

    HomePackageEpoxyBuilder id(long p0);

    /**
     * item and callBack both have to be supplied before the row binds, since the base model's
     * getters throw on a missing value.
     */
    HomePackageEpoxyBuilder item(Packages.Data p0);

    HomePackageEpoxyBuilder callBack(HomeController.HomeCallbacks p0);

    HomePackageEpoxyBuilder layout(@LayoutRes int p0);

    HomePackageEpoxyBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Listener types name the concrete model and Holder, so callbacks receive them without casts.
     */
    HomePackageEpoxyBuilder onBind(OnModelBoundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> p0);

    HomePackageEpoxyBuilder onUnbind(OnModelUnboundListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> p0);

    HomePackageEpoxyBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> p0);

    HomePackageEpoxyBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomePackageEpoxy_, HomePackageEpoxy.Holder> p0);
}
