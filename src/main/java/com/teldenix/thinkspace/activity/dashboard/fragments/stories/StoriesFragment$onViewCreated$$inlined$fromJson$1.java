/*
 * Captures the generic type ArrayList<StoryUser> so Gson can deserialize the stories JSON list in
 * StoriesFragment.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.stories;

import com.google.gson.reflect.TypeToken;
import com.teldenix.thinkspace.model.story.StoryUser;

import java.util.ArrayList;

public final class StoriesFragment$onViewCreated$$inlined$fromJson$1 extends TypeToken<ArrayList<StoryUser>> {
}
