/*
 * Shows a list of testimonials in a RecyclerView, one row per entry. onCreateViewHolder inflates a
 * row, and the ViewHolder looks up its image, title and rating views once. onBindViewHolder then
 * passes the entry at the row's position to ViewHolder.bind, which fills those views. The adapter
 * keeps the very list it was given, so getItemCount and getItems reflect later changes to that
 * list, while rows on screen change only when RecyclerView rebinds them.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.testimonial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.home.HomeApi;

import java.util.ArrayList;

public final class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HomeApi.Testimonial> items;

    /**
     * The list is stored as given and must not be null, because getItemCount reads its size.
     */
    public TestimonialAdapter(ArrayList<HomeApi.Testimonial> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<HomeApi.Testimonial> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so this lookup stays in
        // range while the list is not shortened behind the adapter's back.
        HomeApi.Testimonial testimonial = this.items.get(position);
        viewHolder.bind(testimonial);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's width and height parameters apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.home_testimony_epoxy_layout_v2, viewGroup, false);
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView authorImage;
        private final TextView authorText;
        private final RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain these three ids with matching view types, or the casts
            // fail when the holder is built.
            this.authorImage = (AppCompatImageView) itemView.findViewById(R.id.testimony_layout_img);
            this.authorText = (TextView) itemView.findViewById(R.id.testimony_layout_title_txt);
            this.ratingBar = (AppCompatRatingBar) itemView.findViewById(R.id.testimony_layout_ratingBar);
        }

        /**
         * Each part is applied only when its value is present. A null image, title or rating
         * clears that view, so a recycled row shows nothing from its previous testimonial.
         */
        public final void bind(HomeApi.Testimonial testimonial) {
            String testimonial_image = testimonial.getTestimonial_image();
            if (testimonial_image != null) {
                // The placeholder shows until the image has loaded.
                Glide.with(getAuthorImage()).load(testimonial_image).placeholder(R.drawable.ic_placeholder).into(getAuthorImage());
            } else {
                // Clearing cancels any load still pending from the row's earlier testimonial, so a
                // late result cannot land in this row.
                Glide.with(getAuthorImage()).clear(getAuthorImage());
                getAuthorImage().setImageDrawable(null);
            }
            String testimonial_title = testimonial.getTestimonial_title();
            if (testimonial_title != null) {
                getAuthorText().setText(testimonial_title);
            } else {
                getAuthorText().setText("");
            }
            String testimonial_rating = testimonial.getTestimonial_rating();
            if (testimonial_rating != null) {
                // The rating text is parsed as a float. "4.5" gives 4.5, text such as "abc" keeps
                // this default of 5.0, and a missing rating gives 0.
                float f = 5.0f;
                try {
                    f = Float.parseFloat(testimonial_rating);
                } catch (Exception ignored) {
                    // keep the default rating when the value is not a number
                }
                getRatingBar().setRating(f);
            } else {
                getRatingBar().setRating(0f);
            }
        }

        public final AppCompatImageView getAuthorImage() {
            return this.authorImage;
        }

        public final TextView getAuthorText() {
            return this.authorText;
        }

        public final RatingBar getRatingBar() {
            return this.ratingBar;
        }
    }
}
