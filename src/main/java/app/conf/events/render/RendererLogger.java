package app.conf.events.render;

/**
 * The log tag of the video renderers.
 */
public class RendererLogger {
    public static final String TAG = "VideoRenderer";
}
