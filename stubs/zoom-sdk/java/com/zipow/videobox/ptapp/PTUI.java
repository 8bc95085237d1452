// Stand-in for the conference SDK's PTUI (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.ptapp;

public class PTUI {
    public interface IPTUIListener {
        default void onDataNetworkStatusChanged(boolean p0) {
        }

        default void onPTAppEvent(int p0, long p1) {
        }

        default void onPTAppCustomEvent(int p0, long p1) {
        }
    }

    public interface IPTCommonEventListener {
        default void onPTCommonEvent(int p0, byte[] p1) {
        }
    }

    public static class SimplePTUIListener {
        public void onPTAppEvent(int p0, long p1) {
        }

        public void onPTAppCustomEvent(int p0, long p1) {
        }
    }
}
