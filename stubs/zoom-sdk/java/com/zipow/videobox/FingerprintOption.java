// Stand-in for the conference SDK's FingerprintOption (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox;

public class FingerprintOption {
    public static com.zipow.videobox.FingerprintOption b() {
        return null;
    }

    public boolean a;

    public void c() {
    }

    public static com.zipow.videobox.FingerprintOption load() {
        return null;
    }

    public Object encryptedUser;

    public Object encryptedPassword;

    public void save() {
    }
}
