/*
 * Epoxy model for one home tile. It holds a HomeData item and a callbacks object, and its Holder
 * exposes the tile's card, icon and title views. Binding fills the icon and title, routes a card
 * click to the callbacks with the item, and may replace the icon with a remote image through
 * Glide. Unbinding removes the click listener.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.utils.KotlinEpoxyHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class HomeItemEpoxy extends EpoxyModelWithHolder<HomeItemEpoxy.Holder> {
    /**
     * These fields are also written by HomeItemEpoxy_'s builder methods, which call onMutation
     * first; the plain setters below do not. bind reads both fields, so the item must be set
     * before bind runs, and callBack must be set before a click.
     */
    public HomeController.HomeCallbacks callBack;
    public HomeApi.HomeData item;

    public final HomeApi.HomeData getItem() {
        return item;
    }

    public final void setItem(HomeApi.HomeData homeData) {
        this.item = homeData;
    }

    public final HomeController.HomeCallbacks getCallBack() {
        return callBack;
    }

    public final void setCallBack(HomeController.HomeCallbacks homeCallbacks) {
        this.callBack = homeCallbacks;
    }

    public final class Holder extends KotlinEpoxyHolder {
        /**
         * The getters below read this array by position: index 0 is mainLayout, 1 is iconImage and
         * 2 is titleText. Reordering the entries without changing those indices would pass the
         * wrong property to a delegate.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "mainLayout", "getMainLayout()Lcom/google/android/material/card/MaterialCardView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "iconImage", "getIconImage()Landroidx/appcompat/widget/AppCompatImageView;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "titleText", "getTitleText()Landroid/widget/TextView;"))};
        /**
         * Each delegate comes from the holder's bind helper for one view id in the tile layout;
         * the getters cast its value to the expected view type.
         */
        private final ReadOnlyProperty iconImage$delegate = bind(R.id.list_home_main_icon);
        private final ReadOnlyProperty mainLayout$delegate = bind(R.id.list_home_main_layout);
        private final ReadOnlyProperty titleText$delegate = bind(R.id.list_home_main_title);

        public final MaterialCardView getMainLayout() {
            return (MaterialCardView) mainLayout$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final AppCompatImageView getIconImage() {
            return (AppCompatImageView) iconImage$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getTitleText() {
            return (TextView) titleText$delegate.getValue(this, $$delegatedProperties[2]);
        }
    }

    @Override
    public void bind(Holder holder) {
        // The resource icon is set first, so the tile shows an image even when no remote one
        // follows; a recycled tile's pending load is cleared first.
        Glide.with(holder.getIconImage()).clear(holder.getIconImage());
        holder.getIconImage().setImageResource(getItem().getIcon());
        holder.getTitleText().setText(getItem().getTitle());
        // The listener reads the item and callBack when the click happens, not when the tile is
        // bound.
        holder.getMainLayout().setOnClickListener((View v) -> getCallBack().onHomeDataClick(getItem()));
        // Locked tiles and items with no button_icon stop here and keep the resource icon. For
        // example, an item whose icon is ic_action_lock never loads its remote image, even if
        // button_icon is present.
        if (getItem().getIcon() == R.drawable.ic_action_lock || getItem().getButton_icon() == null) {
            return;
        }
        // The remote image replaces the resource icon, cropped to fill the view, with ic_profile
        // shown while it loads.
        Glide.with(holder.getIconImage())
                .load(getItem().getButton_icon())
                .centerCrop().placeholder(R.drawable.ic_profile)
                .into(holder.getIconImage());
    }

    @Override
    public void unbind(Holder holder) {
        // Clearing the listener means a detached or recycled card no longer reports clicks with
        // this model's item.
        holder.getMainLayout().setOnClickListener(null);
    }
}
