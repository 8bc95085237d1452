/*
 * Shows one video card of the home video list. The Holder finds the card, icon, thumbnail and
 * title views by id, and bind fills them from item, loads the thumbnail with Glide and sends card
 * taps to callBack. Both item and callBack must be set before bind, since their getters throw
 * UninitializedPropertyAccessException while either is null. The class is abstract, so a concrete
 * subclass is what gets used as the model.
 */
package com.teldenix.thinkspace.fragments.navigation.homevideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;
import com.teldenix.thinkspace.utils.KotlinEpoxyHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import java.util.Objects;

public abstract class VideoNextViewEpoxy extends EpoxyModelWithHolder<VideoNextViewEpoxy.Holder> {
    /**
     * Public, but read through getCallBack, which throws if it was never set.
     */
    public HomeVideoController.HomeVideoCallbacks callBack;
    public HomeApi.VideoHome item;

    /**
     * Each view is reached through a delegate that KotlinEpoxyHolder.bind returns for a view id.
     * Each getter passes the delegate the matching KProperty from $$delegatedProperties.
     */
    public final class Holder extends KotlinEpoxyHolder {
        public static final KProperty<Object>[] $$delegatedProperties;
        private final ReadOnlyProperty mainLayout$delegate = bind(R.id.list_sm_chapters_video_mainLayout);
        private final ReadOnlyProperty iconImage$delegate = bind(R.id.list_sm_chapters_video_icon);
        private final ReadOnlyProperty thumbnailImage$delegate = bind(R.id.list_sm_chapters_video_thumbnail);
        private final ReadOnlyProperty titleText$delegate = bind(R.id.list_sm_chapters_video_title);

        // Property references backing the view delegates above
        static {
            // The getters read this array by fixed positions: 0 mainLayout, 1 iconImage, 2
            // thumbnailImage, 3 titleText. Reordering these entries means each delegate receives
            // another view's property.
            KProperty[] properties = new KProperty[4];
            PropertyReference1Impl mainLayoutRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "mainLayout",
                    "getMainLayout()Lcom/google/android/material/card/MaterialCardView;");
            ReflectionFactory factory = new ReflectionFactory();
            Objects.requireNonNull(factory);
            properties[0] = mainLayoutRef;
            PropertyReference1Impl iconImageRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "iconImage", "getIconImage()Landroid/widget/ImageView;");
            Objects.requireNonNull(factory);
            properties[1] = iconImageRef;
            PropertyReference1Impl thumbnailImageRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "thumbnailImage", "getThumbnailImage()Landroid/widget/ImageView;");
            Objects.requireNonNull(factory);
            properties[2] = thumbnailImageRef;
            PropertyReference1Impl titleTextRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "titleText", "getTitleText()Landroid/widget/TextView;");
            Objects.requireNonNull(factory);
            properties[3] = titleTextRef;
            $$delegatedProperties = properties;
        }

        public Holder() {
            super();
        }

        public final ImageView getIconImage() {
            return (ImageView) this.iconImage$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final MaterialCardView getMainLayout() {
            return (MaterialCardView) this.mainLayout$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final ImageView getThumbnailImage() {
            return (ImageView) this.thumbnailImage$delegate.getValue(this, $$delegatedProperties[2]);
        }

        public final TextView getTitleText() {
            return (TextView) this.titleText$delegate.getValue(this, $$delegatedProperties[3]);
        }
    }

    @Override
    public void bind(Holder holder) {
        // With no image URL, no load is started and the thumbnail view is cleared.
        String imgUrl = getItem().getImgUrl();
        if (imgUrl != null) {
            // centerCrop fills the thumbnail bounds and crops the overflow; the placeholder
            // drawable shows until the image arrives.
            Glide.with(holder.getThumbnailImage()).load(imgUrl).centerCrop().placeholder(R.drawable.ic_placeholder).into(holder.getThumbnailImage());
        } else {
            // Clearing also cancels any load still aimed at this view from an earlier bind of a
            // recycled card.
            Glide.with(holder.getThumbnailImage()).clear(holder.getThumbnailImage());
        }
        // The icon is hidden first and shown again below only for a locked item.
        holder.getIconImage().setVisibility(View.GONE);
        holder.getTitleText().setText(getItem().getTitle());
        // A new listener is set on every bind, so a recycled card reports this model's item. The
        // item is read at tap time through getItem.
        holder.getMainLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoNextViewEpoxy videoNextViewEpoxy = VideoNextViewEpoxy.this;
                videoNextViewEpoxy.getCallBack().onVideoClick(videoNextViewEpoxy.getItem());
            }
        });
        boolean is_locked = getItem().is_locked();
        if (is_locked) {
            // The icon marks a locked video.
            holder.getIconImage().setVisibility(View.VISIBLE);
        } else if (!is_locked) {
            holder.getIconImage().setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stored value or throws UninitializedPropertyAccessException naming callBack; the
     * throw null after it is never reached.
     */
    public final HomeVideoController.HomeVideoCallbacks getCallBack() {
        HomeVideoController.HomeVideoCallbacks homeVideoCallbacks = this.callBack;
        if (homeVideoCallbacks != null) {
            return homeVideoCallbacks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("callBack");
        throw null;
    }

    /**
     * Same guard as getCallBack, for the video this card shows.
     */
    public final HomeApi.VideoHome getItem() {
        HomeApi.VideoHome videoHome = this.item;
        if (videoHome != null) {
            return videoHome;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setCallBack(HomeVideoController.HomeVideoCallbacks homeVideoCallbacks) {
        this.callBack = homeVideoCallbacks;
    }

    public final void setItem(HomeApi.VideoHome videoHome) {
        this.item = videoHome;
    }
}
