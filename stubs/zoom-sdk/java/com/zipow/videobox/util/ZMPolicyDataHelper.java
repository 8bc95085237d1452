// Stand-in for the conference SDK's ZMPolicyDataHelper (native-backed, not available here):
// only the members the project calls; a boolean policy answers what was set, a query result what it holds.
package com.zipow.videobox.util;

public class ZMPolicyDataHelper {
    public static class BooleanQueryResult {
        public boolean success;
        public boolean result;
        public boolean mandatory;

        /** A successful query answering the value. */
        public static BooleanQueryResult of(boolean value) {
            BooleanQueryResult answer = new BooleanQueryResult();
            answer.success = true;
            answer.result = value;
            return answer;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean getResult() {
            return result;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }

    /** The boolean policies set, by id. */
    public final java.util.Map<Integer, Boolean> booleanValues = new java.util.HashMap<>();

    private static final com.zipow.videobox.util.ZMPolicyDataHelper INSTANCE = new com.zipow.videobox.util.ZMPolicyDataHelper();


    public static com.zipow.videobox.util.ZMPolicyDataHelper getInstance() {

        return INSTANCE;

    }

    public com.zipow.videobox.util.ZMPolicyDataHelper.BooleanQueryResult queryBooleanPolicy(int p0) {
        // A policy never set answers as a failed query.
        return booleanValues.containsKey(p0) ? BooleanQueryResult.of(booleanValues.get(p0)) : new BooleanQueryResult();
    }

    public void setBooleanValue(int p0, boolean p1) {
        booleanValues.put(p0, p1);
    }
}
