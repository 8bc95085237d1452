// Stand-in for the conference SDK's EventTaskManager (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class EventTaskManager {
    public void d(String p0, us.zoom.androidlib.util.EventAction p1, boolean p2) {
    }

    public void push(String p0, us.zoom.androidlib.util.EventAction p1, boolean p2) {
    }
}
