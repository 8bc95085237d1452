// Stand-in for the conference SDK's ZoomQAUI (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.qa;

public class ZoomQAUI {
    public static class SimpleZoomQAUIListener {
        public void onUserRemoved(String p0) {
        }

        public void onReceiveQuestion(String p0) {
        }

        public void onReceiveAnswer(String p0) {
        }

        public void onQuestionMarkedAsAnswered(String p0) {
        }

        public void onRefreshQAUI() {
        }

        public void onWebinarAttendeeRaisedHand(long p0) {
        }

        public void onWebinarAttendeeLowerHand(long p0) {
        }
    }
}
