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

    // Whether the policy asks to copy the invite link on its own, handed in by a test; left unset, it does not.
    public static boolean autoCopyLink;

    public static boolean getAutoCopyLink() {
        return autoCopyLink;
    }

    public static boolean isLockedAutoHideNoVideoUsers() {
        return false;
    }

    public static boolean isForceSsoLogin() {
        return false;
    }
}
