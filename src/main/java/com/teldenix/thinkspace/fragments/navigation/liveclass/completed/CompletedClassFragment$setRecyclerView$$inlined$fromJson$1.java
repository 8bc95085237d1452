/*
 * Keeps the generic type List of ScoreZoom.LiveClassData at runtime, so Gson can build typed
 * elements despite erasure.
 */
package com.teldenix.thinkspace.fragments.navigation.liveclass.completed;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.zoom.ScoreZoom;

import java.util.List;

public final class CompletedClassFragment$setRecyclerView$$inlined$fromJson$1 extends TypeToken<List<ScoreZoom.LiveClassData>> {
}
