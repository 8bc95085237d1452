/*
 * Shows subjects for subject-wise mocks in a RecyclerView. Each list_sm_subjects row shows the
 * record's S2 name and a circular image that Glide loads from S5. bind is called from each
 * onBindViewHolder: it hides the lock icon and installs a new click listener. That listener passes
 * the tapped position and the bound SubjectSM.Data record to the OnSubjectClickListener given at
 * construction.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.subject.SubjectSM;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Subject List Adapter for Subject Wise Mocks
 */
public final class SubjectSmAdapter extends RecyclerView.Adapter<SubjectSmAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference. After changing it, the caller must notify the
     * adapter so getItemCount and the bound rows agree.
     */
    private final ArrayList<SubjectSM.Data> items;
    private final Context context;
    private final String demo;
    private final OnSubjectClickListener mSubjectClickListener;

    public SubjectSmAdapter(ArrayList<SubjectSM.Data> items, Context context, String demo,
            OnSubjectClickListener mSubjectClickListener) {
        this.items = items;
        this.context = context;
        this.demo = demo;
        this.mSubjectClickListener = mSubjectClickListener;
    }

    public final Context getContext() {
        return context;
    }

    public final String getDemo() {
        return demo;
    }

    public final ArrayList<SubjectSM.Data> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.list_sm_subjects, parent, false), mSubjectClickListener
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getSubjectText().setText(items.get(position).getS2());
        // bind creates the click listener on each binding, so a recycled holder always reports the
        // record it is showing now.
        holder.bind(items.get(position), demo);
        // The nav_mocks drawable is shown while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_mocks)
                .error(R.drawable.nav_mocks);
        Glide.with(context)
                .load(items.get(position).getS5())
                .apply(options)
                .into(holder.getSubjectImage());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView subjectImage;
        private final TextView subjectText;
        private final ImageView subjectLock;
        /**
         * Held for the click lambda that bind installs on itemView.
         */
        private final OnSubjectClickListener mSubjectClickListener;

        public ViewHolder(View itemView, OnSubjectClickListener mSubjectClickListener) {
            super(itemView);
            this.mSubjectClickListener = mSubjectClickListener;
            subjectImage = (CircleImageView) itemView.findViewById(R.id.img_list_subject);
            subjectText = (TextView) itemView.findViewById(R.id.txt_list_subject);
            subjectLock = (ImageView) itemView.findViewById(R.id.list_subject_lock);
        }

        public final void bind(SubjectSM.Data item, String demo) {
            // The lock is hidden on every bind, so no row in this list shows it, including rows
            // drawn by recycled holders.
            subjectLock.setVisibility(View.GONE);
            // The item is fixed when bind runs, while the position is read at tap time. That
            // position can be RecyclerView.NO_POSITION (-1) during a pending layout change.
            itemView.setOnClickListener(view ->
                    mSubjectClickListener.onSubjectClick(
                            getAdapterPosition(),
                            item
                    )
            );
        }

        public final CircleImageView getSubjectImage() {
            return subjectImage;
        }

        public final ImageView getSubjectLock() {
            return subjectLock;
        }

        public final TextView getSubjectText() {
            return subjectText;
        }
    }

    public interface OnSubjectClickListener {
        void onSubjectClick(int position, SubjectSM.Data item);
    }
}
