/*
 * Turns a list of ChapterSm.Data items into rows of the list_sm_videos_chapter layout and passes
 * row taps to a listener supplied by the caller. onBindViewHolder builds the row text from getC2
 * and then calls ViewHolder.bind with the item and the demo flag. bind decides whether the lock
 * icon shows and installs the click handler. The adapter keeps a reference to the list it was
 * given rather than a copy, so the caller must notify the adapter after changing that list.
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

public final class VideosSmNextAdapter extends RecyclerView.Adapter<VideosSmNextAdapter.ViewHolder> {
    private final Context context;
    /**
     * Only the exact string "1" turns on the lock check in bind; any other value keeps every lock
     * hidden.
     */
    private final String demo;
    /**
     * Read by index on every bind and sized by getItemCount, so a position given to
     * onBindViewHolder indexes straight into this list.
     */
    private final List<ChapterSm.Data> items;
    private final OnNextVideoClickListener mNextVideoClickListener;

    public interface OnNextVideoClickListener {
        /**
         * Receives the holder's adapter position as read at tap time, plus the item that was bound
         * to the row. The position can be RecyclerView.NO_POSITION if the row is being removed
         * when it is tapped.
         */
        void onNextVideoClick(int i, ChapterSm.Data data);
    }

    public VideosSmNextAdapter(List<ChapterSm.Data> items, String demo, Context context, OnNextVideoClickListener mNextVideoClickListener) {
        // Each argument is checked before any field is assigned, and a null throws.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(demo, "demo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mNextVideoClickListener, "mNextVideoClickListener");
        this.items = items;
        this.demo = demo;
        this.context = context;
        this.mNextVideoClickListener = mNextVideoClickListener;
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

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"DefaultLocale"})
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Every hyphen is replaced (case-sensitive), and then only the first character is
        // capitalized. For example, "intro-to-sets" becomes "intro to sets" and then "Intro to
        // sets".
        String chapterName = StringsKt.capitalize(StringsKt.replace(String.valueOf(this.items.get(i).getC2()), "-", " ", false));
        viewHolder.getChapterNameText().setText(chapterName);
        // The text is set here, so bind only has to handle the lock icon and the click handler.
        viewHolder.bind(this.items.get(i), this.demo);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The viewType argument is ignored because every row uses one layout. Passing false leaves
        // the view unattached so RecyclerView can attach it itself.
        View inflateChecked = AppHelpers.inflateChecked(this.context, R.layout.list_sm_videos_chapter, viewGroup, false, "from(context)\n                .inflate(R.layout.list_sm_videos_chapter, parent, false)");
        return new ViewHolder(inflateChecked, this.mNextVideoClickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView chapterLock;
        private final TextView chapterNameText;
        private final OnNextVideoClickListener mNextVideoClickListener;

        public ViewHolder(View view, OnNextVideoClickListener mNextVideoClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(mNextVideoClickListener, "mNextVideoClickListener");
            this.mNextVideoClickListener = mNextVideoClickListener;
            // Both views are looked up once per holder and reused on every bind. The null checks
            // throw if the layout lacks either ID.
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
            // The lock is reset first because holders are recycled. Without this reset, a row that
            // once showed the lock would keep it when rebound with demo other than "1".
            this.chapterLock.setVisibility(View.GONE);
            if (demo.equals("1")) {
                // With demo "1", the lock shows for any item whose getC7 is not equal to the empty
                // string, and that includes a null value.
                if (Intrinsics.areEqual(data.getC7(), "")) {
                    this.chapterLock.setVisibility(View.GONE);
                } else {
                    this.chapterLock.setVisibility(View.VISIBLE);
                }
            }
            // Each bind replaces the previous listener, so the captured data always matches the
            // item currently bound. The position, however, is read when the row is tapped, not
            // when it is bound.
            this.itemView.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(ViewHolder.this, "");
                Intrinsics.checkNotNullParameter(data, "");
                ViewHolder.this.mNextVideoClickListener.onNextVideoClick(ViewHolder.this.getAdapterPosition(), data);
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
