package com.teldenix.thinkspace.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.teldenix.thinkspace.model.chapters.ChapterSm;

import h.r.c.Intrinsics;

public final class ChaptersNoDiffCallback extends DiffUtil.ItemCallback<ChapterSm.ChaptersData> {
    @Override
    public boolean areItemsTheSame(ChapterSm.ChaptersData oldItem, ChapterSm.ChaptersData newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.a(oldItem.getChapter_number(),newItem.getChapter_number());
    }

    @Override
    public boolean areContentsTheSame(ChapterSm.ChaptersData oldItem, ChapterSm.ChaptersData newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.a(oldItem.getChapter_name(),newItem.getChapter_name());
    }
}
