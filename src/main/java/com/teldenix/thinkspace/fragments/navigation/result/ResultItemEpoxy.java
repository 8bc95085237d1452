/*
 * Epoxy model for one result card. The item attribute holds a ViewResult.ResultItem, and bind
 * copies its header, value and optional icon into the views the Holder exposes. The Holder binds
 * each view by id through KotlinEpoxyHolder.bind, and $$delegatedProperties gives each delegate
 * its property reference. ResultController builds ResultItemEpoxy_ and sets item through the
 * builder, and item must be set before bind runs.
 */
package com.teldenix.thinkspace.fragments.navigation.result;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.results.ViewResult;
import com.teldenix.thinkspace.utils.KotlinEpoxyHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ResultItemEpoxy extends EpoxyModelWithHolder<ResultItemEpoxy.Holder> {

    @EpoxyAttribute
    public ViewResult.ResultItem item;

    public final class Holder extends KotlinEpoxyHolder {

        private final ReadOnlyProperty iconImageDelegate = bind(R.id.result_item_icon_img);
        private final ReadOnlyProperty headerTextDelegate = bind(R.id.result_item_header_text);
        private final ReadOnlyProperty valueTextDelegate = bind(R.id.result_item_value_text);

        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            // The index order must match the getters: 0 is the icon, 1 the header and 2 the value.
            KProperty[] kPropertyArr = new KProperty[3];

            PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "iconImage", "getIconImage()Landroidx/appcompat/widget/AppCompatImageView;");
            kPropertyArr[0] = Reflection.property1(propertyReference1Impl);

            PropertyReference1Impl propertyReference1Impl2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "headerText", "getHeaderText()Landroid/widget/TextView;");
            kPropertyArr[1] = Reflection.property1(propertyReference1Impl2);

            PropertyReference1Impl propertyReference1Impl3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Holder.class), "valueText", "getValueText()Landroid/widget/TextView;");
            kPropertyArr[2] = Reflection.property1(propertyReference1Impl3);

            $$delegatedProperties = kPropertyArr;
        }

        public final AppCompatImageView getIconImage() {
            return (AppCompatImageView) iconImageDelegate.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getHeaderText() {
            return (TextView) headerTextDelegate.getValue(this, $$delegatedProperties[1]);
        }

        public final TextView getValueText() {
            return (TextView) valueTextDelegate.getValue(this, $$delegatedProperties[2]);
        }

        public Holder() {
        }
    }

    @Override
    public void bind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getHeaderText().setText(getItem().getHeader());
        holder.getValueText().setText(getItem().getValue());

        Integer icon = getItem().getIcon();
        AppCompatImageView iconImage = holder.getIconImage();
       // The visibility is set in both branches because recycled views may still be hidden from an
       // earlier item without an icon. A null icon collapses the image, and a non-null one sets
       // the resource and shows it.
       if(icon == null) iconImage.setVisibility(View.GONE); else { iconImage.setVisibility(View.VISIBLE); iconImage.setImageResource(icon); }
    }

    /**
     * Throws UninitializedPropertyAccessException when item was never set, for example if bind
     * runs before item(...) was called.
     */
    public final ViewResult.ResultItem getItem() {
        ViewResult.ResultItem resultItem = this.item;
        if (resultItem != null) {
            return resultItem;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final void setItem(ViewResult.ResultItem resultItem) {
        // Rejects null, so once set, item stays non-null.
        Intrinsics.checkNotNullParameter(resultItem, "<set-?>");
        this.item = resultItem;
    }
}
