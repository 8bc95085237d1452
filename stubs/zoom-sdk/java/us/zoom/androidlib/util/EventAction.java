// Stand-in for the conference SDK's EventAction (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class EventAction {
    public EventAction(String p0) {
    }

    public void run(us.zoom.androidlib.util.IUIElement p0) {
    }

    public EventAction() {
    }
}
