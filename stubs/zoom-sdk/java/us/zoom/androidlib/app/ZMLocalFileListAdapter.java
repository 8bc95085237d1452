// Stand-in for the conference SDK's adapter of the device's files in its file browser (not
// available here): named only, as the browser's listing.
package us.zoom.androidlib.app;

public class ZMLocalFileListAdapter {
}
