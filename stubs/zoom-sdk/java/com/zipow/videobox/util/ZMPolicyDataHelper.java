// Stand-in for the conference SDK's ZMPolicyDataHelper (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.util;

public class ZMPolicyDataHelper {
    public static class BooleanQueryResult {
        public boolean isSuccess() {
            return false;
        }

        public boolean getResult() {
            return false;
        }

        public boolean isMandatory() {
            return false;
        }
    }

    private static final com.zipow.videobox.util.ZMPolicyDataHelper INSTANCE = new com.zipow.videobox.util.ZMPolicyDataHelper();


    public static com.zipow.videobox.util.ZMPolicyDataHelper getInstance() {

        return INSTANCE;

    }

    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult queryBooleanPolicy(int p0) {
        // Without the SDK no policy is stored: the query answers as failed.
        return new BooleanQueryResult();
    }

    public void setBooleanValue(int p0, boolean p1) {
    }
}
