// Stand-in for the conference SDK's meeting-event bridge (native-backed, not available here): no
// meeting runs, so the listeners it takes are never called.
package com.zipow.videobox.confapp;

/**
 * Singleton whose addListener and removeListener store nothing, so listeners are never called; the
 * simple listener's callbacks do nothing and return false.
 */
public class SdkConfUIBridge {
    private static final SdkConfUIBridge INSTANCE = new SdkConfUIBridge();

    public interface ISDKConfUIListener {
        void onJoinConfConfirmPasswordValidateResult(boolean success, boolean passwordValidate);

        boolean onConfStatusChanged(int status);

        boolean onConfStatusChanged2(int status, long value);
    }

    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
        @Override
        public void onJoinConfConfirmPasswordValidateResult(boolean success, boolean passwordValidate) {
        }

        @Override
        public boolean onConfStatusChanged(int status) {
            return false;
        }

        @Override
        public boolean onConfStatusChanged2(int status, long value) {
            return false;
        }

        public boolean onUserStatusChanged(int type, long userId, int userAction) {
            return false;
        }
    }

    public static SdkConfUIBridge getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKConfUIListener listener) {
    }

    public void removeListener(ISDKConfUIListener listener) {
    }

    public static void incrementGLRunTaskCount() {
    }
}
