/*
 * Shows chapters as rows, each with a name, a circular image loaded by Glide and a lock icon. The
 * lock's visibility depends on a demo flag and each item's C7 field. The adapter reads the
 * caller's list directly by position. onBindViewHolder sets the text and image itself, then calls
 * the holder's bind to set the lock and the click handler. The click listener passed in is stored
 * in every holder and receives the position together with the item.
 */
package com.teldenix.thinkspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.chapters.ChapterSm;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChaptersSmAdapter extends RecyclerView.Adapter<ChaptersSmAdapter.ViewHolder> {
    private final ArrayList<ChapterSm.Data> items;
    private final Context context;
    /**
     * Only compared against "1" in ViewHolder.bind. Any other value keeps every lock icon hidden.
     */
    private final String demo;
    private final OnChaptersClickListener mChaptersClickListener;

    public ChaptersSmAdapter(ArrayList<ChapterSm.Data> items, Context context, String demo, OnChaptersClickListener mChaptersClickListener) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(demo, "demo");
        Intrinsics.checkNotNullParameter(mChaptersClickListener, "mChaptersClickListener");
        this.items = items;
        this.context = context;
        this.demo = demo;
        this.mChaptersClickListener = mChaptersClickListener;
    }

    public final ArrayList<ChapterSm.Data> getItems() {
        return items;
    }

    public final Context getContext() {
        return context;
    }

    public final String getDemo() {
        return demo;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The name comes from the item's C2 field and the image source from C5.
        holder.getChapterNameText().setText(items.get(position).getC2());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.nav_subjects)
                .error(R.drawable.nav_subjects);
        Intrinsics.checkNotNullExpressionValue(options,"RequestOptions()\n                .placeholder(R.drawable.nav_subjects)\n                .error(R.drawable.nav_subjects)");
        // Glide cancels any earlier request on the same image view, so a recycled row does not
        // show an older chapter's picture. The placeholder drawable also serves as the error
        // image.
        Glide
                .with(context)
                .load(items.get(position).getC5())
                .apply(options)
                .into(holder.getChapterImage());
        // bind runs after the image load has started and sets only the lock and the click handler.
        holder.bind(items.get(position),demo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder shares the one listener given to the adapter.
        return new ViewHolder(AppHelpers.inflateChecked(context,
                R.layout.list_sm_chapters, parent,false,
                "from(context)\n                .inflate(R.layout.list_sm_chapters, parent, false)"),
                mChaptersClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView chapterImage;
        private final TextView chapterNameText;
        private final ImageView chapterLock;
        private final OnChaptersClickListener mChaptersClickListener;

        public ViewHolder(View itemView, OnChaptersClickListener mChaptersClickListener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mChaptersClickListener, "mChaptersClickListener");
            this.mChaptersClickListener = mChaptersClickListener;
            this.chapterImage = itemView.findViewById(R.id.list_sm_chapters_picture);
            Intrinsics.checkNotNullExpressionValue(chapterImage, "itemView.list_sm_chapters_picture");
            this.chapterNameText = itemView.findViewById(R.id.list_sm_chapters_name);
            Intrinsics.checkNotNullExpressionValue(chapterNameText, "itemView.list_sm_chapters_name");
            this.chapterLock = itemView.findViewById(R.id.list_sm_chapters_lock);
            Intrinsics.checkNotNullExpressionValue(chapterLock, "itemView.list_sm_chapters_lock");
        }

        public final CircleImageView getChapterImage() {
            return chapterImage;
        }

        public final TextView getChapterNameText() {
            return chapterNameText;
        }

        public final ImageView getChapterLock() {
            return chapterLock;
        }

        public final void bind(final ChapterSm.Data item, String demo) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(demo, "demo");
            final ViewHolder holder = this;
            // The lock is hidden first so a recycled row never keeps a lock from a previous item,
            // since this adapter leaves recycling on.
            chapterLock.setVisibility(View.GONE);
            // The lock shows only when demo is "1" and C7 is not empty. Demo "1" with C7 "" hides
            // it, demo "1" with C7 "x" shows it, and demo "0" hides it whatever C7 holds. A null
            // C7 counts as non-empty, because areEqual(null, "") is false.
            if (demo.equals("1")) {
                if (Intrinsics.areEqual(item.getC7(), "")) {
                    chapterLock.setVisibility(View.GONE);
                } else {
                    chapterLock.setVisibility(View.VISIBLE);
                }
            }
            // The handler is replaced on each bind, so the captured item is the one currently
            // shown. The position is read only when tapped and can be -1 (NO_POSITION) during
            // removal.
            this.itemView.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(item, "");
                holder.mChaptersClickListener.onChapterClick(holder.getAdapterPosition(),item);
            });
        }
    }

    /**
     * Receives the tapped row's position and the ChapterSm.Data bound to that row.
     */
    public interface OnChaptersClickListener {
        void onChapterClick(int position, ChapterSm.Data data);
    }
}
