// Stand-in for the conference SDK's listener marker (us.zoom.androidlib, not available here).
package us.zoom.androidlib.util;

public interface IListener {
}
