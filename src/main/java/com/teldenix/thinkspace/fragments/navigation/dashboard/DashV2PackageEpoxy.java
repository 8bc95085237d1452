/*
 * An Epoxy model that shows one DashData package as a row: the title text comes from getP2, Glide
 * loads the icon from getP7, and a tap on the row layout hands the item to
 * callBack.onUserPackageClick. Both item and callBack must be set before bind runs, because bind
 * reads item at once and the click handler reads both. unbind removes the click listener when the
 * row is released. Holder reaches its three views through read-only delegates that the inherited
 * bind creates from view ids.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.dash.DashData;
import com.teldenix.thinkspace.utils.KotlinEpoxyHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class DashV2PackageEpoxy extends EpoxyModelWithHolder<DashV2PackageEpoxy.Holder> {

    public DashData item;

    public DashV2Controller.DashV2Callbacks callBack;

    @Override
    public void bind(DashV2PackageEpoxy.Holder holder) {
        holder.getTitleText().setText(getItem().getP2());
        // The lambda calls the getters when the tap happens, so it uses whatever item and callBack
        // the model holds at that moment.
        holder.getMainLayout().setOnClickListener(view -> getCallBack().onUserPackageClick(getItem()));
        // centerCrop fills the icon view, and nav_mocks is shown until the image is loaded or if
        // no image arrives.
        Glide.with(holder.getIconImage()).load(getItem().getP7()).centerCrop()
                .placeholder(R.drawable.nav_mocks).into(holder.getIconImage());
    }

    public final DashV2Controller.DashV2Callbacks getCallBack() {
        return callBack;
    }

    public final DashData getItem() {
        return item;
    }

    public final void setCallBack(DashV2Controller.DashV2Callbacks callBack) {
        this.callBack = callBack;
    }

    public final void setItem(DashData item) {
        this.item = item;
    }

    @Override
    public void unbind(DashV2PackageEpoxy.Holder holder) {
        // Clearing the listener stops a recycled row from sending taps to this model's callback.
        holder.getMainLayout().setOnClickListener(null);
    }

    public final class Holder extends KotlinEpoxyHolder {

        /**
         * Property references by index: 0 is mainLayout, 1 is iconImage and 2 is titleText; each
         * getter passes its own index to getValue.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashV2PackageEpoxy.Holder.class), "mainLayout", "getMainLayout()Landroid/widget/LinearLayout;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashV2PackageEpoxy.Holder.class), "iconImage", "getIconImage()Landroidx/appcompat/widget/AppCompatImageView;"), new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashV2PackageEpoxy.Holder.class), "titleText", "getTitleText()Landroid/widget/TextView;")};
        /**
         * Each delegate is created from a view id in the list_dash_v2 row layout, and the getters
         * read it through getValue.
         */
        private final ReadOnlyProperty mainLayout$delegate = this.bind(R.id.list_dash_v2_main_layout);
        private final ReadOnlyProperty iconImage$delegate = this.bind(R.id.list_dash_v2_main_icon);
        private final ReadOnlyProperty titleText$delegate = this.bind(R.id.list_dash_v2_main_title);

        public Holder() {
            super();
        }

        public final AppCompatImageView getIconImage() {
            return ((AppCompatImageView) this.iconImage$delegate.getValue(this, $$delegatedProperties[1]));
        }

        public final LinearLayout getMainLayout() {
            return ((LinearLayout) this.mainLayout$delegate.getValue(this, $$delegatedProperties[0]));
        }

        public final TextView getTitleText() {
            return ((TextView) this.titleText$delegate.getValue(this, $$delegatedProperties[2]));
        }
    }
}
