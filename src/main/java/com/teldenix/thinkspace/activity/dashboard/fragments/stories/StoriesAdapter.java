/*
 * Lists story authors in a RecyclerView: each row shows a username and a circular profile picture
 * loaded by Glide, and tapping a row reports that item to an OnStoryClickListener.
 * onCreateViewHolder inflates list_user_profile_v2 and hands the listener to each ViewHolder.
 * onBindViewHolder fills the views and calls bind to attach the click handler for the current
 * item. The list passed in is held by reference, so the item count follows later changes to it.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.stories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.story.StoryUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<StoryUser> items;
    private final OnStoryClickListener mAuthorClickListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView authorImage;
        private final TextView authorText;
        private final OnStoryClickListener mAuthorClickListener;

        public ViewHolder(View itemView, OnStoryClickListener onStoryClickListener) {
            super(itemView);
            this.mAuthorClickListener = onStoryClickListener;
            View viewFindViewById = itemView.findViewById(R.id.user_imageView);
            this.authorImage = (CircleImageView) viewFindViewById;
            View viewFindViewById2 = itemView.findViewById(R.id.user_name_textView);
            this.authorText = (TextView) viewFindViewById2;
        }

        public final void bind(StoryUser item) {
            // A new lambda replaces the previous listener on every bind, so a recycled row reports
            // its current item. getAdapterPosition is read at click time and can be
            // RecyclerView.NO_POSITION if the row is no longer bound.
            itemView.setOnClickListener(v -> mAuthorClickListener.onStoryClick(getAdapterPosition(), item));
        }

        public final CircleImageView getAuthorImage() {
            return this.authorImage;
        }

        public final TextView getAuthorText() {
            return this.authorText;
        }
    }

    public StoriesAdapter(ArrayList<StoryUser> items, Context context, OnStoryClickListener mAuthorClickListener) {
        this.items = items;
        this.context = context;
        this.mAuthorClickListener = mAuthorClickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final ArrayList<StoryUser> getItems() {
        return this.items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getAuthorText().setText(this.items.get(position).getUsername());
        // The same drawable serves as placeholder while loading and as fallback when the URL fails
        // to load.
        RequestOptions requestOptionsErrorOf = new RequestOptions().placeholder(R.drawable.nav_subjects).error(R.drawable.nav_subjects);
        RequestOptions requestOptions = requestOptionsErrorOf;
        // Loading into the holder's ImageView makes Glide cancel any earlier request still pending
        // on that recycled view.
        Glide.with(this.context).load(this.items.get(position).getProfilePicUrl()).apply(requestOptions).into(holder.getAuthorImage());
        StoryUser storyUser = this.items.get(position);
        holder.bind(storyUser);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewInflateChecked = LayoutInflater.from(this.context).inflate(R.layout.list_user_profile_v2, parent, false);
        return new ViewHolder(viewInflateChecked, this.mAuthorClickListener);
    }

    /**
     * Implemented by StoriesFragment, which opens StoryActivity when a row is clicked.
     */
    public interface OnStoryClickListener {
        void onStoryClick(int position, StoryUser item);
    }
}
