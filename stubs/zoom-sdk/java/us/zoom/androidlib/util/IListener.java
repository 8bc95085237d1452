// Stand-in for the conference SDK's IListener (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public class IListener {
}
