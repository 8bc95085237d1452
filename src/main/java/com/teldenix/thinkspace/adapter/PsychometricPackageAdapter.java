/*
 * Feeds a RecyclerView with a list of package records. Each row shows the record's P2 text and a
 * circular image that Glide loads from the P7 value. The adapter inflates list_all_packages rows
 * and binds them by position from the list it was given. It hands every row tap to the
 * OnPsychometricClickListener supplied at construction. That listener receives only the tapped
 * position, so it must look up the record in the same list.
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

public final class PsychometricPackageAdapter extends RecyclerView.Adapter<PsychometricPackageAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference. After changing it, the caller must notify the
     * adapter so the item count and the rows stay in step.
     */
    private final List<Packages.PackData> items;
    private final Context context;
    private final OnPsychometricClickListener mPsychometricClickListener;

    public PsychometricPackageAdapter(List<Packages.PackData> items, Context context,
            OnPsychometricClickListener mPsychometricClickListener) {
        this.items = items;
        this.context = context;
        this.mPsychometricClickListener = mPsychometricClickListener;
    }

    public final Context getContext() {
        return context;
    }

    public final List<Packages.PackData> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The listener is
        // passed down so each holder can report its own taps.
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.list_all_packages, parent, false), mPsychometricClickListener
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getPackageText().setText(items.get(position).getP2());
        // The same nav_result drawable is shown while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_result)
                .error(R.drawable.nav_result);
        String firstTime = String.valueOf(items.get(position).getP7());
        // Every occurrence of "/uploads" is removed before loading, so "a/uploads/x.png" becomes
        // "a/x.png".
        String secondTime = firstTime.replace("/uploads", "");
        Glide.with(context)
                .load(secondTime)
                .apply(options)
                .into(holder.getPackageImage());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CircleImageView packageImage;
        private final TextView packageText;
        private final OnPsychometricClickListener mPsychometricClickListener;

        public ViewHolder(View itemView, OnPsychometricClickListener mPsychometricClickListener) {
            super(itemView);
            this.mPsychometricClickListener = mPsychometricClickListener;
            packageImage = (CircleImageView) itemView.findViewById(R.id.list_all_packages_picture);
            packageText = (TextView) itemView.findViewById(R.id.list_all_packages_package_name);
            // The whole row is the tap target and is wired once here, so rebinding a recycled
            // holder needs no new listener.
            itemView.setOnClickListener(this);
        }

        public final CircleImageView getPackageImage() {
            return packageImage;
        }

        public final TextView getPackageText() {
            return packageText;
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows moves made after binding. It can be
            // RecyclerView.NO_POSITION (-1) while a layout change is pending.
            mPsychometricClickListener.onPsychometricClick(getAdapterPosition());
        }
    }

    public interface OnPsychometricClickListener {
        void onPsychometricClick(int position);
    }
}
