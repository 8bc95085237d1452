/*
 * Captures the type List of ChapterSm.ChaptersData, so Gson can turn stored chapter JSON into that
 * list.
 */
package com.teldenix.thinkspace.fragments.navigation.smvideos;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.chapters.ChapterSm;

import java.util.List;

public final class ChapterNoSmFragment$onViewCreated$$inlined$fromJson$1 extends TypeToken<List<ChapterSm.ChaptersData>> {
}
