/*
 * Tells AsyncListDiffer when two chapter entries are the same item and when a row needs rebinding.
 */
package com.teldenix.thinkspace.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.teldenix.thinkspace.model.chapters.ChapterSm;

import kotlin.jvm.internal.Intrinsics;

public final class ChaptersNoDiffCallback extends DiffUtil.ItemCallback<ChapterSm.ChaptersData> {
    @Override
    public boolean areItemsTheSame(ChapterSm.ChaptersData oldItem, ChapterSm.ChaptersData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The chapter number decides identity. areEqual is null-safe, so two entries with null
        // numbers match.
        return Intrinsics.areEqual(oldItem.getChapter_number(),newItem.getChapter_number());
    }

    @Override
    public boolean areContentsTheSame(ChapterSm.ChaptersData oldItem, ChapterSm.ChaptersData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Only chapter_name is compared. Other fields, including name, are not checked.
        return Intrinsics.areEqual(oldItem.getChapter_name(),newItem.getChapter_name());
    }
}
