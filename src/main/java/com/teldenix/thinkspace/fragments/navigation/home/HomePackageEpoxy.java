/*
 * Binds one package entry to a card row in an Epoxy list. bind() writes the entry's P2 value into
 * the title, sends card clicks to the callback with the same entry, and loads the entry's P7 image
 * path through Glide into the icon. The nested Holder reaches the card, image and title views
 * through read-only delegates keyed by view id. Both item and callBack must be set before bind
 * runs, because their getters throw while the field is null. unbind detaches the click listener so
 * a recycled card stops calling back into this model.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.packages.Packages;
import com.teldenix.thinkspace.utils.KotlinEpoxyHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Abstract because the default layout and holder creation come from the subclass
 * HomePackageEpoxy_.
 */
public  abstract class HomePackageEpoxy extends EpoxyModelWithHolder<HomePackageEpoxy.Holder> {

    /**
     * Public and nullable so the subclass can assign and clear it directly; reads in this class go
     * through getItem, which throws while it is null.
     */
    public Packages.Data item;


    public HomeController.HomeCallbacks callBack;

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTitleText().setText( getItem().getP2());
        // The lambda reads the item at click time, not at bind time, so it reports whatever entry
        // the model holds then; getCallBack throws if no callback was set.
        holder.getMainLayout().setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            getCallBack().onPackClick(getItem());
        });
        // String.valueOf turns a null P7 into the text null instead of throwing. The replace below
        // removes every occurrence and is case-sensitive (false), so /uploads/pics/a.png becomes
        // /pics/a.png while /Uploads is kept.
        String path = String.valueOf(getItem().getP7());
        // Drop the "/uploads" segment from the stored image path
        String imagePath = StringsKt.replace(path, "/uploads", "", false);
        // Glide is tied to the image view, centerCrop fills the view by cropping, and the
        // nav_result drawable shows until the load completes.
        Glide
                .with(holder.getIconImage())
                .load(imagePath)
                .centerCrop()
                .placeholder(R.drawable.nav_result)
                .into(holder.getIconImage());
    }

    @Override
    public void unbind(Holder holder) {
        // Clearing the listener drops the lambda that captured this model, so the view reused for
        // another row no longer reports this model's item.
        holder.getMainLayout().setOnClickListener(null);
    }

    /**
     * Each getter passes this holder and the matching property reference to its delegate; the
     * array index must match the delegate: 0 is the card, 1 the image and 2 the title.
     */
    public final class Holder extends KotlinEpoxyHolder {

        public static final KProperty<Object>[] $$delegatedProperties =
                new KProperty[]{
                        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "mainLayout", "getMainLayout()Lcom/google/android/material/card/MaterialCardView;"),
                        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "iconImage", "getIconImage()Landroidx/appcompat/widget/AppCompatImageView;"),
                        new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "titleText", "getTitleText()Landroid/widget/TextView;")
                };

        /**
         * Each delegate comes from the inherited bind, keyed by a view id, and is created when the
         * holder is constructed.
         */
        private final ReadOnlyProperty mainLayoutDelegate = bind(R.id.list_home_packages_mainLayout);
        private final ReadOnlyProperty iconImageDelegate = bind(R.id.list_home_packages_picture);
        private final ReadOnlyProperty titleTextDelegate = bind(R.id.list_home_packages_title);

        public final MaterialCardView getMainLayout() {
            return (MaterialCardView) mainLayoutDelegate.getValue(this, $$delegatedProperties[0]);
        }

        public final AppCompatImageView getIconImage() {
            return (AppCompatImageView) iconImageDelegate.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getTitleText() {
            return (TextView) titleTextDelegate.getValue(this, $$delegatedProperties[2]);
        }
    }

    /**
     * Never returns null: a missing callback throws an uninitialized-property exception, and the
     * throw null after it is never reached.
     */
    public final HomeController.HomeCallbacks getCallBack() {
        HomeController.HomeCallbacks homeCallbacks = this.callBack;
        if (homeCallbacks != null) {
            return homeCallbacks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callBack");
        throw null;
    }

    /**
     * Rejects null, so clearing the field has to go through a direct write, as reset does in the
     * subclass.
     */
    public final void setCallBack(HomeController.HomeCallbacks homeCallbacks) {
        Intrinsics.checkNotNullParameter(homeCallbacks, "<set-?>");
        this.callBack = homeCallbacks;
    }

    /**
     * Same guard as getCallBack: a model without an item throws here instead of binding a blank
     * row.
     */
    public final Packages.Data getItem() {
        Packages.Data data = this.item;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(Packages.Data data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.item = data;
    }
}
