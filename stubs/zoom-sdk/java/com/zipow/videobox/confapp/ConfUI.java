// Stand-in for the conference SDK's ConfUI (native-backed, not available here):
// only the members the project calls, with neutral values; the inner events it is sent are kept.
package com.zipow.videobox.confapp;

public class ConfUI {
    /** The inner events sent, each as {event, value}. */
    public final java.util.List<int[]> innerEvents = new java.util.ArrayList<>();

    public interface IConfUIListener {
    }

    public static class SimpleConfUIListener implements IConfUIListener {
        public boolean onConfStatusChanged2(int p0, long p1) {
            return false;
        }

        public boolean onUserEvent(int p0, long p1, int p2) {
            return false;
        }

        public boolean onUserStatusChanged(int p0, long p1, int p2) {
            return false;
        }
    }

    private static final com.zipow.videobox.confapp.ConfUI INSTANCE = new com.zipow.videobox.confapp.ConfUI();


    public static com.zipow.videobox.confapp.ConfUI getInstance() {

        return INSTANCE;

    }

    public boolean isDisplayAsHost(long p0) {
        return false;
    }

    public boolean isDisplayAsCohost(long p0) {
        return false;
    }

    public void setLockedUserId(long p0) {
    }

    public boolean isCallOffHook() {
        return false;
    }

    public void tryRetrieveMicrophone() {
    }

    public void checkOpenLoudSpeaker() {
    }

    public void resumeAudio() {
    }

    public void pauseAudio() {
    }

    public void handleConfInnerEvent(int p0, int p1) {
        innerEvents.add(new int[]{p0, p1});
    }

    public void removeListener(com.zipow.videobox.confapp.ConfUI.IConfUIListener p0) {
    }

    public void addListener(com.zipow.videobox.confapp.ConfUI.IConfUIListener p0) {
    }

    public int getCurrentAudioSourceType() {
        return 0;
    }

    public void changeAudioOutput(int p0) {
    }
}
