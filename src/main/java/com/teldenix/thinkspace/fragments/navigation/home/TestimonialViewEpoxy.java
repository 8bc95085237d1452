/*
 * ConstraintLayout that shows one HomeApi.Testimonial as an image loaded through Glide, a title
 * and a rating bar. The shorter constructors pass a bit mask to the five-argument one, which fills
 * in defaults and calls the three-argument super constructor. setTestimony looks each child up by
 * id on every call, so it needs a layout with those ids already inflated.
 */
package com.teldenix.thinkspace.fragments.navigation.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestimonialViewEpoxy extends ConstraintLayout {

    public TestimonialViewEpoxy(Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    public TestimonialViewEpoxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public TestimonialViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public /* synthetic */ TestimonialViewEpoxy(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example, mask
        // 4 keeps attrs and uses 0 for the style.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public void _$_clearFindViewByIdCache() {}

    /**
     * item must be non-null. A null field clears that view's image, title or rating.
     */
    public final void setTestimony(HomeApi.Testimonial item) {
        String img_url = item.getTestimonial_image();
        if (img_url != null) {
            ((RequestBuilder)Glide.with((AppCompatImageView)findViewById(R.id.testimony_layout_img)).load(img_url).placeholder(R.drawable.ic_placeholder)).into((AppCompatImageView)findViewById(R.id.testimony_layout_img));

        } else {
            // Clearing the request stops a recycled view from still showing, or later loading, an
            // earlier testimonial's image.
            Glide.with((AppCompatImageView)findViewById(R.id.testimony_layout_img)).clear((AppCompatImageView)findViewById(R.id.testimony_layout_img));
        }
        String title = item.getTestimonial_title();
        if (title != null) {
            ((TextView)findViewById(R.id.testimony_layout_title_txt)).setText(title);

        } else {
            ((TextView)findViewById(R.id.testimony_layout_title_txt)).setText("");
        }
        String rating = item.getTestimonial_rating();
        if (rating != null) {
            // For example, "4.5" gives 4.5, "abc" fails to parse and leaves 5, and a null rating
            // skips this branch and sets 0.
            float ratingInt = 5;
            try {
                ratingInt = Float.parseFloat(rating);
            } catch (Exception exception) {
                // unparsable rating keeps the default of 5
            }
            ((AppCompatRatingBar)findViewById(R.id.testimony_layout_ratingBar)).setRating(ratingInt);
        } else {
            ((AppCompatRatingBar)findViewById(R.id.testimony_layout_ratingBar)).setRating(0f);
        }
    }
}
