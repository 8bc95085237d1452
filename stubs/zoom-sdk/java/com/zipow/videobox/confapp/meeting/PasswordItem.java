// Stand-in for the conference SDK's PasswordItem (native-backed, not available here):
// only the members the project calls, with neutral values.
package com.zipow.videobox.confapp.meeting;

public class PasswordItem {
    public void setCorrect(boolean p0) {
    }

    public void setRuleType(long p0) {
    }

    public long getRuleType() {
        return 0;
    }

    public boolean isCorrect() {
        return false;
    }

    public boolean getRuleTxt() {
        return false;
    }

    public void setRuleTxt(String p0) {
    }
}
