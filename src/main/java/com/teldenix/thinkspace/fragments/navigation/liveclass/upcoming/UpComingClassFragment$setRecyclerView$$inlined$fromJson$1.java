/*
 * A type token that captures List of LiveClassData so Gson can parse the cached class list into
 * it.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.upcoming;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;

import java.util.List;

public final class UpComingClassFragment$setRecyclerView$$inlined$fromJson$1 extends TypeToken<List<ScoreZoom.LiveClassData>> {
}
