// Stand-in for the conference SDK's ZMNativeSsoCloudInfo (the SSO cloud set by the native client
// core, not available here): PTApp answers none, so it has no members.
package com.zipow.videobox.common.pt;

public class ZMNativeSsoCloudInfo {
}
