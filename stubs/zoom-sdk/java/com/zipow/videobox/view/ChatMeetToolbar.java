// Stand-in for the conference SDK's ChatMeetToolbar (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.view;

public class ChatMeetToolbar {
    public Object getContext() {
        return null;
    }
}
