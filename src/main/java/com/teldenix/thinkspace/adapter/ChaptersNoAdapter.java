/*
 * Lists chapters with a number label and a readable name, taking its data through submitList
 * rather than a constructor list. AsyncListDiffer, driven by ChaptersNoDiffCallback, compares each
 * new list with the current one off the main thread. It then dispatches the resulting inserts,
 * removals and changes to this adapter. Counting and binding both read the differ's current list,
 * so they show a submission only after its diff has been applied. Each bound holder sets a click
 * handler that reports the row position and the item to one ChapterClickListener.
 */
package com.teldenix.thinkspace.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.teldenix.thinkspace.R;
import com.teldenix.thinkspace.model.chapters.ChapterSm;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class ChaptersNoAdapter extends RecyclerView.Adapter<ChaptersNoAdapter.ViewHolder> {
    private final ChapterClickListener listener;
    private final ChaptersNoDiffCallback diffCallBack;
    private final AsyncListDiffer<ChapterSm.ChaptersData> differ;

    public ChaptersNoAdapter(ChapterClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.diffCallBack = new ChaptersNoDiffCallback();
        // The differ is given this adapter as its update target, so it has to exist before any
        // list is submitted.
        this.differ = new AsyncListDiffer<ChapterSm.ChaptersData>(this,diffCallBack);
    }

    @Override
    public int getItemCount() {
        // Stays 0 until the first submitted list has been applied.
        return this.differ.getCurrentList().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_sm_chapter_no,parent,false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n                    .inflate(R.layout.list_sm_chapter_no, parent, false)");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ChapterSm.ChaptersData item = this.differ.getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "differ.currentList[position]");
        holder.bind(item, listener);
    }

    public final void submitList(List<ChapterSm.ChaptersData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A fresh copy is passed because AsyncListDiffer ignores a second submission of the same
        // list instance. Copying also stops later edits to the caller's list from changing what is
        // shown.
        this.differ.submitList(CollectionsKt.toMutableList(list));
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView chapterNumber;
        private final TextView chapterName;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.chapterNumber = itemView.findViewById(R.id.list_sm_chapters_no_name);
            Intrinsics.checkNotNullExpressionValue(chapterNumber, "itemView.list_sm_chapters_no_name");
            this.chapterName = itemView.findViewById(R.id.list_sm_chapters_org_name);
            Intrinsics.checkNotNullExpressionValue(chapterName, "itemView.list_sm_chapters_org_name");
        }

        public final void bind(final ChapterSm.ChaptersData item, final ChapterClickListener listener) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.chapterNumber.setText(item.getChapter_name());
            String displayName = null;
            String name = item.getName();
            if (!(name == null)) {
                // Hyphens become spaces and only the first character is upper-cased, so
                // "laws-of-motion" becomes "Laws of motion". A null name leaves displayName null,
                // which clears the text view.
                displayName = StringsKt.capitalize(StringsKt.replace(name, "-", " ", false));
            }
            this.chapterName.setText(displayName);
            final ViewHolder holder = this;
            // A new handler replaces the previous one on every bind, so a recycled row reports the
            // item it shows now rather than the one it showed before.
            this.itemView.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(listener, "");
                Intrinsics.checkNotNullParameter(holder, "");
                Intrinsics.checkNotNullParameter(item, "");
                // The position is read at click time, while item is the value captured at bind
                // time. If the list has changed since binding, the two can refer to different
                // rows.
                listener.onChapterClick(holder.getAdapterPosition(),item);
            });
        }
    }

    public interface ChapterClickListener {
        void onChapterClick(int position, ChapterSm.ChaptersData chaptersData);
    }
}
