// Stand-in for the conference SDK's ConfUserInfoEvent (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting;

public class ConfUserInfoEvent {
}
