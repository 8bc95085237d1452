// Stand-in for the conference SDK's PasswordItem (not available here): one password rule as the
// scheduling screen shows it: its type (an option bit), its text and whether the password meets it.
package com.zipow.videobox.confapp.meeting;

public class PasswordItem {
    private boolean correct;
    private long ruleType;
    private String ruleTxt;

    public void setCorrect(boolean p0) {
        correct = p0;
    }

    public void setRuleType(long p0) {
        ruleType = p0;
    }

    public long getRuleType() {
        return ruleType;
    }

    public boolean isCorrect() {
        return correct;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public void setRuleTxt(String p0) {
        ruleTxt = p0;
    }
}
