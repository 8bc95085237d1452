/*
 * A ConstraintLayout row that shows one testimonial, looked up by view id from its own children:
 * an image loaded with Glide, a title and a star rating. Both shorter constructors delegate to the
 * three-argument one with null attributes and 0.
 */
package com.teldenix.thinkspace.fragments.navigation.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import org.jetbrains.annotations.NotNull;

public final class TestimonialV2ViewEpoxy extends ConstraintLayout {

    public TestimonialV2ViewEpoxy(@NotNull Context context) {
        this(context, null, 0);
    }

    public TestimonialV2ViewEpoxy(@NotNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestimonialV2ViewEpoxy(@NotNull Context context, AttributeSet attrs, int width) {
        super(context, attrs, width);
    }

    /**
     * Every branch writes the image, title and rating, so a reused view keeps no values from an
     * earlier testimonial. A missing image clears the Glide request, a missing title becomes an
     * empty string, and a missing rating becomes 0.
     */
    public final void setTestimony(@NotNull HomeApi.Testimonial item) {
        String testimonialImage = item.getTestimonial_image();
        if (testimonialImage != null) {
            int imageViewId = R.id.testimony_layout_img;
            Glide.with((AppCompatImageView) findViewById(imageViewId))
                    .load(testimonialImage)
                    .placeholder(R.drawable.ic_placeholder)
                    .into((AppCompatImageView) findViewById(imageViewId));
        } else {
            Glide.with((AppCompatImageView) findViewById(R.id.testimony_layout_img)).clear((AppCompatImageView) findViewById(R.id.testimony_layout_img));
        }
        String testimonialTitle = item.getTestimonial_title();
        if (testimonialTitle != null) {
            ((TextView) findViewById(R.id.testimony_layout_title_txt)).setText(testimonialTitle);
        } else {
            ((TextView) findViewById(R.id.testimony_layout_title_txt)).setText("");
        }
        String testimonialRating = item.getTestimonial_rating();
        if (testimonialRating != null) {
            // Falls back to a full rating when the value is not a number.
            float rating = 5.0F;
            try {
                // For example "4.5" gives 4.5, while "good" throws NumberFormatException, which is
                // caught and leaves 5.0.
                rating = Float.parseFloat(testimonialRating);
            } catch (Exception e) {
            }
            ((AppCompatRatingBar) findViewById(R.id.testimony_layout_ratingBar)).setRating(rating);
        } else {
            ((AppCompatRatingBar) findViewById(R.id.testimony_layout_ratingBar)).setRating(0f);
        }
    }
}
