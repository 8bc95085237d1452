/*
 * Displays a list of chapter rows, each showing a formatted chapter name taken from c2 and, in
 * demo mode, a lock icon. onCreateViewHolder inflates list_sm_videos_chapter, and onBindViewHolder
 * sets the formatted name before calling ViewHolder.bind. bind decides whether the lock shows from
 * the shared demo flag and attaches a click handler that passes the position and item to the
 * listener. The item list, demo flag and listener are held by reference and shared by every
 * holder.
 */
package com.teldenix.thinkspace.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.chapters.ChapterSm;

import java.util.List;

public final class ChaptersVideosSmAdapter extends RecyclerView.Adapter<ChaptersVideosSmAdapter.ViewHolder> {

    /**
     * Read by position on every bind and sized by getItemCount, so any change to this list needs
     * the matching RecyclerView notify call.
     */
    private final List<ChapterSm.Data> items;
    /**
     * Compared with "1" in bind to turn demo locking on, and it must not be null because bind
     * calls equals on it.
     */
    private final String demo;
    private final Context context;
    private final OnChaptersClickListener mChaptersClickListener;

    public ChaptersVideosSmAdapter(List<ChapterSm.Data> items,
                                   String demo,
                                   Context context,
                                   OnChaptersClickListener mChaptersClickListener) {
        this.items = items;
        this.demo = demo;
        this.context = context;
        this.mChaptersClickListener = mChaptersClickListener;
    }

    public interface OnChaptersClickListener {
        void onChapterClick(int position, ChapterSm.Data item);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final OnChaptersClickListener mChaptersClickListener;
        private final TextView chapterNameText;
        private final ImageView chapterLock;

        public ViewHolder(View itemView, OnChaptersClickListener mChaptersClickListener) {
            super(itemView);
            this.mChaptersClickListener = mChaptersClickListener;
            chapterNameText = (TextView) itemView.findViewById(R.id.list_sm_chapters_video_text);
            chapterLock = (ImageView) itemView.findViewById(R.id.list_sm_chapters_video_lock);
        }

        public final void bind(ChapterSm.Data item, String demo) {
            // Hiding the lock first resets a recycled holder, so a row that was locked earlier
            // does not keep its icon when demo is not "1".
            chapterLock.setVisibility(View.GONE);

            // In demo mode, chapters with a non-empty c7 are shown as locked
            if (demo.equals("1"))
            {
                // Only an empty c7 stays unlocked, because a null c7 makes this test false and
                // shows the lock.
                if ("".equals(item.getC7()))
                {
                    chapterLock.setVisibility(View.GONE);
                }
                else
                {
                    chapterLock.setVisibility(View.VISIBLE);
                }
            }

            // The handler is set on each bind so the captured item matches the current row.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is clicked while
            // it is being removed.
            itemView.setOnClickListener(view ->
                    mChaptersClickListener.onChapterClick(getAdapterPosition(), item));
        }

        public final ImageView getChapterLock() {
            return chapterLock;
        }

        public final TextView getChapterNameText() {
            return chapterNameText;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_sm_videos_chapter, parent, false),
                mChaptersClickListener);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hyphens become spaces before capitalizing, so a c2 of "linear-equations" shows as
        // "Linear equations".
        String chapterName = capitalize(String.valueOf(items.get(position).getC2()).replace("-", " "));
        holder.getChapterNameText().setText(chapterName);
        holder.bind(items.get(position), demo);
    }

    // Upper-cases the first character when it is a lower-case letter
    private static String capitalize(String text) {
        // Empty text is returned as is, and text that starts with a digit or a capital, such as "2
        // chapter", is also returned unchanged.
        if (!text.isEmpty() && Character.isLowerCase(text.charAt(0))) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    public final String getDemo() {
        return demo;
    }

    public final List<ChapterSm.Data> getItems() {
        return items;
    }
}
