// Stand-in for the conference SDK's FingerprintUtil$1 (an anonymous class of the native-backed
// SDK that the decompiler named by its synthetic name; not available here): the fingerprint
// scan's callback, handing each outcome to the result listener.
package us.zoom.androidlib.util;

import android.hardware.fingerprint.FingerprintManager;

public class FingerprintUtil$1 extends FingerprintManager.AuthenticationCallback {
    private final FingerprintUtil.IFingerprintResultListener listener;

    public FingerprintUtil$1(FingerprintUtil util, FingerprintUtil.IFingerprintResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        listener.b(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        listener.c(helpCode, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.a(result);
    }

    @Override
    public void onAuthenticationFailed() {
        listener.d();
    }
}
