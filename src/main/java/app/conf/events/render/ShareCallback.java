package app.conf.events.render;

/**
 * The view that shows a shared screen beside a video view group; the group's listener tells it
 * when the share is paused.
 */
public interface ShareCallback {
}
