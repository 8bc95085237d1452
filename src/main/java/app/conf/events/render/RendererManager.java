package app.conf.events.render;

import com.zipow.videobox.confapp.VideoUnit;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The renderers of the meeting's video view groups, by group index: which user's video each group
 * shows and which users it has renderers for.
 */
public class RendererManager {
    private static final RendererManager INSTANCE = new RendererManager();

    public final Map<Integer, Group> groups = new HashMap<>();

    public static RendererManager getInstance() {
        return INSTANCE;
    }

    /** One video view group. */
    public static class Group {
        public VideoUnit videoUnit;
        /** The user whose video the group shows; 0 for none. */
        public long userId;
        /** The users the group has renderers for. */
        public final Set<Long> renderers = new LinkedHashSet<>();
        /** Whether the group's drawing surface is up. */
        public boolean hasSurface;
    }

    /** The group now shows the user's video. */
    public void onVideoChanged(long userId, int index) {
        Group group = groups.get(index);
        if (group != null) {
            group.userId = userId;
            group.renderers.add(userId);
        }
    }

    /** The group's video stopped: it shows nobody. */
    public void onVideoStopped(int index) {
        Group group = groups.get(index);
        if (group != null) {
            group.userId = 0;
        }
    }

    public void clearRenderers(int index) {
        Group group = groups.get(index);
        if (group != null) {
            group.renderers.clear();
        }
    }

    /** Forgets the user the group last showed. */
    public void clearCache(int index) {
        Group group = groups.get(index);
        if (group != null) {
            group.userId = 0;
        }
    }

    public void clearSurface(int index) {
        Group group = groups.get(index);
        if (group != null) {
            group.hasSurface = false;
        }
    }

    /** Resets the group's state; its video unit stays until it is destroyed. */
    public void clearGroup(int index) {
        clearRenderers(index);
        clearCache(index);
        clearSurface(index);
    }
}
