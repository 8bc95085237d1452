/*
 * Shows a list of author entries, each row binding one item's text field and an image loaded with
 * Glide into a circular view. The adapter keeps the caller's list and context and reads the list
 * by position whenever a row is bound. Row taps go through each holder to the single
 * OnAuthorClickListener given at construction. That listener receives only the row position, so
 * the caller maps it back to its own list.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.authors.Authors;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AuthorsAdapter extends RecyclerView.Adapter<AuthorsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. If the caller changes this list it must also notify the
     * adapter, because getItemCount and binding read it directly.
     */
    private final ArrayList<Authors.Data> items;
    private final Context context;
    private final OnAuthorClickListener mAuthorClickListener;

    public AuthorsAdapter(ArrayList<Authors.Data> items, Context context, OnAuthorClickListener mAuthorClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mAuthorClickListener, "mAuthorClickListener");
        this.items = items;
        this.context = context;
        this.mAuthorClickListener = mAuthorClickListener;
    }

    public final ArrayList<Authors.Data> getItems() {
        return items;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Text comes from the item's A2 field and the image source from A4. Both are read by
        // position each time the row is bound.
        holder.getAuthorText().setText(items.get(position).getA2());
        // The same drawable is the placeholder while loading and the error image after a failed
        // load, so the image slot is filled in both cases.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_subjects)
                .error(R.drawable.nav_subjects);
        Intrinsics.checkNotNullExpressionValue(options,"RequestOptions()\n                .placeholder(R.drawable.nav_subjects)\n                .error(R.drawable.nav_subjects)");
        // Glide cancels any earlier request for the same image view, so a recycled row does not
        // end up with the previous author's picture.
        Glide
                .with(context)
                .load(items.get(position).getA4())
                .apply(options)
                .into(holder.getAuthorImage());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder created here gets the same listener instance, so all row taps reach one
        // callback.
        return new ViewHolder(AppHelpers.inflateChecked(context,
                R.layout.list_authors, parent,false,
                "from(context)\n                .inflate(R.layout.list_authors, parent, false)")
                , mAuthorClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CircleImageView authorImage;
        private final TextView authorText;
        private final OnAuthorClickListener mAuthorClickListener;

        public ViewHolder(View itemView, OnAuthorClickListener mAuthorClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mAuthorClickListener, "mAuthorClickListener");
            this.mAuthorClickListener = mAuthorClickListener;
            this.authorImage = itemView.findViewById(R.id.img_list_authors);
            Intrinsics.checkNotNullExpressionValue(authorImage, "itemView.img_list_authors");
            this.authorText = itemView.findViewById(R.id.txt_list_authors);
            Intrinsics.checkNotNullExpressionValue(authorText, "itemView.txt_list_authors");
            // The whole row, not just the image or text, is the tap target.
            itemView.setOnClickListener(this);
        }

        public final CircleImageView getAuthorImage() {
            return authorImage;
        }

        public final TextView getAuthorText() {
            return authorText;
        }

        @Override
        public void onClick(View v) {
            // The position is read when the row is tapped, so it follows moves. It is
            // RecyclerView.NO_POSITION (-1) while the holder has no current adapter position, such
            // as during removal, and the listener must allow for that value.
            mAuthorClickListener.onAuthorClick(this.getAdapterPosition());
        }
    }

    /**
     * Callback that receives the adapter position of a tapped author row.
     */
    public interface OnAuthorClickListener {
        void onAuthorClick(int position);
    }
}
