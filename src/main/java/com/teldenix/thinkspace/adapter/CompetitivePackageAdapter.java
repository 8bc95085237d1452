/*
 * Lists packages as rows with a round picture and a name, built from the list_all_packages layout.
 * Each holder is created with the constructor's listener and listens for clicks on its whole row.
 * It reports only the adapter position through onCompetitiveClick, so callers find the item by
 * that position themselves. On bind, p2 becomes the name, and p7 is loaded by Glide after its
 * "/uploads" segments are removed.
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

public final class CompetitivePackageAdapter extends RecyclerView.Adapter<CompetitivePackageAdapter.ViewHolder> {

    private final List<Packages.PackData> items;
    private final Context context;
    private final OnCompetitiveClickListener mCompetitiveClickListener;

    public CompetitivePackageAdapter(List<Packages.PackData> items,
                                     Context context,
                                     OnCompetitiveClickListener mCompetitiveClickListener) {
        this.items = items;
        this.context = context;
        this.mCompetitiveClickListener = mCompetitiveClickListener;
    }

    public interface OnCompetitiveClickListener {
        void onCompetitiveClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final OnCompetitiveClickListener mCompetitiveClickListener;
        private final CircleImageView packageImage;
        private final TextView packageText;

        public ViewHolder(View itemView, OnCompetitiveClickListener mCompetitiveClickListener) {
            super(itemView);
            this.mCompetitiveClickListener = mCompetitiveClickListener;
            packageImage = (CircleImageView) itemView.findViewById(R.id.list_all_packages_picture);
            packageText = (TextView) itemView.findViewById(R.id.list_all_packages_package_name);
            // The holder is its own click handler, set once when it is created. It needs no
            // per-row data because the position is read at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the adapter, or
            // RecyclerView.NO_POSITION (-1) when the row is no longer bound to one.
            mCompetitiveClickListener.onCompetitiveClick(getAdapterPosition());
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
                mCompetitiveClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getPackageText().setText(items.get(position).getP2());
        // nav_result serves as both the placeholder and the error image, so a row shows it while
        // loading and after a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_result)
                .error(R.drawable.nav_result);
        // String.valueOf turns p7 into text before every "/uploads" is removed, so
        // "x/uploads/y.jpg" becomes "x/y.jpg". Loading into a recycled image view replaces its
        // earlier request.
        Glide.with(context)
                .load(String.valueOf(items.get(position).getP7()).replace("/uploads", ""))
                .apply(options)
                .into(holder.getPackageImage());
    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads by position, so the positions
        // RecyclerView asks for stay within its bounds.
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final List<Packages.PackData> getItems() {
        return items;
    }
}
