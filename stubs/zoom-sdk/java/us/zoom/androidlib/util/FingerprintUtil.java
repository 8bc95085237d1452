// Stand-in for the conference SDK's FingerprintUtil (native-backed, not available here):
// only the members the project calls, with neutral values.
package us.zoom.androidlib.util;

/**
 * Every check returns false and every listener callback is empty, so fingerprint use always reads
 * as unsupported.
 */
public class FingerprintUtil {
    public static class IFingerprintResultListener {
        public void i() {
        }

        public void g() {
        }

        public void f() {
        }

        public void h() {
        }

        public void e() {
        }

        public void b(int p0, CharSequence p1) {
        }

        public void c(int p0, CharSequence p1) {
        }

        public void a(android.hardware.fingerprint.FingerprintManager.AuthenticationResult p0) {
        }

        public void d() {
        }
    }

    public FingerprintUtil(us.zoom.androidlib.app.ZMActivity p0) {
    }

    public boolean b() {
        return false;
    }

    public boolean a() {
        return false;
    }

    public android.os.CancellationSignal c;

    public android.app.KeyguardManager b;

    public android.hardware.fingerprint.FingerprintManager a;

    public boolean isSupported() {
        return false;
    }
}
