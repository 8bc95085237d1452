/*
 * Shows subjects in a RecyclerView. Each list_subjects row has the S2 name, a circular image
 * loaded by Glide from S4, and a lock icon driven by a demo flag. bind runs on every
 * onBindViewHolder: it sets the lock's visibility and creates a new click listener. That listener
 * passes both the tapped position and the record bound to that row to the
 * OnSubjectListClickListener given at construction.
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
import com.teldenix.thinkspace.model.listsubjects.ListSubjectsData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class SubjectListAdapter extends RecyclerView.Adapter<SubjectListAdapter.ViewHolder> {
    private final ArrayList<ListSubjectsData> items;
    private final Context context;
    /**
     * The flag is handed to every bind, and only the exact text "1" changes the lock's visibility.
     * It must not be null, because bind calls equals on it.
     */
    private final String demo;
    private final OnSubjectListClickListener mSubjectClickListener;

    public SubjectListAdapter(ArrayList<ListSubjectsData> items, Context context, String demo,
            OnSubjectListClickListener mSubjectClickListener) {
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

    public final ArrayList<ListSubjectsData> getItems() {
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
                        .inflate(R.layout.list_subjects, parent, false), mSubjectClickListener
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getSubjectText().setText(items.get(position).getS2());
        // bind installs a new click listener on each binding, so a recycled holder reports the
        // record it currently shows rather than an earlier one.
        holder.bind(items.get(position), demo);
        // The nav_subjects drawable is shown while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_subjects)
                .error(R.drawable.nav_subjects);
        Glide.with(context)
                .load(items.get(position).getS4())
                .apply(options)
                .into(holder.getSubjectImage());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView subjectImage;
        private final TextView subjectText;
        private final ImageView subjectLock;
        private final OnSubjectListClickListener mSubjectClickListener;

        public ViewHolder(View itemView, OnSubjectListClickListener mSubjectClickListener) {
            super(itemView);
            this.mSubjectClickListener = mSubjectClickListener;
            subjectImage = (CircleImageView) itemView.findViewById(R.id.subject_list_picture);
            subjectText = (TextView) itemView.findViewById(R.id.subject_list_subject_name);
            subjectLock = (ImageView) itemView.findViewById(R.id.subject_list_lock);
        }

        public final void bind(ListSubjectsData item, String demo) {
            // With demo "1", only adapter position 0 is unlocked: position 0 hides the lock, and
            // positions 1 and later show it. For any other demo value, visibility stays as the
            // layout or a previous bind left it.
            if (demo.equals("1")) {
                if (getAdapterPosition() == 0) {
                    subjectLock.setVisibility(View.GONE);
                } else {
                    subjectLock.setVisibility(View.VISIBLE);
                }
            }
            // The lambda captures item at bind time but reads the position at tap time. After a
            // move, the position can differ from the bind-time index or be
            // RecyclerView.NO_POSITION (-1), while item stays the record last bound.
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

    public interface OnSubjectListClickListener {
        void onSubjectClick(int position, ListSubjectsData item);
    }
}
