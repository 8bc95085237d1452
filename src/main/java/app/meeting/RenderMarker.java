/*
 * Empty marker interface with no members, implemented by the video group listener.
 */
package app.meeting;

public interface RenderMarker {
}
