// Stand-in for an obfuscated SDK class the decompiler wrote as the app's package
// (`com.teldenix.thinkspace.R()` in app/conf/call/ConfCallUtil.java:497); the original class is
// unknown. R() gives an instance whose flag g is false: no meeting runs.
package com.zipow.videobox;

public class UnidentifiedSdkClass {
    private static final UnidentifiedSdkClass INSTANCE = new UnidentifiedSdkClass();

    public boolean g;

    public static UnidentifiedSdkClass R() {
        return INSTANCE;
    }
}
