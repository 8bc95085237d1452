/*
 * Supplies the slides of an auto image slider. Each position gets a full-size, center-cropped
 * ImageView, and binding chooses Glide loading or a resource id based on the item's isUrl flag.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.slider.SliderItem;

import java.util.List;

/**
 * Feeds banner slides to a SliderView: a URL slide is loaded with Glide, a drawable slide is set directly.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {
    private final List<SliderItem> sliderItems;
    private final Context context;

    public SliderAdapter(List<SliderItem> sliderItems, Context context) {
        this.sliderItems = sliderItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderItems.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Views are built from the context passed in, not the parent's; each fills the slide and
        // is cropped to cover it.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderAdapterVH(imageView);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        SliderItem item = sliderItems.get(position);
        if (item.isUrl()) {
            // A remote image shows the placeholder until Glide finishes loading.
            Glide.with(context).load(item.getImageUrl()).placeholder(R.drawable.ic_placeholder).into(viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageResource(item.getDrawable());
        }
    }

    /**
     * Holds the ImageView so binding needs no view lookup.
     */
    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        final ImageView imageView;

        SliderAdapterVH(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
