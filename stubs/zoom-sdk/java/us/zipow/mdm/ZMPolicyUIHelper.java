// Stand-in for the conference SDK's ZMPolicyUIHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zipow.mdm;

public class ZMPolicyUIHelper {
    public static boolean isDisableDeviceAudio() {
        return false;
    }

    public static boolean isComputerAudioDisabled() {
        return false;
    }

    public static boolean getAutoCopyLink() {
        return false;
    }

    public static boolean isLockedAutoHideNoVideoUsers() {
        return false;
    }

    public static boolean isForceSsoLogin() {
        return false;
    }
}
