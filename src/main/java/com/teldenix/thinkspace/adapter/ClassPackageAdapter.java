/*
 * Shows packages as rows with a round picture and a name, using p2 for the name and p7 for the
 * image address. onCreateViewHolder inflates list_all_packages and gives each holder the listener
 * from the constructor. The holder registers itself as the row's click handler when it is created
 * and reports only the adapter position, so the listener must map that position back to an item
 * itself. onBindViewHolder fills in the text and starts a Glide load into the image view.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.packages.Packages;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ClassPackageAdapter extends RecyclerView.Adapter<ClassPackageAdapter.ViewHolder> {

    private final List<Packages.PackData> items;
    private final Context context;
    private final OnClassPackageClickListener mPackageClickListener;

    public ClassPackageAdapter(List<Packages.PackData> items,
                               Context context,
                               OnClassPackageClickListener mPackageClickListener) {
        this.items = items;
        this.context = context;
        this.mPackageClickListener = mPackageClickListener;
    }

    public interface OnClassPackageClickListener {
        void onClassPackageClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnClassPackageClickListener mPackageClickListener;
        private final CircleImageView packageImage;
        private final TextView packageText;

        public ViewHolder(View itemView, OnClassPackageClickListener mPackageClickListener) {
            super(itemView);
            this.mPackageClickListener = mPackageClickListener;
            packageImage = (CircleImageView) itemView.findViewById(R.id.list_all_packages_picture);
            packageText = (TextView) itemView.findViewById(R.id.list_all_packages_package_name);
            // Registered once here rather than on each bind, because the handler needs no item,
            // only the position it looks up at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the click happens, so it follows later moves. It is
            // RecyclerView.NO_POSITION (-1) if the row is being removed.
            mPackageClickListener.onClassPackageClick(getAdapterPosition());
        }

        public final CircleImageView getPackageImage() {
            return packageImage;
        }

        public final TextView getPackageText() {
            return packageText;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_all_packages, parent, false),
                mPackageClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getPackageText().setText(items.get(position).getP2());
        // The same nav_result drawable is shown while loading and when the load fails, so a bad
        // address still leaves a picture in the circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_result)
                .error(R.drawable.nav_result);
        // Every "/uploads" in p7 is dropped before loading, so "a/uploads/b.png" loads as
        // "a/b.png". Loading into the same view also replaces any Glide request still pending from
        // the holder's earlier row.
        Glide.with(context)
                .load(String.valueOf(items.get(position).getP7()).replace("/uploads", ""))
                .apply(options)
                .into(holder.getPackageImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List<Packages.PackData> getItems() {
        return items;
    }
}
