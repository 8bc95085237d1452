// Stand-in for the conference SDK's IUIElement (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

public interface IUIElement {
}
