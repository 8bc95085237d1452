// Stand-in for the conference SDK's VideoRenderer (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view.video;

public class VideoRenderer {
}
