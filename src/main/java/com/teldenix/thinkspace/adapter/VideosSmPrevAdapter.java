/*
 * Shows ChapterSm.Data items as rows of the list_sm_videos_chapter layout and sends taps to an
 * OnPrevVideoClickListener. Row text comes from getC2, with hyphens turned into spaces and the
 * first character capitalized. ViewHolder.bind then sets the lock icon from the demo flag and the
 * item's getC7 value and wires the click. The list is held by reference, so the caller must notify
 * the adapter after any change to it.
 */
package com.teldenix.thinkspace.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.chapters.ChapterSm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class VideosSmPrevAdapter extends RecyclerView.Adapter<VideosSmPrevAdapter.ViewHolder> {
    private final Context context;
    /**
     * Lock checking in bind happens only when this equals "1" exactly.
     */
    private final String demo;
    private final OnPrevVideoClickListener mPrevVideoClickListener;
    /**
     * Indexed directly by the bind position and counted by getItemCount.
     */
    private final List<ChapterSm.Data> items;

    public interface OnPrevVideoClickListener {
        /**
         * The int is getAdapterPosition at the moment of the tap, which may be
         * RecyclerView.NO_POSITION while the row is leaving the list.
         */
        void onPrevVideoClick(int i, ChapterSm.Data data);
    }

    public VideosSmPrevAdapter(List<ChapterSm.Data> items, String demo, Context context, OnPrevVideoClickListener mPrevVideoClickListener) {
        // A null argument throws here, before any field is set.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(demo, "demo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mPrevVideoClickListener, "mPrevVideoClickListener");
        this.items = items;
        this.demo = demo;
        this.context = context;
        this.mPrevVideoClickListener = mPrevVideoClickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getDemo() {
        return this.demo;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public final List<ChapterSm.Data> getItems() {
        return this.items;
    }
    @Override
    @SuppressLint({"DefaultLocale"})
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The replace is case-sensitive and replaces every "-". For example, "set-theory-basics"
        // becomes "Set theory basics", because capitalize changes only the first character.
        String chapterName = StringsKt.capitalize(StringsKt.replace(String.valueOf(this.items.get(i).getC2()), "-", " ", false));
        viewHolder.getChapterNameText().setText(chapterName);
        viewHolder.bind(this.items.get(i), this.demo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i){
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The viewType is unused since there is a single row layout. The false flag leaves
        // attaching to RecyclerView.
        View inflateChecked = AppHelpers.inflateChecked(this.context, R.layout.list_sm_videos_chapter, viewGroup, false, "from(context)\n                .inflate(R.layout.list_sm_videos_chapter, parent, false)");
        return new ViewHolder(inflateChecked, this.mPrevVideoClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView chapterLock;
        private final TextView chapterNameText;
        private final OnPrevVideoClickListener mPrevVideoClickListener;

        public ViewHolder(View view, OnPrevVideoClickListener mPrevVideoClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(mPrevVideoClickListener, "mPrevVideoClickListener");
            this.mPrevVideoClickListener = mPrevVideoClickListener;
            // Views are resolved once per holder, and the checks throw if either ID is missing
            // from the layout.
            TextView textView = (TextView) view.findViewById(R.id.list_sm_chapters_video_text);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.list_sm_chapters_video_text");
            this.chapterNameText = textView;
            ImageView imageView = (ImageView) view.findViewById(R.id.list_sm_chapters_video_lock);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.list_sm_chapters_video_lock");
            this.chapterLock = imageView;
        }

        public final void bind(ChapterSm.Data data, String demo) {
            Intrinsics.checkNotNullParameter(data, "item");
            Intrinsics.checkNotNullParameter(demo, "demo");
            // Hiding the lock up front clears state left by a recycled holder's previous item.
            this.chapterLock.setVisibility(View.GONE);
            if (demo.equals("1")) {
                // When demo is "1", a getC7 value equal to "" hides the lock, and anything else,
                // including null, shows it.
                if (Intrinsics.areEqual(data.getC7(), "")) {
                    this.chapterLock.setVisibility(View.GONE);
                } else {
                    this.chapterLock.setVisibility(View.VISIBLE);
                }
            }
            // Rebinding swaps in a new listener that captures the current item, while the position
            // is fetched at tap time.
            this.itemView.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(ViewHolder.this, "");
                Intrinsics.checkNotNullParameter(data, "");
                ViewHolder.this.mPrevVideoClickListener.onPrevVideoClick(ViewHolder.this.getAdapterPosition(), data);
            });
        }

        public final ImageView getChapterLock() {
            return this.chapterLock;
        }

        public final TextView getChapterNameText() {
            return this.chapterNameText;
        }
    }
}
